package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * An Atom link: `{"_href", "_type", "_title", "_rel"}`.
 */
open class YLLink(
    @JvmField @SerializedName("_href") var _href: String = "",
    @JvmField @SerializedName("_type") var _type: String = "",
    @JvmField @SerializedName("_title") var _title: String = "",
    @JvmField @SerializedName("_rel") var _rel: String = "",
) {
    var href: String
        get() = _href
        set(value) {
            _href = value
        }

    var type: String
        get() = _type
        set(value) {
            _type = value
        }

    var title: String
        get() = _title
        set(value) {
            _title = value
        }

    var rel: String
        get() = _rel
        set(value) {
            _rel = value
        }

    /** Whether the link points at an image (its type is an image MIME type). */
    val image: Boolean
        get() = _type.startsWith("image/")

    override fun toString(): String = "YLLink(_href=$_href, _type=$_type, _title=$_title, _rel=$_rel)"
}
