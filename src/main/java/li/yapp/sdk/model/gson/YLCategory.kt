package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * An Atom category: `{"_term", "_scheme", "_label"}`.
 */
open class YLCategory(
    @JvmField @SerializedName("_term") var _term: String? = null,
    @JvmField @SerializedName("_scheme") var _scheme: String? = null,
    @JvmField @SerializedName("_label") var _label: String? = null,
) {
    val term: String
        get() = _term.orEmpty()

    val scheme: String
        get() = _scheme.orEmpty()

    val label: String
        get() = _label.orEmpty()
}
