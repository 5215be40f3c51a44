/*
 * Keeps the favourite, nearest and prefecture sections as YLShopListCell lists and publishes in
 * cells the list that useCase.createCells builds from them. setCells converts incoming shops,
 * making this view model every cell's click callback, and rebuilds the list without a filter;
 * filter rebuilds from the stored sections with the given text. Row clicks and cancel pass through
 * to callback, which the hosting fragment sets.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import li.yapp.sdk.features.shop.domain.entity.ShopListDesignSettings
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase
import li.yapp.sdk.features.shop.domain.usecase.YLShopListUseCase

/**
 * The shop list: favourite, nearest and per-prefecture sections, searchable by text.
 */
class YLShopListViewModel(
    private val useCase: YLShopListUseCase,
    shopDesignSettingsUseCase: ShopDesignSettingsUseCase,
) : ViewModel(), YLShopListCell.Callback {

    val designSettings: Flow<ShopListDesignSettings> =
        shopDesignSettingsUseCase.observeShopListDesignSettings()

    /**
     * Typed Any because the list mixes cell types from createCells; the list fragment draws
     * section headers and shop rows from it.
     */
    private val _cells = MutableStateFlow<List<Any>>(emptyList())
    val cells: StateFlow<List<Any>> = _cells.asStateFlow()

    /** Each section is kept apart so that filter can rebuild the list from them. */
    private var favoriteCells: List<YLShopListCell> = listOf()
    private var nearestCells: List<YLShopListCell> = listOf()
    private var prefectureCells: List<YLShopListCell> = listOf()

    /** Clicks are dropped while no callback is set. */
    var callback: CallBack? = null

    interface CallBack {
        fun onShopCellClick(cell: YLShopListCell)
        fun onCancelClick()
    }

    fun filter(filter: String) {
        // The stored sections are left unchanged, so each call filters from the full sections.
        _cells.value = useCase.createCells(favoriteCells, nearestCells, prefectureCells, filter)
    }

    fun onCancelClick() {
        callback?.onCancelClick()
    }

    override fun onShopCellClick(cell: YLShopListCell) {
        callback?.onShopCellClick(cell)
    }

    /**
     * A null list keeps the section of the last call; an empty one clears it. Prefecture rows
     * are numbered within their prefecture and show no distance.
     */
    fun setCells(
        favoriteSectionCells: List<YLShopCell>?,
        nearestSectionCells: List<YLShopCell>?,
        prefSectionCells: List<YLShopCell>?,
    ) {
        // Favourite and nearest rows are numbered 0, 1, 2, and so on, in list order.
        favoriteSectionCells?.let { gotCells ->
            favoriteCells = gotCells.mapIndexed { index, cell ->
                YLShopListCell.convertCell(cell, index, YLShopListCell.SectionType.Favorite, this)
            }
        }
        nearestSectionCells?.let { gotCells ->
            nearestCells = gotCells.mapIndexed { index, cell ->
                YLShopListCell.convertCell(cell, index, YLShopListCell.SectionType.Nearest, this)
            }
        }
        prefSectionCells?.let { gotCells ->
            var indexCount = 0
            var latestType: String? = null
            // Numbering restarts at 0 whenever a row's prefecture differs from the row before, so
            // it counts within each run of one prefecture: [Tokyo, Tokyo, Osaka] gives 0, 1, 0.
            // The caller must group rows by prefecture for the numbers to be per prefecture.
            prefectureCells = gotCells.map { cell ->
                if (latestType != cell.prefecture) {
                    indexCount = 0
                    latestType = cell.prefecture
                } else {
                    indexCount++
                }
                // distanceString is emptied after conversion, so a prefecture row shows no
                // distance even when its shop has one.
                YLShopListCell.convertCell(cell, indexCount, YLShopListCell.SectionType.Pref, this)
                    .also { it.distanceString = "" }
            }
        }
        // No filter is passed, so a filter applied earlier is dropped until filter is called
        // again.
        _cells.value = useCase.createCells(favoriteCells, nearestCells, prefectureCells)
    }
}
