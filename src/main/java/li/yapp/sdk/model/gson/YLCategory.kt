/*
 * Reads an Atom category from its underscore-prefixed JSON keys and gives non-null views of them.
 */
package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * An Atom category: `{"_term", "_scheme", "_label"}`.
 */
open class YLCategory(
    @JvmField @SerializedName("_term") var _term: String = "",
    @JvmField @SerializedName("_scheme") var _scheme: String = "",
    @JvmField @SerializedName("_label") var _label: String? = null,
) {
    val term: String
        get() = _term

    val scheme: String
        get() = _scheme

    /**
     * The label is the only nullable key, so an absent label reads as an empty string.
     */
    val label: String
        get() = _label.orEmpty()
}
