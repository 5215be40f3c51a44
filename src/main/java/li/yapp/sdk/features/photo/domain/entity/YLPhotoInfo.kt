package li.yapp.sdk.features.photo.domain.entity

/** A photo gallery screen: its id, title and photos in feed order. */
data class YLPhotoInfo(
    val id: String,
    val title: String,
    val cellList: List<YLPhotoCell>,
)
