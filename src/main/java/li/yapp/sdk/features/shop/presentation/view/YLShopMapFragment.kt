/*
 * Puts a map slot and a Compose overlay in one FrameLayout, places a YLSupportMapFragment in the
 * slot and reads the shops from the parent YLShopFragment's cells flow. Each emission goes into
 * the view model, which sorts the shops and resets the focus; the parent's focusedShopId then
 * moves the focus to the chosen shop. Markers are drawn once both the data and the GoogleMap
 * exist, whichever arrives first, because both paths call updateMap. The focus lives in
 * viewModel.currentIndex for the map code and is copied into focusIndex for the overlay;
 * selectCell and the collector keep the two equal.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.composable.ShopMapCurrentLocationButton
import li.yapp.sdk.features.shop.presentation.view.composable.ShopMapSearchButton
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel

/**
 * The shop map of the shop locator: a [YLSupportMapFragment] with one marker a shop, the map
 * buttons (search: back to the shop list; current location: the camera goes to the user) and the
 * detail card of the shop in focus. A tap on a marker moves the focus and the camera to that shop;
 * dragging the map hides the card.
 */
@AndroidEntryPoint
@Instrumented
class YLShopMapFragment : Hilt_YLShopMapFragment(), YLSupportMapFragment.OnMapMoveGestureListener {

    companion object {
        const val TAG = "YLShopMapFragment"
    }

    val viewModel: YLShopMapViewModel by viewModels()

    /** The shop whose card is shown. */
    private val focusIndex = MutableStateFlow(0)

    /**
     * Null until getMapAsync delivers the map, and null again after onDestroyView; every map call
     * checks it first, so calls outside that window do nothing.
     */
    var googleMap: GoogleMap? = null
        private set

