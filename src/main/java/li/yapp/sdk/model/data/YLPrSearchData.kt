package li.yapp.sdk.model.data

/**
*　検索セル一覧のデータ
*/
data class YLPrSearchData(
        val title: String,
        val id: String,
        val cells: List<YLPrSearchCell>
)
