/*
 * Handles clicks on the product detail fragment's controls. One listener class serves several
 * buttons, and the variant fixed at construction chooses the action. Moving the item view is
 * handled by flipping the fragment's isItemViewMoved flag and applying it, while share and info
 * are delegated to the fragment's view model.
 */
package productdetail;

import android.view.View;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment;

public final class ProductDetailClickListener implements View.OnClickListener {

    /**
     * Selects the action: 0 and 1 both toggle the item view position, 2 shares, and any other
     * value opens info.
     */
    public final int variant;

    public final YLProductDetailFragment fragment;

    public ProductDetailClickListener(YLProductDetailFragment yLProductDetailFragment, int i10) {
        this.variant = i10;
        this.fragment = yLProductDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        YLProductDetailFragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                YLProductDetailFragment.Companion companion = YLProductDetailFragment.Companion;
                LogInstrumentation.d(YLProductDetailFragment.TAG, "[moveItemView]");
                // toggles the item view state and applies the new one
                fragment.updateItemViewPosition(fragment.isItemViewMoved ^= true);
                break;
            case 1:
                YLProductDetailFragment.Companion companion2 = YLProductDetailFragment.Companion;
                LogInstrumentation.d(YLProductDetailFragment.TAG, "[moveItemView]");
                // Identical to variant 0; each click flips the flag again, so repeated clicks
                // alternate between the two positions.
                fragment.updateItemViewPosition(fragment.isItemViewMoved ^= true);
                break;
            case 2:
                YLProductDetailFragment.Companion companion3 = YLProductDetailFragment.Companion;
                fragment.getViewModel().onClickShare();
                break;
            default:
                YLProductDetailFragment.Companion companion4 = YLProductDetailFragment.Companion;
                // The default branch catches every value other than 0, 1 and 2.
                fragment.getViewModel().onClickInfo();
                break;
        }
    }
}
