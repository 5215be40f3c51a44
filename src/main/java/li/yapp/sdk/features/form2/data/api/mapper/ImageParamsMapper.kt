/*
 * Builds an image component from its JSON. The image width passes through unchanged, and the
 * alignment is read from the appearance's textAlign.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo

/**
 * An "image" component; its width is a percentage of the component's width.
 */
class ImageParamsMapper(private val application: Application) {
    /**
     * Unlike mapGravity, the fallback here is centre: only "left" and "right" move the image,
     * while "center", empty or unknown values centre it.
     */
    fun map(json: Form2LayoutJSON.ComponentJSON): ImageComponentInfo = ImageComponentInfo(
        widthPercent = json.widthPercent,
        imageUrl = json.imageUrl,
        appearance = ImageComponentInfo.Appearance(
            margin = application.mapMargin(json.appearance.margin),
            width = json.appearance.imageWidth,
            align = when (json.appearance.textAlign) {
                "left" -> ImageComponentInfo.Appearance.Align.Left
                "right" -> ImageComponentInfo.Appearance.Align.Right
                else -> ImageComponentInfo.Appearance.Align.Center
            },
        ),
    )
}
