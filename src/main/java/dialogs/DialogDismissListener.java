/*
 * Bridges an optional Kotlin no-argument function to Android's dialog dismiss callback, running it
 * each time the dialog reports dismissal.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Branch selector: 0 and every other value lead to identical code that invokes the action.
     */
    public final int kind;
    public final Function0 action;

    public DialogDismissListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = this.action;
                // A null action makes dismissal a no-op; the DialogInterface argument is never
                // read.
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            default: {
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
        }
    }
}
