/*
 * Reacts to each emitted list of catalog entries for a product detail fragment. It applies the
 * view model's paging flag to the view pager, then hands the list to the fragment's pager adapter
 * and refreshes it. Next it moves the pager without animation to the entry matching the tab bar
 * link, and finally sends screen tracking for the entry now shown. It reads and writes the
 * fragment's fields directly, so the fragment's binding must already be set when a list arrives.
 */
package productdetail;

import Na.m_2;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

import li.yapp.sdk.databinding.FragmentProductDetailBinding;
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment;

import xa.r_2;

public final class ListItemsCollector implements Ob.i_2 {

    public final YLProductDetailFragment fragment;

    public ListItemsCollector(YLProductDetailFragment yLProductDetailFragment) {
        this.fragment = yLProductDetailFragment;
    }

    @Override
    public final Object emit(Object obj, Ba.d_2 continuation) {
        List<CatalogDetailJSON.Entry> list = (List<CatalogDetailJSON.Entry>) obj;
        YLProductDetailFragment yLProductDetailFragment = this.fragment;
        boolean enablePaging = yLProductDetailFragment.getViewModel().getEnablePaging();
        String str = YLProductDetailFragment.TAG;
        LogInstrumentation.d(str, "[settingViewPager] enablePaging=" + enablePaging + ", listItems=" + list);
        FragmentProductDetailBinding fragmentProductDetailBinding = yLProductDetailFragment.binding;
        FragmentProductDetailBinding fragmentProductDetailBinding2 = null;
        if (fragmentProductDetailBinding == null) {
            m_2.k("binding");
            fragmentProductDetailBinding = null;
        }
        fragmentProductDetailBinding.viewPager.setPagingEnabled(enablePaging);
        ProductDetailPagerAdapter productDetailPagerAdapter = yLProductDetailFragment.pagerAdapter;
        if (productDetailPagerAdapter != null) {
            LogInstrumentation.d(ProductDetailPagerAdapter.TAG, "[setListItems] listItems=" + list);
            // Items are set before notifyDataSetChanged, so the refreshed getCount already
            // reflects the new list at three times its size.
            productDetailPagerAdapter.items = list;
        }
        Z3.a_2 adapter = yLProductDetailFragment.pagerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ProductDetailPagerAdapter productDetailPagerAdapter2 = yLProductDetailFragment.pagerAdapter;
        // start in the middle copy of the repeated items, at the entry matching the tab bar link
        int count = (productDetailPagerAdapter2 != null ? productDetailPagerAdapter2.getCount() : 0) / 3;
        // Worked example: 4 entries give an adapter count of 12, so the search starts from 4. A
        // match at index 2 moves the pager to page 6, which maps back to entry 6 % 4 = 2. With no
        // match the pager stays on page 4, the first entry of the middle copy. With no adapter the
        // count starts from 0.
        int size = list.size();
        for (int i10 = 0; i10 < size; i10++) {
            // Only each entry's first link is compared, against the tab bar link's href, and the
            // loop stops at the first index where m_2.a holds.
            if (m_2.a(list.get(i10).link.get(0).href, yLProductDetailFragment.getTabbarLink().href)) {
                count += i10;
                break;
            }
        }
        FragmentProductDetailBinding fragmentProductDetailBinding3 = yLProductDetailFragment.binding;
        if (fragmentProductDetailBinding3 == null) {
            m_2.k("binding");
            fragmentProductDetailBinding3 = null;
        }
        // Passing false for smooth scrolling makes the pager jump straight to the page.
        fragmentProductDetailBinding3.viewPager.setCurrentItem(count, false);
        // An empty list skips tracking, which also keeps the modulo below from dividing by zero.
        if (!list.isEmpty()) {
            FragmentProductDetailBinding fragmentProductDetailBinding4 = yLProductDetailFragment.binding;
            if (fragmentProductDetailBinding4 == null) {
                m_2.k("binding");
                fragmentProductDetailBinding4 = null;
            }
            // The entry is found by taking the page index modulo the list size, as the adapter
            // does.
            CatalogDetailJSON.Entry entry = list.get(fragmentProductDetailBinding4.viewPager.getCurrentItem() % list.size());
            FragmentProductDetailBinding fragmentProductDetailBinding5 = yLProductDetailFragment.binding;
            if (fragmentProductDetailBinding5 == null) {
                m_2.k("binding");
            } else {
                fragmentProductDetailBinding2 = fragmentProductDetailBinding5;
            }
            // Both the title and the id sent to tracking come from the entry on the current page,
            // each read through the same modulo mapping.
            YLProductDetailFragment._access$sendScreenTrackingForProductDetail(yLProductDetailFragment, entry.title, list.get(fragmentProductDetailBinding2.viewPager.getCurrentItem() % list.size()).id);
        }
        return r_2.a;
    }
}
