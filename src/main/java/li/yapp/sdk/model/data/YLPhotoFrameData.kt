/*
 * Groups a photo frame screen's optional ID and name with its frame cells.
 */
package li.yapp.sdk.model.data

class YLPhotoFrameData (
    val id: String?,
    val screenName: String?,
    val cells :List<YLPhotoFrameCell>
        )
