/*
 * Calls a stored callback with a stored int, boxed as an Integer. Kinds 0 and 1 make the same
 * call. Any other kind needs the callback to be a form.PageIndexCallback, because of the cast
 * before the call.
 */
package app.ebook.reader;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;

public final class IntCallbackLambda implements functions.Function0 { public final int kind; public final functions.Function1 callback; public final int value;
        @Override
        public final Object invoke() {
            core.Unit unit = core.Unit.INSTANCE;
            // The value is fixed at construction, so every call passes the same int.
            int index = value;
            functions.Function1 function1 = callback;
            switch (kind) {
                case 0:
                    function1.invoke(Integer.valueOf(index));
                    return unit;
                case 1:
                    function1.invoke(Integer.valueOf(index));
                    return unit;
                default:
                    Form2InputPageFragment.Companion companion = Form2InputPageFragment.Companion;
                    ((form.PageIndexCallback) function1).invoke(Integer.valueOf(index));
                    return unit;
            }
        }
    /**
     * The argument order is callback, value, kind, which differs from the field order.
     */
    public IntCallbackLambda(functions.Function1 function1, int value, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.value = value;
    }
}
