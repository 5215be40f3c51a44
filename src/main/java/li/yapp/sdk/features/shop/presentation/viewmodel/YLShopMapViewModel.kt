package li.yapp.sdk.features.shop.presentation.viewmodel

import android.location.Location
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import li.yapp.sdk.core.presentation.LocationManager
import li.yapp.sdk.features.shop.domain.entity.ShopListCardDesignSettings
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase
import li.yapp.sdk.features.shop.domain.usecase.YLShopMapUseCase

/**
 * The shop map: the shops with their cards, the one in focus, the first camera bounds and what is
 * shown (map, empty message, list).
 *
 * @property locationManagerFactory makes the location manager that the map screen reads the
 * current position from.
 */
class YLShopMapViewModel(
    private val useCase: YLShopMapUseCase,
    shopDesignSettingsUseCase: ShopDesignSettingsUseCase,
    val locationManagerFactory: LocationManager.Factory,
) : ViewModel() {

    val designSettings: Flow<ShopListCardDesignSettings> =
        shopDesignSettingsUseCase.observeShopListCardDesignSettings()

    private val _cells = MutableStateFlow<List<YLShopDetailData>>(emptyList())
    val cells: StateFlow<List<YLShopDetailData>> = _cells.asStateFlow()

    var currentIndex: Int = 0
    val currentCell: YLShopDetailData?
        get() = _cells.value.getOrNull(currentIndex)

    fun getCell(position: Int): YLShopDetailData? = _cells.value.getOrNull(position)

    var initialBounds: LatLngBounds? = null

    var signature: String = ""

    val defaultZoomLevel = 13.0f
    var zoomLevel = defaultZoomLevel

    private val _mapVisible = MutableStateFlow(false)
    val mapVisible: StateFlow<Boolean> = _mapVisible.asStateFlow()

    private val _emptyMessageVisible = MutableStateFlow(false)
    val emptyMessageVisible: StateFlow<Boolean> = _emptyMessageVisible.asStateFlow()

    private val _shopListVisible = MutableStateFlow(true)
    val shopListVisible: StateFlow<Boolean> = _shopListVisible.asStateFlow()

    /** -1 when the id is absent. */
    fun getIndex(id: String): Int = _cells.value.indexOfFirst { it.id == id }

    /**
     * The first camera bounds are centred on the first shop and reach the farthest of its (at
     * most four) nearest shops on each axis; with one shop there are none. The shops are stored
     * nearest first and the focus goes back to the first.
     */
    fun setCells(cells: List<YLShopCell>) {
        initialBounds = null
        val first = cells.firstOrNull()?.latLng
        if (first != null && cells.size > 1) {
            val nearest = cells.drop(1)
                .mapNotNull { it.latLng }
                .sortedBy { distance(first, it) }
                .take(min(4, cells.size - 1))
            if (nearest.isNotEmpty()) {
                val farthestLat = nearest.maxBy { abs(it.latitude - first.latitude) }.latitude
                val farthestLng = nearest.maxBy { abs(it.longitude - first.longitude) }.longitude
                val latSpan = abs(farthestLat - first.latitude)
                val lngSpan = abs(farthestLng - first.longitude)
                initialBounds = LatLngBounds(
                    LatLng(first.latitude - latSpan, first.longitude - lngSpan),
                    LatLng(first.latitude + latSpan, first.longitude + lngSpan),
                )
            }
        }
        _cells.value = useCase.sortCells(cells)
        _mapVisible.value = true
        _emptyMessageVisible.value = cells.isEmpty()
        currentIndex = 0
    }

    /** Shows one section's shops with the focus on [sectionIndex]; the bounds stay as they are. */
    fun setSectionCells(cells: List<YLShopCell>, sectionIndex: Int) {
        currentIndex = sectionIndex
        _cells.value = useCase.sortCells(cells)
    }

    /** Only the first shop with the id changes; an unknown id is ignored. */
    fun setFavorite(favoriteId: String, isFavorite: Boolean) {
        _cells.value.find { it.id == favoriteId }?.isFavorite = isFavorite
    }

    fun setShopListVisibility(isShow: Boolean) {
        _shopListVisible.value = isShow
    }

    private fun distance(from: LatLng, to: LatLng): Float {
        val result = floatArrayOf(0f)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0]
    }
}
