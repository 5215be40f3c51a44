package li.yapp.sdk.model.data

/**
 * Bio用データクラス
 */
data class YLBioData(
    val title: String,
    val id: String,
    val brightness: Int,
    val cells: List<YLBioCell>
)
