package li.yapp.sdk.features.catalog.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.PagerAdapter
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel
import li.yapp.sdk.features.shop.presentation.view.customview.YLLockableViewPager
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * The product detail screen: a pager of product pages. Opened from the product list it pages
 * through the list's products (repeated three times so that swiping wraps around), starting at the
 * tapped one; opened from a plain link it shows that one product.
 */
@AndroidEntryPoint
@Instrumented
class YLProductDetailFragment : Hilt_YLProductDetailFragment(), YLProductDetailViewModel.Callback {

    companion object {
        const val TAG = "YLProductDetailFragment"
    }

    val viewModel: YLProductDetailViewModel by viewModels()

    var pagerAdapter: MyFragmentPagerAdapter? = null
        private set

    private var viewPager: YLLockableViewPager? = null

    override fun observeNavigationTitle(): Flow<String> = viewModel.getNavigationTitle().filterNotNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.callback = this
        viewModel.reloadData(requireArguments(), tabbarEntry())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pager = YLLockableViewPager(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        pagerAdapter = MyFragmentPagerAdapter(childFragmentManager, viewModel)
        pager.adapter = pagerAdapter
        viewPager = pager
        // The share button under the pages shares the product in view (the view model's onClickShare).
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                setText(R.string.share_menu_title)
                setOnClickListener { viewModel.onClickShare() }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listItem.collect { settingViewPager(it) }
            }
        }
    }

    override fun onDestroyView() {
        viewPager = null
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.callback = null
    }

    /**
     * Applies a new product list to the pager: paging on or off, the pages, and the start page in
     * the middle copy at the product whose first link is the screen's link (the first product when
     * none matches).
     */
    private fun settingViewPager(listItems: List<CatalogDetailJSON.Entry>) {
        LogInstrumentation.d(TAG, "[settingViewPager] enablePaging=${viewModel.enablePaging}, listItems=$listItems")
        val pager = viewPager ?: return
        val adapter = pagerAdapter ?: return
        pager.scrollable = viewModel.enablePaging
        adapter.items = listItems
        adapter.notifyDataSetChanged()
        val context = requireContext()
        pager.setCurrentItem(
            startPage(listItems, tabbarLink.href) { YLStringUtil.fixInnterPathToGlobalPath(context, it) },
            false,
        )
    }

    private fun tabbarEntry(): YLEntry {
        val json = arguments?.getString(YLRootFragment.ARGUMENT_ENTRY)
        return json?.let { YLGsonUtil.gson().fromJson(it, YLEntry::class.java) } ?: YLEntry().apply {
            link = mutableListOf(tabbarLink)
        }
    }

    // ================================================================
    // YLProductDetailViewModel.Callback
    // ================================================================

    override fun openMail(link: YLLink, label: String) {
        startOutside(Intent(Intent.ACTION_SENDTO, Uri.parse(link.href)))
    }

    override fun openTel(context: Context, link: YLLink, label: String) {
        startOutside(Intent(Intent.ACTION_DIAL, Uri.parse(link.href)))
    }

    override fun openWeb(link: YLLink, label: String) {
        YLRedirectConfig.from(this).fakeEntry(link).redirect(requireActivity())
    }

    override fun changeInfoView() {
        LogInstrumentation.d(TAG, "[changeInfoView]")
    }

    override fun productDetailItemDidFocus(entry: CatalogDetailJSON.Entry, detailItemCount: Int) {
        LogInstrumentation.d(TAG, "[productDetailItemDidFocus] id=${entry.id}, detailItemCount=$detailItemCount")
    }

    override fun productDetailItemDidLoad(urlString: String?, entries: List<CatalogDetailJSON.Entry>?) {
        LogInstrumentation.d(TAG, "[productDetailItemDidLoad] url=$urlString, entries=${entries?.size}")
    }

    override fun productDetailItemDidClick(entry: CatalogDetailJSON.Entry) {
        entry.urlYLLink?.let { openWeb(it, entry.title) }
    }

    override fun openShareDialog(shareUrl: String, entry: CatalogDetailJSON.Entry) {
        YLShareMenuDialog.newInstance(entry.title, shareUrl, entry.contentImageUrl.orEmpty())
            .show(childFragmentManager, YLShareMenuDialog.TAG)
    }

    private fun startOutside(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            LogInstrumentation.d(TAG, "[startOutside] no app for $intent")
        }
    }

    /**
     * Serves each product as a vertical detail page; the list is repeated three times so that
     * paging can run past either end.
     */
    class MyFragmentPagerAdapter(
        fragmentManager: FragmentManager,
        private val viewModel: YLProductDetailViewModel,
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var items: List<CatalogDetailJSON.Entry> = emptyList()

        override fun getCount(): Int = items.size * 3

        override fun getItem(position: Int): Fragment =
            YLProductDetailVerticalFragment().apply {
                setDelegate(viewModel)
                arguments = Bundle().apply {
                    putString(
                        YLProductDetailVerticalFragment.ARGUMENT_ROOT_ENTRY,
                        YLGsonUtil.gson().toJson(items[position % items.size]),
                    )
                }
            }

        /** Pages are rebuilt whenever the list changes. */
        override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE
    }
}

/**
 * The page the detail pager starts on: the middle copy of the thrice repeated [items], at the
 * product whose first link is [href] (both made global by [globalPath]); the first product of the
 * middle copy when none matches.
 */
fun startPage(
    items: List<CatalogDetailJSON.Entry>,
    href: String,
    globalPath: (String) -> String = { it },
): Int {
    val target = globalPath(href)
    val index = items.indexOfFirst { entry ->
        entry.link.firstOrNull()?.href?.let(globalPath) == target
    }.coerceAtLeast(0)
    return items.size + index
}
