/*
 * Feeds the product detail view pager with one vertical detail page per position. The item list is
 * repeated three times, and positions map back to entries by modulo. Each page gets the view model
 * as its delegate and the entry serialized as JSON in its arguments. The list and view model are
 * public fields that callers assign after construction.
 */
package productdetail;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.c0_2;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment$MyFragmentPagerAdapter$Companion;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;
import li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel;

import s2.B_2;
import s2.Y_2;
import s2.g0_2;

public final class ProductDetailPagerAdapter extends g0_2 {

    public static final String TAG;

    /**
     * Must be set before the pager asks for a count or an item; getCount and getItem both
     * dereference it.
     */
    public List<CatalogDetailJSON.Entry> items;

    /**
     * Never set in the constructor; whatever value it holds when getItem runs becomes the new
     * page's delegate.
     */
    public YLProductDetailViewModel viewModel;

    static {
        new YLProductDetailFragment$MyFragmentPagerAdapter$Companion(null);
        TAG = ProductDetailPagerAdapter.class.getSimpleName();
    }

    public ProductDetailPagerAdapter(Y_2 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        // the items are repeated three times so paging can wrap around
        return this.items.size() * 3;
    }

    @Override
    public final B_2 getItem(int position) {
        String str = TAG;
        LogInstrumentation.d(str, c0_2.k(position, "[getItem] position="));
        YLProductDetailVerticalFragment yLProductDetailVerticalFragment = new YLProductDetailVerticalFragment();
        yLProductDetailVerticalFragment.setDelegate(this.viewModel);
        // With 4 items, positions 1, 5 and 9 all build a page for the second entry.
        CatalogDetailJSON.Entry entry = this.items.get(position % this.items.size());
        Bundle bundle = new Bundle();
        Gson gson = YLGsonUtil.gson();
        // The entry reaches the page as JSON under the root_entry argument key; when gson is a
        // Gson instance, serialization goes through GsonInstrumentation.
        bundle.putString("root_entry", !(gson instanceof Gson) ? gson.toJson(entry) : GsonInstrumentation.toJson(gson, entry));
        yLProductDetailVerticalFragment.setArguments(bundle);
        return yLProductDetailVerticalFragment;
    }
}
