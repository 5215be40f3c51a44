package li.yapp.sdk.features.atom.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The properties of an atom page: for each page, space, group, block or item id, the appearance
 * settings as key/value text (e.g. "dataMaxLength" -> "6").
 */
@Keep
data class AtomPropertyJSON(
    @SerializedName("properties") val properties: List<Property> = emptyList(),
) {
    @Keep
    data class Property(
        @SerializedName("id") val id: String = "",
        @SerializedName("appearance") val appearance: Map<String, String> = emptyMap(),
    )

    /** The properties keyed by the id they belong to. */
    fun toPropertyMap(): Map<String, Property> = properties.associateBy { it.id }
}
