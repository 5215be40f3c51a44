package li.yapp.sdk.features.shop.domain.usecase

import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData

/**
 * Orders the shops shown on the map.
 */
class YLShopMapUseCase {

    /**
     * Nearest shop first; shops without a known distance keep their order after those with one.
     */
    fun sortCells(cells: List<YLShopCell>): List<YLShopDetailData> =
        cells.sortedWith(compareBy(nullsLast()) { cell: YLShopCell -> cell.locationDistance?.distance })
            .map { YLShopDetailData.convertCell(it) }
}
