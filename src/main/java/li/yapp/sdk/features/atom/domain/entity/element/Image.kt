package li.yapp.sdk.features.atom.domain.entity.element

import android.net.Uri

/**
 * An image of an item: where it is and its accessibility label. [EMPTY] stands for "no image".
 */
data class Image(
    val uri: Uri,
    val contentDescription: String?,
) {
    companion object {
        @JvmField
        val EMPTY = Image(Uri.EMPTY, null)
    }
}
