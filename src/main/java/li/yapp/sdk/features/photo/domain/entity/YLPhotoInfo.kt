package li.yapp.sdk.features.photo.domain.entity

/** A photo gallery screen: its id, title and photos in feed order. */
data class YLPhotoInfo(
    val id: String,
    val title: String,
    val cellList: List<YLPhotoCell>,
) {
    /** The photos, as the album screen reads them. */
    val cells: List<YLPhotoCell> get() = cellList
}