    private val shopFragment: YLShopFragment?
        get() = parentFragment as? YLShopFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val mapView = FrameLayout(context).apply { id = R.id.shop_map }
        // Added after the map slot, so it is drawn above the map.
        val overlay = ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    val cells by viewModel.cells.collectAsState()
                    val focus by focusIndex.collectAsState()
                    // shopListVisible starts true in the view model and decides whether the card
                    // is drawn: a marker tap sets it and a drag on the map clears it.
                    val cardVisible by viewModel.shopListVisible.collectAsState()
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(modifier = Modifier.align(Alignment.TopEnd).padding(12.dp)) {
                            ShopMapSearchButton(onClick = { shopFragment?.showShopList() })
                            ShopMapCurrentLocationButton(
                                onClick = { moveToCurrentLocation() },
                                modifier = Modifier.padding(top = 8.dp),
                            )
                        }
                        if (cardVisible) {
                            // getOrNull stops an out-of-range focus, such as 0 when there are no
                            // shops, from drawing a card.
                            cells.getOrNull(focus)?.let {
                                Box(modifier = Modifier.align(Alignment.BottomCenter)) { ShopDetailCard(it) }
                            }
                        }
                    }
                }
            }
        }
        return FrameLayout(context).apply {
            addView(mapView)
            addView(overlay)
        }
    }

    @androidx.compose.runtime.Composable
    private fun ShopDetailCard(cell: YLShopDetailData) {
        Card(onClick = { openDetail(cell) }, modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Box(modifier = Modifier.padding(12.dp)) {
                Column {
                    Text(cell.name, style = MaterialTheme.typography.titleMedium)
                    cell.locationDistance?.distanceText?.takeIf { it.isNotEmpty() }?.let { Text(it) }
                    if (cell.address.isNotEmpty()) Text(cell.address)
                    if (cell.description.isNotEmpty()) Text(cell.description)
                }
            }
        }
    }

    /** Opens the shop's detail (its link), as the app opens an entry's link. */
    private fun openDetail(cell: YLShopDetailData) {
        val link = cell.detailApiLink ?: return
        // Launched in the view's scope, so leaving the view cancels a redirect that is still
        // running.
        viewLifecycleOwner.lifecycleScope.launch { YLRouter.redirectToUrl(this@YLShopMapFragment, link) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation the child fragment manager has already restored the map fragment into
        // this slot; a new one is added only on the first creation, so a second map is not put on
        // top.
        val mapFragment = childFragmentManager.findFragmentById(R.id.shop_map) as? YLSupportMapFragment
            ?: YLSupportMapFragment().also { childFragmentManager.commit { replace(R.id.shop_map, it) } }
        // The map arrives later; until then googleMap is null and updateMap returns early.
        mapFragment.getMapAsync { map -> onMapReady(map) }
        val parent = shopFragment ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                parent.cells.filterNotNull().collect { cells ->
                    viewModel.setCells(cells)
                    // setCells has just reset currentIndex to 0. The id is looked up in the sorted
                    // list, so the index matches the marker tags that updateMap sets; an id that
                    // is not found leaves the focus on the first shop.
                    parent.focusedShopId?.let { id ->
                        viewModel.getIndex(id).takeIf { it >= 0 }?.let { viewModel.currentIndex = it }
                    }
                    // currentIndex is a plain property, so the overlay sees a new focus only
                    // through this flow.
                    focusIndex.value = viewModel.currentIndex
                    updateMap()
                }
            }
        }
    }

    override fun onDestroyView() {
        googleMap = null
        super.onDestroyView()
    }

    private fun onMapReady(map: GoogleMap) {
        // The Maps SDK throws a SecurityException when the my-location layer is enabled without
        // location permission, so the layer is switched on only when permission is held.
        map.isMyLocationEnabled = viewModel.locationManagerFactory.create().hasPermission()
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.setOnMarkerClickListener { marker ->
            LogInstrumentation.d(TAG, "[onMarkerClick]")
            (marker.tag as? Int)?.let { selectCell(it) }
            // Returning true consumes the tap, so the map's default marker handling (info window
            // and centring) does not run; selectCell moves the camera instead.
            true
        }
        map.setOnCameraMoveListener {
            // Keeps the zoom the user picked, so moveCamera later goes back to that zoom instead
            // of the default 13.
            viewModel.zoomLevel = map.cameraPosition.zoom
        }
        googleMap = map
        updateMap()
    }

    /** One marker a shop with a position, tagged with its index; the camera goes to the shop in focus. */
    private fun updateMap() {
        val map = googleMap ?: return
        // Clearing first stops repeated emissions from stacking duplicate markers.
        map.clear()
        viewModel.cells.value.forEachIndexed { index, cell ->
            val latLng = cell.latLng ?: return@forEachIndexed
            map.addMarker(MarkerOptions().position(latLng).title(cell.name))?.tag = index
        }
        viewModel.currentCell?.latLng?.let { moveCamera(it, false) }
    }

    private fun selectCell(index: Int) {
        viewModel.currentIndex = index
        focusIndex.value = index
        viewModel.setShopListVisibility(true)
        viewModel.currentCell?.latLng?.let { moveCamera(it, true) }
    }

    private fun moveToCurrentLocation() {
        viewLifecycleOwner.lifecycleScope.launch {
            val location = viewModel.locationManagerFactory.create().requestLatestLocation() ?: return@launch
            moveCamera(LatLng(location.latitude, location.longitude), true)
        }
    }

    private fun moveCamera(latLng: LatLng, animate: Boolean) {
        val map = googleMap ?: return
        // Uses the current zoomLevel: after the user zooms to 16, the camera goes to the next shop
        // at 16.
        val update = CameraUpdateFactory.newLatLngZoom(latLng, viewModel.zoomLevel)
        if (animate) map.animateCamera(update) else map.moveCamera(update)
    }

    override fun onMoveGesture() {
        // Called through OnMapMoveGestureListener; MapContainerView calls it once, at the first
        // move of each touch, on the parent fragment or activity that implements the listener.
        viewModel.setShopListVisibility(false)
    }
}
