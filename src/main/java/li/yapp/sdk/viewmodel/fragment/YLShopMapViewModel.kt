/*
 * Holds the state behind a shop map screen: the sorted list of shop details, the selected index,
 * the starting map bounds, zoom, visibility flags and colours, all exposed as LiveData or plain
 * fields for the fragment to read. setCells or setSectionCells fills the list through
 * YLShopMapUseCase.sortCells. After that, currentIndex, getCell and getIndex all refer to
 * positions in that sorted list, not in the caller's list. Only setCells computes initialBounds,
 * from the first input shop and its nearest neighbours. The nested Factory builds the view model
 * with its use case injected.
 */
package li.yapp.sdk.viewmodel.fragment

import android.graphics.Color
import android.location.Location
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.lang.reflect.InvocationTargetException

import kotlin.math.abs
import kotlin.math.min

import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.usecase.fragment.YLShopMapUseCase

class YLShopMapViewModel(private val useCase: YLShopMapUseCase) : ViewModel() {
    companion object {
        private val TAG = YLShopMapViewModel::class.java.simpleName
    }

    /**
     * For any class assignable to YLShopMapViewModel, reflectively calls the constructor that
     * takes a YLShopMapUseCase and wraps the four reflection failures in RuntimeException. Other
     * classes go to NewInstanceFactory's no-argument creation.
     */
    class Factory(private val useCase: YLShopMapUseCase) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (YLShopMapViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(YLShopMapUseCase::class.java).newInstance(useCase)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            return super.create(modelClass)
        }
    }

    val cells = MutableLiveData<List<YLShopDetailData>>()
    var currentIndex: Int = 0
    /**
     * Yields null only while no list has been set; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    val currentCell: YLShopDetailData?
        get() = cells.value?.get(currentIndex)
    fun getCell(position: Int) = cells.value?.get(position)
    var initialBounds: LatLngBounds? = null

    var signature: String = ""

    /**
     * zoomLevel starts from this value and may be changed later, while defaultZoomLevel stays
     * fixed.
     */
    val defaultZoomLevel = 13.0f
    var zoomLevel = defaultZoomLevel

    /**
     * The starting state has the map hidden but still taking space, no empty message and the shop
     * list shown.
     */
    var mapVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    var emptyMessageVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    var shopListVisibility: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)

    val fakeViewBackgroundColor = MutableLiveData<Int>()

    var designConfig = DesignConfig()

    /**
     * Linear scan that returns the first match, or -1 when there is no list or no shop has this
     * id.
     */
    fun getIndex(id: String): Int {
        cells.value?.forEachIndexed { index, cell ->
            if (cell.id == id) return index
        }
        return -1
    }

    fun setCells(cells: List<YLShopCell>) {
        // Cleared first so bounds from an earlier list do not survive when the new list gives no
        // usable coordinates.
        this.initialBounds = null

        if (cells.isNotEmpty()) {
            cells[0].latLng?.let { latLng ->
                if (cells.size > 1) {
                    // Ranks the other shops that have coordinates by distance in metres from the
                    // first shop, which Location.distanceBetween writes into index 0. At most four
                    // are kept.
                    val mostNearPositions = cells.drop(1)
                            .mapNotNull { it.latLng }
                            .sortedWith(Comparator<LatLng> { a, b ->
                                val aDistance = floatArrayOf(0f)
                                Location.distanceBetween(latLng.latitude, latLng.longitude, a.latitude, a.longitude, aDistance)
                                val bDistance = floatArrayOf(0f)
                                Location.distanceBetween(latLng.latitude, latLng.longitude, b.latitude, b.longitude, bDistance)
                                compareValues(aDistance[0], bDistance[0])
                            })
                            .take(min(4, cells.size - 1))

                    // The bounds are centred on the first shop and reach out to the farthest of its nearest shops on each axis.
                    val farthestLat = mostNearPositions.maxByOrNull { abs(it.latitude - latLng.latitude) }?.latitude ?: return@let
                    val farthestLng = mostNearPositions.maxByOrNull { abs(it.longitude - latLng.longitude) }?.longitude ?: mostNearPositions[0].longitude

                    // Each axis is mirrored around the first shop. For example, with the first
                    // shop at latitude 35.0 and the farthest at 35.02, minLat is 35.0 - 0.02 =
                    // 34.98 and maxLat is 35.02. With longitude 139.0 and the farthest at 138.97,
                    // minLng is 138.97 and maxLng is 139.03.
                    val minLat = if (farthestLat < latLng.latitude) farthestLat else latLng.latitude - (farthestLat - latLng.latitude)
                    val minLng = if (farthestLng < latLng.longitude) farthestLng else latLng.longitude - (farthestLng - latLng.longitude)
                    val southwest = LatLng(minLat, minLng)

                    val maxLat = if (latLng.latitude < farthestLat) farthestLat else latLng.latitude - farthestLat + latLng.latitude
                    val maxLng = if (latLng.longitude < farthestLng) farthestLng else latLng.longitude - farthestLng + latLng.longitude
                    val northeast = LatLng(maxLat, maxLng)
                    this.initialBounds = LatLngBounds(southwest, northeast)
                }
            }

            // Taken from the first shop in the input order, before sorting.
            fakeViewBackgroundColor.value = cells[0].designConfig.detailBackgroundColor
            this.cells.value = useCase.sortCells(cells)
        }

        // Reset even for an empty input, which leaves the previous list in place.
        this.currentIndex = 0
    }

    /**
     * Unlike setCells, this leaves initialBounds and the background colour unchanged and selects
     * the given index.
     */
    fun setSectionCells(cells: List<YLShopCell>, sectionIndex: Int) {
        this.currentIndex = sectionIndex
        this.cells.value = useCase.sortCells(cells)
    }

    /**
     * Changes the matching shop in place. Because cells is not reassigned, its observers are not
     * notified.
     */
    fun setFavorite(favoriteId: String, isFavorite: Boolean) {
        cells.value?.find { it.id == favoriteId }?.run {
            setFavorite(isFavorite)
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a value it cannot parse. A missing key
     * leaves the colour unset.
     */
    fun setDesignConfig(applicationDesignConfig: Map<String, String>) {
        applicationDesignConfig["tableview-background-color"]?.let {
            designConfig.contentBackgroundColor.value = Color.parseColor(it)
        }
    }

    fun setShopListVisibility(isShow: Boolean) {
        shopListVisibility.value = if (isShow) View.VISIBLE else View.GONE
    }

    data class DesignConfig(
            val contentBackgroundColor: MutableLiveData<Int> = MutableLiveData()
    )
}
