package li.yapp.sdk.features.photo.domain.entity

import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/** One photo of a gallery: its image, caption and the link it opens. */
data class YLPhotoCell(
    val content: YLContent,
    val title: String,
    val link: YLLink,
)
