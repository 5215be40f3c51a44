package li.yapp.sdk.features.atom.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The layout of an atom page as the server sends it: a page of spaces, each space holds groups,
 * each group holds blocks, and each block shows one kind of item filled from its data source.
 * Every field has a default, so a value missing from the JSON stays empty instead of null.
 */
@Keep
data class AtomLayoutJSON(
    @SerializedName("layout") val layout: Layout = Layout(),
) {
    @Keep
    data class Layout(
        @SerializedName("page") val page: Page = Page(),
    ) {
        @Keep
        data class Page(
            @SerializedName("id") val id: String = "",
            @SerializedName("type") val type: String = "",
            @SerializedName("spaces") val spaces: List<Space> = emptyList(),
        ) {
            @Keep
            data class Space(
                @SerializedName("id") val id: String = "",
                @SerializedName("type") val type: String = "",
                @SerializedName("groups") val groups: List<Group> = emptyList(),
            ) {
                @Keep
                data class Group(
                    @SerializedName("id") val id: String = "",
                    @SerializedName("type") val type: String = "",
                    @SerializedName("blocks") val blocks: List<Block> = emptyList(),
                ) {
                    @Keep
                    data class Block(
                        @SerializedName("id") val id: String = "",
                        @SerializedName("type") val type: String = "",
                        @SerializedName("item") val item: Item = Item(),
                        @SerializedName("datasource") val datasource: DataSource = DataSource(),
                        @SerializedName("analytics") val analytics: Analytics? = null,
                    ) {
                        /**
                         * The item template of the block; records of the data source fill it.
                         */
                        @Keep
                        data class Item(
                            @SerializedName("id") val id: String = "",
                            @SerializedName("type") val type: String = "",
                            @SerializedName("image") val image: Image = Image(),
                            @SerializedName("action") val action: Map<String, String> = emptyMap(),
                            @SerializedName("analytics") val analytics: Map<String, String> = emptyMap(),
                        ) {
                            @Keep
                            data class Image(
                                @SerializedName("info") val info: Map<String, String> = emptyMap(),
                            )
                        }

                        /**
                         * Where the records come from: a url to fetch, a list of records, or a
                         * single embedded record (read in that order). [embedded] also holds the
                         * values of blocks without items (e.g. a button's label); the names in
                         * [parameters] are run-time values (e.g. the member's id) the url takes as
                         * query parameters, each with a note on it.
                         */
                        @Keep
                        data class DataSource(
                            @SerializedName("url") val url: String = "",
                            @SerializedName("embedded") val embedded: Map<String, String> = emptyMap(),
                            @SerializedName("embeddedRecords") val embeddedRecords: List<AtomDataJSON.Data.Embedded> = emptyList(),
                            @SerializedName("parameters") val parameters: Map<String, String> = emptyMap(),
                            @SerializedName("emptyStateEnabled") val emptyStateEnabled: Boolean = false,
                        )

                        @Keep
                        data class Analytics(
                            @SerializedName("eventTargetId") val eventTargetId: String? = null,
                        )
                    }
                }
            }
        }
    }
}
