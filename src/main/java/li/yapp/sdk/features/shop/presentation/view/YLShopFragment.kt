/*
 * Hosts the shop list and the shop map as child fragments in one container below a two-button bar,
 * and swaps between them with replace. It loads the feed itself, at creation and on each reload,
 * and publishes the result in cells. Both children read that flow from this parent instead of
 * loading anything, so switching between list and map keeps the data. A tap in the list calls
 * showShopOnMap, which records the shop id before it swaps in the map; the map's search button
 * calls showShopList.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.LocationManager
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.shop.data.ShopRemoteDataSource
import li.yapp.sdk.features.shop.data.mapper.ShopCellMapper
import li.yapp.sdk.features.shop.domain.entity.YLShopCell

/**
 * The shop locator: reads the tab's shop feed, measures each shop's distance from the current
 * position and shows the shops as a list or on the map; a shop tapped in the list is shown on the
 * map with its detail card.
 */
@AndroidEntryPoint
@Instrumented
class YLShopFragment : Hilt_YLShopFragment() {

    companion object {
        const val TAG = "YLShopFragment"
    }

    /**
     * Picks the child fragment that show puts into the container.
     */
    enum class MapTransitionType { List, Map }

    @Inject
    lateinit var shopRemoteDataSource: ShopRemoteDataSource

    @Inject
    lateinit var locationManagerFactory: LocationManager.Factory

    private val title = MutableStateFlow<String?>(null)

    private val _cells = MutableStateFlow<List<YLShopCell>?>(null)

    /** The shops of the feed, nearest first when a position is known; null while loading. */
    val cells: StateFlow<List<YLShopCell>?> = _cells.asStateFlow()

    /** The shop the map focuses; null for the first. */
    var focusedShopId: String? = null
        /**
         * Set before the map fragment is created, so that its first collection of cells can move
         * the focus to this shop; it stays set until the next showShopOnMap.
         */
        private set

    /**
     * Stays NO_ID until onCreateView runs, which makes show do nothing before the view exists.
     */
    private var containerId = View.NO_ID

    /**
     * Until the first successful fetch sets title, the navigation title falls back to
     * navigationTitle, or to an empty string when that is null too.
     */
    override fun observeNavigationTitle(): Flow<String> = title.map { it ?: navigationTitle.orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here rather than in onViewCreated, so the fetch is not repeated when only
        // the view is rebuilt.
        reloadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = FrameLayout(context).apply {
            id = R.id.map_content
            // A height of 0 with weight 1 gives the container all the height that the button bar
            // leaves.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        // The container has a fixed id, so the child fragment manager can find it again when it
        // restores its children.
        containerId = content.id
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(Button(context).apply {
                text = context.getString(R.string.shop_tab_list)
                setOnClickListener { show(MapTransitionType.List) }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply {
                text = context.getString(R.string.shop_tab_map)
                setOnClickListener { show(MapTransitionType.Map) }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(buttons)
            addView(content)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a restore the child fragment manager brings back whichever child was shown, so the
        // list is put in only on the first creation.
        if (savedInstanceState == null) show(MapTransitionType.List)
    }

    override fun reloadData() {
        super.reloadData()
        val url = tabbarLink.href
        LogInstrumentation.d(TAG, "[reloadData] url=$url")
        lifecycleScope.launch {
            // The position is asked for before the feed so the mapper can measure distances; it
            // may be null and is passed on as it is.
            val current = locationManagerFactory.create().requestLatestLocation()
            shopRemoteDataSource.fetchShopList(url)
                .onSuccess { json ->
                    title.value = json.feed.title
                    // Each new list makes every collecting child rebuild. On failure cells keep
                    // their last value, so a failed reload leaves the shown shops in place, and a
                    // first failure leaves them null.
                    _cells.value = ShopCellMapper(requireContext()).mapToCells(json, current)
                }
                .onFailure { showReloadDataErrorSnackbar(ErrorType.fromNetWorkError(it)) }
        }
    }

    /** Shows the shop on the map with its card. */
    fun showShopOnMap(id: String) {
        focusedShopId = id
        show(MapTransitionType.Map)
    }

    /** Shows the shop list (the map's search button). */
    fun showShopList() = show(MapTransitionType.List)

    private fun show(type: MapTransitionType) {
        if (containerId == View.NO_ID) return
        // replace drops the current child and adds no back-stack entry, so each switch builds a
        // fresh list or map fragment that reads cells from the start.
        childFragmentManager.commit {
            replace(
                containerId,
                when (type) {
                    MapTransitionType.List -> YLShopListFragment()
                    MapTransitionType.Map -> YLShopMapFragment()
                },
            )
        }
    }
}
