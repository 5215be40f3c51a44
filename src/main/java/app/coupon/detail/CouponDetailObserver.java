/*
 * Routes androidx Observer callbacks to one of seven reactions, chosen by the int kind given at
 * construction together with a target object. The target's runtime type must match the kind:
 * YLCouponDetailFragment for 0, MutableBoolState for 1, YLARCoreAugmentedImageFragment for 2,
 * FragmentForm2ListBinding for 3 and ItemForm2ListFooterBinding for 4. For 5 it must be a
 * ConsumerHolder that is also a Consumer, and for any other kind a ValueListener; otherwise
 * onChanged throws ClassCastException.
 */
package app.coupon.detail;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import photoframe.flow.Consumer;
import photoframe.flow.ConsumerHolder;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.databinding.FragmentForm2ListBinding;
import li.yapp.sdk.databinding.ItemForm2ListFooterBinding;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment;
import li.yapp.sdk.features.form2.presentation.view.item.list.ListFooterItem;
import listener.ValueListener;
import state.MutableBoolState;

public final class CouponDetailObserver implements Observer {
    public final int kind;

    public final Object target;

    public CouponDetailObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Null values are skipped only by kinds 0 and 2; kinds 1, 5 and the default pass them on, and
     * kinds 3 and 4 need a non-null Boolean because they unbox it.
     */
    public final void onChanged(Object obj) {
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                if (list == null) {
                    YLCouponDetailFragment.Companion companion = YLCouponDetailFragment.Companion;
                    return;
                }
                // The cell list is replaced wholesale rather than diffed: clear, addAll, then
                // notifyDataSetChanged so every row is rebound after the contents have changed.
                YLCouponDetailFragment.YLCouponDetailInformationAdapter informationAdapter = ((YLCouponDetailFragment) receiver).m1;
                informationAdapter.getCells().clear();
                informationAdapter.getCells().addAll(list);
                informationAdapter.notifyDataSetChanged();
                return;
            case 1:
                ((MutableBoolState) receiver).setValue(obj);
                return;
            case 2:
                YLARCoreAugmentedImageFragment.Companion arCompanion = YLARCoreAugmentedImageFragment.Companion;
                List arList = (List) obj;
                // Any non-null list, even an empty one, triggers configureSession; the list's
                // contents are not read.
                if (arList != null) {
                    ((YLARCoreAugmentedImageFragment) receiver).configureSession();
                    return;
                }
                return;
            case 3:
                Form2ListFragment.Companion formCompanion = Form2ListFragment.Companion;
                Boolean bool = (Boolean) obj;
                View btnPrev = ((FragmentForm2ListBinding) receiver).btnPrev;
                Intrinsics.checkNotNullExpressionValue(btnPrev, "btnPrev");
                int visibility;
                // true shows btnPrev with View.VISIBLE (0); false removes it from layout with
                // View.GONE (8).
                if (!bool.booleanValue()) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
                btnPrev.setVisibility(visibility);
                return;
            case 4:
                Boolean enabled = (Boolean) obj;
                int stable = ListFooterItem.$stable;
                ItemForm2ListFooterBinding itemForm2ListFooterBinding = (ItemForm2ListFooterBinding) receiver;
                itemForm2ListFooterBinding.btnRegister.setEnabled(enabled.booleanValue());
                // A disabled register button is drawn at 20% opacity, and enabling restores full
                // opacity.
                itemForm2ListFooterBinding.btnRegister.setAlpha(enabled.booleanValue() ? 1.0f : 0.2f);
                return;
            case 5:
                ((Consumer) ((ConsumerHolder) receiver)).accept(obj);
                return;
            default:
                ((ValueListener) receiver).onValueChanged(obj);
                return;
        }
    }
}
