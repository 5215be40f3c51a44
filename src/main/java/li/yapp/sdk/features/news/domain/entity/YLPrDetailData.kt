/*
 * Holds the title, id and bio cells that YLPrDetailUseCase builds for one entry.
 */
package li.yapp.sdk.features.news.domain.entity

import li.yapp.sdk.features.telretor.data.YLBioCell

data class YLPrDetailData(
    val title: String = "",
    val id: String = "",
    val cells: List<YLBioCell>,
)
