package li.yapp.sdk.features.photo.domain.entity

/** The photo detail screen; square style crops each photo to a square. */
data class YLPhotoDetailInfo(
    val id: String,
    val title: String,
    val cellList: List<YLPhotoDetailCell>,
    val isSquareStyle: Boolean,
) {
    /** The photos, as the detail screen reads them. */
    val cells: List<YLPhotoDetailCell> get() = cellList
    val isSquare: Boolean get() = isSquareStyle
}
