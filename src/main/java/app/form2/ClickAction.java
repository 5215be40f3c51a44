/*
 * Dialog button listener whose action is chosen by the kind code, with first and second holding
 * different objects per kind. The button index passed to onClick is ignored in every case. Kind 0
 * writes a string into an InputTextComponentItem. Kind 1 passes an InputAddressComponentInfo to an
 * ActionLambda. Any other kind starts a phone dial intent from the product detail fragment.
 */
package app.form2;

import app.coupon.detail.ActionLambda;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import Na.Intrinsics;

import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment;
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

import Jb.q_2;

public final class ClickAction implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its type depends on kind: InputTextComponentItem, ActionLambda or Uri.
     */
    public final Object first;
    /**
     * Its type depends on kind: String, InputAddressComponentInfo or YLProductDetailFragment.
     */
    public final Object second;

    public ClickAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Form2InputPageFragment.Companion companion = Form2InputPageFragment.Companion;
                ((InputTextComponentItem) this.first).updateText((java.lang.String) this.second);
                break;
            case 1:
                ((ActionLambda) this.first).invoke((InputAddressComponentInfo) this.second);
                break;
            default:
                YLProductDetailFragment.Companion companion2 = YLProductDetailFragment.Companion;
                Intent intent = new Intent("android.intent.action.DIAL");
                String string = ((Uri) this.first).toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                // The Uri text is passed through q_2.i twice, first with "//" and "", then with
                // "-" and "", before being parsed back into the dial Uri.
                intent.setData(Uri.parse(q_2.i(q_2.i(string, "//", ""), "-", "")));
                ((YLProductDetailFragment) this.second).startActivity(intent);
                break;
        }
    }
}
