/*
 * Holds the rows of a shop list in three sections (favorite, nearest, prefecture) and publishes
 * the combined list through cells, built each time by useCase.createCells. setCells turns raw shop
 * data into YLShopListCell rows, registers this view model as each row's click handler and stores
 * the rows, so filter can later rebuild the list with a search string. setDesignConfig pushes
 * colors into LiveData for the view and into the section config passed to every rebuild. Row
 * clicks and cancel presses are forwarded to the optional callback.
 */
package li.yapp.sdk.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopData
import li.yapp.sdk.model.data.YLShopListCell
import li.yapp.sdk.model.data.YLShopSectionCell
import li.yapp.sdk.usecase.fragment.YLShopListUseCase

class YLShopListViewModel constructor(
    val useCase: YLShopListUseCase
) : ViewModel() , YLShopListCell.Callback{

    companion object {
        private val viewModelTag = YLShopListViewModel::class.java.simpleName
    }

    //region : property
    val designConfig = DesignConfig()

    /**
     * Replaced with a new list on every setCells or filter call; never changed in place.
     */
    val cells: MutableLiveData<List<Any>> = MutableLiveData()

    /**
     * Start empty, so filter called before setCells builds from empty sections.
     */
    private var favoriteCells: List<YLShopListCell> = listOf()
    private var nearestCells: List<YLShopListCell> = listOf()
    private var prefectureCells: List<YLShopListCell> = listOf()

    /**
     * Passed to createCells on every rebuild; its colors are filled only by setDesignConfig.
     */
    private val sectionDesignConfig = YLShopSectionCell.DesignConfig()

    /**
     * While null, row clicks and cancel presses are dropped without error.
     */
    var callback: CallBack? = null
    //endregion

    //region : interface
    fun filter(filter: String) {
        // Filters the rows stored by the last setCells, not the list currently shown.
        cells.value = useCase.createCells(favoriteCells, nearestCells, prefectureCells, sectionDesignConfig, filter)
    }

    fun onCancelClick(){
        callback?.onCancelClick()
    }

    override fun onShopCellClick(cell: YLShopListCell) {
        callback?.onShopCellClick(cell)
    }

    interface CallBack {
        fun onShopCellClick(cell: YLShopListCell)
        fun onCancelClick()
    }
    //endregion

    //region : public
    fun setDesignConfig(designConfig: YLShopData.DesignConfig){
        this.designConfig.contentBackgroundColor.value = designConfig.contentBackgroundColor
        this.designConfig.searchBarBackgroundColor.value = designConfig.searchBarBackgroundColor
        this.designConfig.searchBarButtonColor.value = designConfig.searchBarButtonColor
        this.designConfig.searchBarIconColor.value = designConfig.searchBarIconColor
        this.designConfig.searchBarTextBoxColor.value = designConfig.searchBarTextBoxColor
        this.designConfig.cancelButtonTextColor.value = designConfig.cancelButtonTextColor
        // Kept as plain Ints, unlike the LiveData colors above, so observers get no update when
        // they change; both default to 0.
        this.designConfig.sectionBackgroundColor = designConfig.sectionBackgroundColor
        this.designConfig.sectionTextColor = designConfig.sectionTextColor
        sectionDesignConfig.sectionBackgroundColor.value = designConfig.sectionBackgroundColor
        sectionDesignConfig.sectionTextColor.value = designConfig.sectionTextColor
    }

    fun setCells(
        favoriteSectionCells: List<YLShopCell>?,
        nearestSectionCells: List<YLShopCell>?,
        prefSectionCells: List<YLShopCell>?
    ) {
        // A null argument keeps that section's previous rows, while an empty list clears them.
        favoriteSectionCells?.let { gotCells ->
            favoriteCells = gotCells.mapIndexed { index, cell ->
                YLShopListCell.convertCell(
                    cell,
                    index,
                    YLShopListCell.SectionType.Favorite,
                    this
                )
            }
        }
        nearestSectionCells?.let { gotCells ->
            nearestCells = gotCells.mapIndexed { index, cell ->
                YLShopListCell.convertCell(
                    cell,
                    index,
                    YLShopListCell.SectionType.Nearest,
                    this
                )
            }
        }
        prefSectionCells?.let { gotCells ->
            var indexCount = 0
            var latestType = ""
            // Index counts within a run of equal prefectures, e.g. prefectures A, A, B, A give 0,
            // 1, 0, 0; a prefecture that reappears after another restarts at 0.
            prefectureCells = gotCells.map { cell ->
                // the index restarts with each new prefecture
                if(latestType != cell.prefecture) {
                    indexCount = 0
                    latestType = cell.prefecture
                }
                else indexCount++
                val c = YLShopListCell.convertCell(
                    cell,
                    indexCount,
                    YLShopListCell.SectionType.Pref,
                    this
                )
                // Prefecture rows show no distance text, unlike favorite and nearest rows.
                c.distanceString = ""
                c
            }
        }

        // Called without a filter, so setCells always shows the unfiltered list.
        cells.value = useCase.createCells(favoriteCells, nearestCells, prefectureCells, sectionDesignConfig)
    }
    //endregion

    //region : inner class
    class Factory constructor(
        private val useCase: YLShopListUseCase
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val factoryTag = Factory::class.java.simpleName
        }

        /**
         * Builds YLShopListViewModel or a subclass through its public constructor taking
         * YLShopListUseCase; any reflection failure becomes a RuntimeException, and other classes
         * fall back to NewInstanceFactory.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (YLShopListViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(YLShopListUseCase::class.java).newInstance(
                        useCase
                    )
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

    /**
     * Search-bar and background colors are LiveData for observers, all unset until setDesignConfig
     * runs.
     */
    data class DesignConfig(
        val contentBackgroundColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarBackgroundColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarButtonColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarIconColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarTextBoxColor: MutableLiveData<Int> = MutableLiveData(),
        val cancelButtonTextColor: MutableLiveData<Int> = MutableLiveData(),
        var sectionBackgroundColor: Int = 0,
        var sectionTextColor: Int = 0
    )
    //endregion

}
