package li.yapp.sdk.features.atom.data.api.mapper

import android.net.Uri
import javax.inject.Inject
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * Builds the image of an item or block: where it is and its accessibility label.
 */
class ImageMapper @Inject constructor() {

    /**
     * The first of a record's [images]; [info] is the layout's note on the image ("alt": its
     * accessibility label). No image gives [Image.EMPTY].
     */
    fun transform(info: Map<String, String>, images: List<AtomDataJSON.Data.Embedded.Image>): Image {
        val src = images.firstOrNull()?.thumbnail?.src
        if (src.isNullOrEmpty()) {
            return Image.EMPTY
        }
        return Image(Uri.parse(src), info["alt"]?.takeIf { it.isNotEmpty() })
    }

    /** The image whose url is under [imageKey] of [values], labelled by [altKey]. */
    fun mapToImage(values: Map<String, String>, imageKey: String, altKey: String): Image {
        val src = values[imageKey]
        if (src.isNullOrEmpty()) {
            return Image.EMPTY
        }
        return Image(Uri.parse(src), values[altKey]?.takeIf { it.isNotEmpty() })
    }
}
