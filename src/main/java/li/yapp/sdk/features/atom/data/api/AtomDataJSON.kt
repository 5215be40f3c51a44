package li.yapp.sdk.features.atom.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The records a block's data source url answers with; each record is one item's values as
 * key/value text (e.g. "title", "image", "action.url").
 */
@Keep
data class AtomDataJSON(
    @SerializedName("data") val data: Data = Data(),
) {
    /** The records of the answer. */
    val items: List<Data.Embedded>
        get() = data.items

    @Keep
    data class Data(
        @SerializedName("items") val items: List<Embedded> = emptyList(),
    ) {
        /**
         * One record. [item] holds its values; the properties below read the values an item is
         * built from: "uid", "title", "category", "description", "image" (the url of the image),
         * the labels ("accessory.*", in key order; the item's appearance says where each one is
         * drawn, so every property list holds them all) and the "analytics.*" and "action.*"
         * values.
         */
        @Keep
        data class Embedded(
            @SerializedName("item") val item: Map<String, String> = emptyMap(),
        ) {
            val uid: String? get() = item["uid"]
            val title: String? get() = item["title"]
            val category: String? get() = item["category"]
            val description: String? get() = item["description"]

            /** The record's image, or none. */
            val images: List<Image>?
                get() = item["image"]?.takeIf { it.isNotEmpty() }?.let { listOf(Image(Image.Thumbnail(it))) }

            val properties: List<String>? get() = accessories
            val property1: List<String>? get() = accessories
            val property2: List<String>? get() = accessories
            val property3: List<String>? get() = accessories

            /** The "analytics.*" values without the prefix; null when the record has none. */
            val analytics: Map<String, String>? get() = values("analytics")

            /** The "action.*" values without the prefix; null when the record has none. */
            val action: Map<String, String>? get() = values("action")

            /** The labels of the record, null when it has none. */
            private val accessories: List<String>?
                get() = item.filterKeys { it.startsWith("accessory.") }.toSortedMap().values.toList()
                    .takeIf { it.isNotEmpty() }

            private fun values(prefix: String): Map<String, String>? =
                item.filterKeys { it.startsWith("$prefix.") }
                    .mapKeys { it.key.removePrefix("$prefix.") }
                    .takeIf { it.isNotEmpty() }

            /** An image of a record: [thumbnail] is where it is. */
            data class Image(val thumbnail: Thumbnail?) {
                data class Thumbnail(val src: String?)
            }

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
