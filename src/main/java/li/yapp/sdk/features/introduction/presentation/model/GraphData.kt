package li.yapp.sdk.features.introduction.presentation.model

/**
 * 棒グラフの1本
 *
 * @property label 棒の下に出す見出し (日付など)
 * @property value 棒の値 (歩数など)
 * @property date the day of the bar as the popup and the range line show it
 */
data class GraphData(
    val label: String,
    val value: Int,
    val date: String = label,
)
