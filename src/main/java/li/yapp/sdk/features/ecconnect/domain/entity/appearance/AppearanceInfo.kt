/*
 * Holds appearance settings read by Gson. A layout tree's nodes point by integer id into a
 * resource map, and each resource carries a component name and name/value properties. Global
 * header styling sits alongside.
 */
package li.yapp.sdk.features.ecconnect.domain.entity.appearance

import com.google.gson.annotations.SerializedName

data class AppearanceInfo(
    val layout: Layout,
    @SerializedName(value = "resource_map")
    val resourceMap: Map<Int, Resource>,
    val global: Global
) {

    data class Layout(
        val node: Node
    )

    /**
     * A node holds only an id, so its resource must be looked up in resourceMap; children nest
     * recursively to any depth.
     */
    data class Node(
        @SerializedName(value = "resource_id")
        val resourceId: Int,
        val children: List<Node>
    )

    data class Resource(
        val id: Int,
        @SerializedName(value = "component_name")
        val componentName: String,
        val properties: List<Property>
    )

    data class Property(val name: String, val value: String)
    data class Global(val header: Header)
    data class Header(
        val image: String,
        @SerializedName("forground_color")
        val foregroundColor: String,
        @SerializedName("background_color")
        val backgroundColor: String
    )
}
