package beacon;

import java.util.ArrayList;

import y7.k;
import y7.l_2;

public final class DismissContinuationListener extends k {
    public final Ba.k continuation;
    public final l_2 sheet;

    public DismissContinuationListener(l_2 sheet, Ba.k continuation) {
        this.sheet = sheet;
        this.continuation = continuation;
    }

    @Override
    public final void onDismissed(Object obj, int i2) {
        // The listener removes itself first so it cannot fire twice on the same continuation.
        ArrayList arrayList = this.sheet.l;
        if (arrayList != null) {
            arrayList.remove(this);
        }
        Ba.k pending = this.continuation;
        // Resumes with true only for dismiss event 1.
        if (i2 == 1) {
            pending.resumeWith(Boolean.TRUE);
        } else {
            pending.resumeWith(Boolean.FALSE);
        }
    }
}
