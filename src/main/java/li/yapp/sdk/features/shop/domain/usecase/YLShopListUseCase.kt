package li.yapp.sdk.features.shop.domain.usecase

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.entity.YLShopSectionCell

/**
 * Builds the rows of the shop list: a section title followed by its shops, for the favourites,
 * the nearest shops and each prefecture.
 */
class YLShopListUseCase(private val application: Application) {

    /**
     * A non-empty [filter] keeps the shops whose name, address or prefecture contains it (case is
     * ignored); a section left without shops is left out with its title. Prefecture shops must
     * come grouped by prefecture: a title starts each run of one prefecture.
     */
    fun createCells(
        favoriteCells: List<YLShopListCell>,
        nearestCells: List<YLShopListCell>,
        prefectureCells: List<YLShopListCell>,
        filter: String = "",
    ): List<Any> {
        val matches = { cell: YLShopListCell ->
            filter.isEmpty() ||
                cell.name.contains(filter, ignoreCase = true) ||
                cell.address.contains(filter, ignoreCase = true) ||
                cell.prefecture.contains(filter, ignoreCase = true)
        }
        val cells = mutableListOf<Any>()

        val favorites = favoriteCells.filter(matches)
        if (favorites.isNotEmpty()) {
            cells.add(YLShopSectionCell(application.getString(R.string.shop_list_section_favorite)))
            cells.addAll(favorites)
        }

        val nearest = nearestCells.filter(matches)
        if (nearest.isNotEmpty()) {
            cells.add(YLShopSectionCell(application.getString(R.string.shop_list_section_nearest)))
            cells.addAll(nearest)
        }

        var prefecture: String? = null
        prefectureCells.filter(matches).forEach { cell ->
            if (cell.prefecture != prefecture) {
                prefecture = cell.prefecture
                cells.add(YLShopSectionCell(cell.prefecture))
            }
            cells.add(cell)
        }
        return cells
    }
}
