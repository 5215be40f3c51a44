/*
 * Bridges an optional Kotlin no-argument function to Android's dialog click callback, so a button
 * press on a dialog runs that function.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector: 0, 1 and every other value each pick a branch, and all three branches shown
     * run the same code.
     */
    public final int kind;
    public final Function0 action;

    public DialogButtonListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = this.action;
                // A null action is allowed and turns the click into a no-op; the dialog and
                // which-button arguments are never read.
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            case 1: {
                Function0 function0 = this.action;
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
