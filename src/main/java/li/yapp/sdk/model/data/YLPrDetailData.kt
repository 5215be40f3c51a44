/*
 * Bundles a detail screen's title, ID, update flag and bio cells.
 */
package li.yapp.sdk.model.data

data class YLPrDetailData(
        val hasUpdate: Boolean = false,
        val title: String = "",
        val id: String = "",
        val cells: List<YLBioCell>
)
