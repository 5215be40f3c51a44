package li.yapp.sdk.features.ebook.domain.entity

/**
 * 本棚 (シリーズ一覧) の表示データ
 */
data class YLBookSeriesData(
    val cells: List<YLBookSeriesCell>,
    val title: String,
    val id: String,
)
