package li.yapp.sdk.features.atom.domain.entity.action

import android.net.Uri

/**
 * What a tap on a block or item does: open [url] the way [openMethod] says (the link's type, e.g.
 * "text/html"). [EMPTY] stands for "no action"; such elements are not clickable.
 */
data class Action(
    val url: Uri,
    val openMethod: String,
) {
    /** True unless this is [EMPTY] or carries no link. */
    val hasAction: Boolean
        get() = this != EMPTY && url != Uri.EMPTY

    companion object {
        @JvmField
        val EMPTY = Action(Uri.EMPTY, "")
    }
}
