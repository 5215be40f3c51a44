package li.yapp.sdk.features.atom.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The records a block's data source url answers with; each record is one item's values as
 * key/value text (e.g. "mainText", "mainImage", "action.url").
 */
@Keep
data class AtomDataJSON(
    @SerializedName("data") val data: Data = Data(),
) {
    @Keep
    data class Data(
        @SerializedName("items") val items: List<Embedded> = emptyList(),
    ) {
        @Keep
        data class Embedded(
            @SerializedName("item") val item: Map<String, String> = emptyMap(),
        ) {
            /** The analytics values of an item, with the page and block it was shown in. */
            data class Analytics(
                val pageId: String,
                val blockId: String,
                val values: Map<String, String>,
            )

            /** The action values of an item, with the page and block it was shown in. */
            data class Action(
                val pageId: String,
                val blockId: String,
                val values: Map<String, String>,
            )
        }
    }
}
