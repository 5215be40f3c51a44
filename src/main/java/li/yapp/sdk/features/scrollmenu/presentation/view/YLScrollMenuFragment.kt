package li.yapp.sdk.features.scrollmenu.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.scrollmenu.ui.observeResumed
import app.scrollmenu.ui.observeScrollMenu
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.composable.ScrollMenuBar
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * The scroll menu: a horizontally scrolling bar of items over a pager of their sub-pages. A tap on
 * the bar and a swipe of the pager both select an item in the view model; with looping on, the
 * items repeat both ways.
 */
@AndroidEntryPoint
class YLScrollMenuFragment : Hilt_YLScrollMenuFragment() {

    companion object {
        private const val TAG = "YLScrollMenuFragment"

        /** Tells a sub-page that it is shown inside a scroll menu. */
        const val BUNDLE_IS_IN_SCROLL_MENU = "BUNDLE_IS_IN_SCROLL_MENU"
    }

    internal val viewModel: ScrollMenuFragmentViewModel by viewModels()

    /** The address of the menu: the link of the entry the screen was opened with. */
    private val url: String by lazy {
        arguments?.getString("entry")
            ?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }
            ?.urlLink
            .orEmpty()
    }

    private var binding: FragmentScrollmenuBinding? = null

    private var data: ScrollMenuData? = null

    internal val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.selectItem(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationTitle = arguments?.getString(Router.ARGUMENT_NAVIGATION_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentScrollmenuBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.menuBar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.menuBar.setContent {
            val uiState by viewModel.uiState.collectAsState()
            val loaded = uiState as? ScrollMenuFragmentViewModel.UiState.Loaded ?: return@setContent
            ScrollMenuBar(
                items = loaded.data.items,
                settings = loaded.data.settings,
                selected = true,
                selectedIndex = loaded.selectedIndex,
                onSelectItem = { index -> viewModel.selectItem(index) },
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        viewLifecycleOwner.lifecycleScope.launch { observeScrollMenu(binding, view) }
        viewLifecycleOwner.lifecycleScope.launch { observeResumed() }
        reloadData()
    }

    override fun onDestroyView() {
        binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
        super.onDestroyView()
    }

    override fun reloadData() {
        super.reloadData()
        LogInstrumentation.d(TAG, "[reloadData] url=$url")
        viewModel.reloadData(url)
    }

    /**
     * Puts a new menu into the pager. [isOnline] is false when the menu came from the cache; the
     * pages then keep the sub-pages they have already built.
     */
    internal fun setupData(data: ScrollMenuData, isOnline: Boolean) {
        LogInstrumentation.d(TAG, "[setupData] items=${data.items.size}, isOnline=$isOnline")
        this.data = data
        val pager = binding?.pager ?: return
        if (!isOnline && pager.adapter != null) return
        pager.adapter = PagerAdapter(data)
    }

    /** Tracks the item at [index] (reduced by the item count when the menu loops) as a screen. */
    internal fun sendScreenTrackingForScrollMenu(index: Int) {
        val items = data?.items.orEmpty()
        if (items.isEmpty()) return
        val item = items[index % items.size]
        activity?.let { activity ->
            AnalyticsManager.sendScreenTrackingForScrollMenu(activity, item.title, item.link?.href.orEmpty())
        }
    }

    /** One page per item; with looping on, the items repeat over the whole range of positions. */
    private inner class PagerAdapter(private val data: ScrollMenuData) : FragmentStateAdapter(this) {

        override fun getItemCount(): Int =
            if (data.settings.enableLoop && data.items.isNotEmpty()) Int.MAX_VALUE else data.items.size

        override fun createFragment(position: Int): Fragment {
            val item = data.items[position % data.items.size]
            val href = item.link?.href.orEmpty()
            val screen = YLRouter.getFragmentClassWithArgument(requireContext(), href)
            val fragment = screen?.first?.getDeclaredConstructor()?.newInstance() ?: Fragment()
            fragment.arguments = Bundle(screen?.second ?: Bundle()).apply {
                putString(Router.ARGUMENT_NAVIGATION_TITLE, item.title)
                putBoolean(BUNDLE_IS_IN_SCROLL_MENU, true)
            }
            return fragment
        }
    }
}
