package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * An Atom content: `{"_src", "_type"}`, with the colour filter to apply to an icon.
 */
data class YLContent(
    @JvmField @SerializedName("_src") var _src: String? = null,
    @JvmField @SerializedName("_type") var _type: String? = null,
    @SerializedName("filter") var filter: String? = null,
) {
    enum class Filter(val text: String) {
        NONE("none"),
        COLOR("color"),
    }

    val src: String
        get() = _src.orEmpty()

    val type: String
        get() = _type.orEmpty()

    fun isImage(): Boolean = type.startsWith("image/")
}
