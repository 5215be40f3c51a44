/*
 * Turns a Snackbar dismissal into the result of a suspended call: the stored continuation resumes
 * with true when the dismiss event code is 1, and with false for any other code.
 */
package beacon;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.coroutines.Continuation;

public final class DismissContinuationListener extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    public final Continuation continuation;
    public final Snackbar sheet;

    public DismissContinuationListener(Snackbar sheet, Continuation continuation) {
        this.sheet = sheet;
        this.continuation = continuation;
    }

    @Override
    public final void onDismissed(Snackbar obj, int i2) {
        // Unregistering first keeps a later dismissal from resuming the same continuation a second
        // time.
        this.sheet.removeCallback(this);
        Continuation pending = this.continuation;
        // Resumes with true only for dismiss event 1.
        if (i2 == 1) {
            pending.resumeWith(Boolean.TRUE);
        } else {
            pending.resumeWith(Boolean.FALSE);
        }
    }
}
