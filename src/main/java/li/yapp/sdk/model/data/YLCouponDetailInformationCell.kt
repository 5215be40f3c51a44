/*
 * One row of title and description text, each with its own color and visibility value.
 */
package li.yapp.sdk.model.data

data class YLCouponDetailInformationCell(
    val title: String,
    val titleColor: Int,
    val titleVisibility: Int,
    val description: String,
    val descriptionColor: Int,
    val descriptionVisibility: Int
)
