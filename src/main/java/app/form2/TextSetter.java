/*
 * Function that writes the string it receives into the bound TextView and returns Unit. Both kind
 * branches do the same thing.
 */
package app.form2;

import android.widget.TextView;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;

import Ma.Function1;

import xa.Unit;

public final class TextSetter implements Function1 {
    public final int kind;
    /**
     * Held strongly for as long as this function object lives.
     */
    public final TextView textView;

    public TextSetter(TextView textView, int i) {
        this.kind = i;
        this.textView = textView;
    }

    @Override // Ma.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TextView textView = this.textView;
        // A null string is passed to setText unchanged.
        java.lang.String str = (java.lang.String) obj;
        switch (i) {
            case 0:
                Form2InputPagerFragment.Companion companion = Form2InputPagerFragment.Companion;
                textView.setText(str);
                break;
            default:
                Form2InputPagerFragment.Companion companion2 = Form2InputPagerFragment.Companion;
                textView.setText(str);
                break;
        }
        return unit;
    }
}
