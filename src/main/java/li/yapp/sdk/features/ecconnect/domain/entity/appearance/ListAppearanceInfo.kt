/*
 * Builds the appearance of a product list screen from a tree of appearance nodes, where each
 * node's resource id is looked up in a resource map and matched by component name. The root parse
 * accepts only the list root component, then takes the header from the global settings, the list
 * type from a grid layout child and the cell text styles from that grid's cell children. Missing
 * pieces fall back to defaults: two grid columns, a square thumbnail and default text appearances.
 */
package li.yapp.sdk.features.ecconnect.domain.entity.appearance

import android.graphics.Color
import androidx.annotation.ColorInt
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.AppearanceInfo.Global
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.AppearanceInfo.Node
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.AppearanceInfo.Resource

data class ListAppearanceInfo(
    val headerAppearance: HeaderAppearance?,
    val listTypeAppearance: ListTypeAppearance,
    val cellAppearance: ListCellAppearance,
) {
    companion object {
        private const val LIST_APPEARANCE_NAME = "ListViewRoot"

        /**
         * Returns null when the node has no mapped resource or the resource is not the list root;
         * otherwise always returns an instance, since the list type and cell parts fall back to
         * defaults.
         */
        fun parse(node: Node, resourceMap: Map<Int, Resource>, global: Global): ListAppearanceInfo? {
            val resource = resourceMap[node.resourceId]
            if (resource?.componentName != LIST_APPEARANCE_NAME) return null

            val header = HeaderAppearance.parse(global)
            // With no grid layout child, no GridColumn property or a null value, the list type
            // falls back to two columns.
            val listType = ListTypeAppearance.parse(node.children, resourceMap)
                .let { it ?: GridLayoutAppearance(2) }
            val cell = ListCellAppearance.parse(node.children, resourceMap)

            return ListAppearanceInfo(
                header,
                listType,
                cell,
            )
        }
    }

    data class HeaderAppearance(
        val imageUrl: String,
        @ColorInt val foregroundColor: Int,
        @ColorInt val backgroundColor: Int,
    ) {
        companion object {
            /**
             * The header is taken from the global settings alone; Color.parseColor throws
             * IllegalArgumentException for a color string it cannot parse, and that exception is
             * not caught here.
             */
            fun parse(global: Global): HeaderAppearance {
                val headerInfo = global.header
                return HeaderAppearance(
                    imageUrl = headerInfo.image,
                    foregroundColor = Color.parseColor(headerInfo.foregroundColor),
                    backgroundColor = Color.parseColor(headerInfo.backgroundColor)
                )
            }
        }
    }

    data class ListCellAppearance(
        val thumbnailRatio: String = "H,1:1",
        val brandNameAppearance: TextAppearanceInfo = TextAppearanceInfo(),
        val nameAppearance: TextAppearanceInfo = TextAppearanceInfo(),
        val priceAppearance: TextAppearanceInfo = TextAppearanceInfo(),
        val stockAppearance: TextAppearanceInfo = TextAppearanceInfo(),
    ) {
        companion object {
            private const val GRID_CELL_NAME = "GridCell"
            private const val THUMBNAIL_NAME = "Thumbnail"
            private const val BRAND_NAME = "BrandName"
            private const val PRODUCT_NAME = "ProductName"
            private const val PRICE_NAME = "ProductPrice"
            private const val STOCK_NAME = "ProductStock"
            private const val ASPECT_RATIO = "AspectRatio"

            /**
             * Returns all defaults when the children have no grid layout node or that node has no
             * grid cell child.
             */
            fun parse(nodes: List<Node>, resourceMap: Map<Int, Resource>): ListCellAppearance {
                // grid cell node whose children hold the cell appearance resources
                val cellNode = nodes
                    .firstOrNull { resourceMap[it.resourceId]?.componentName == ListTypeAppearance.GRID_LAYOUT_NAME }
                    ?.children
                    ?.firstOrNull { resourceMap[it.resourceId]?.componentName == GRID_CELL_NAME }
                    ?: return ListCellAppearance()

                var brandNameAppearance = TextAppearanceInfo()
                var nameAppearance = TextAppearanceInfo()
                var priceAppearance = TextAppearanceInfo()
                var stockAppearance = TextAppearanceInfo()
                var aspectRatio = "1:1"

                // Children with no mapped resource and unknown component names are skipped; if a
                // component appears twice, the later child's values win.
                cellNode.children.forEach { resourceInfo ->
                    val resource = resourceMap[resourceInfo.resourceId] ?: return@forEach
                    when (resource.componentName) {
                        THUMBNAIL_NAME -> {
                            // A thumbnail without an AspectRatio property resets the ratio to
                            // "1:1", even if an earlier thumbnail child set another value.
                            aspectRatio = resource.properties.firstOrNull { it.name == ASPECT_RATIO }?.value ?: "1:1"
                        }

                        BRAND_NAME -> {
                            brandNameAppearance = TextAppearanceInfo.parse(resource.properties)
                        }

                        PRODUCT_NAME -> {
                            nameAppearance = TextAppearanceInfo.parse(resource.properties)
                        }

                        PRICE_NAME -> {
                            priceAppearance = TextAppearanceInfo.parse(resource.properties)
                        }

                        STOCK_NAME -> {
                            stockAppearance = TextAppearanceInfo.parse(resource.properties)
                        }
                    }
                }

                // The ratio gets the "H," prefix, so an AspectRatio of "4:3" yields "H,4:3" and
                // the default yields "H,1:1", the same as the constructor default.
                return ListCellAppearance(
                    thumbnailRatio = "H,$aspectRatio",
                    brandNameAppearance = brandNameAppearance,
                    nameAppearance = nameAppearance,
                    priceAppearance = priceAppearance,
                    stockAppearance = stockAppearance,
                )
            }
        }
    }

    /**
     * Open so that a subclass can carry a fixed componentName naming the kind of layout.
     */
    open class ListTypeAppearance(val componentName: String) {
        companion object {
            const val GRID_LAYOUT_NAME = "GridLayout"

            fun parse(nodes: List<Node>, resourceMap: Map<Int, Resource>): ListTypeAppearance? {
                val node = nodes.firstOrNull { resourceMap[it.resourceId]?.componentName == GRID_LAYOUT_NAME }
                    ?: return null
                // The chosen node already matched the grid layout name, so the result is the grid
                // parse result, which is null when the column count is absent.
                return when (resourceMap[node.resourceId]?.componentName) {
                    GRID_LAYOUT_NAME -> {
                        GridLayoutAppearance.parse(resourceMap[node.resourceId] ?: return null)
                    }

                    else -> null
                }
            }
        }
    }

    /**
     * Fixes componentName to the grid layout name.
     */
    data class GridLayoutAppearance(val gridColumn: Int) : ListTypeAppearance(ListTypeAppearance.GRID_LAYOUT_NAME) {
        companion object {
            private const val GRID_COLUMN_NAME = "GridColumn"

            fun parse(resource: Resource): GridLayoutAppearance? {
                val property = resource.properties.firstOrNull { it.name == GRID_COLUMN_NAME } ?: return null
                // A GridColumn of "3" gives three columns; a null value returns null, and a
                // non-numeric value makes toInt throw NumberFormatException.
                return GridLayoutAppearance(gridColumn = property.value?.toInt() ?: return null)
            }
        }
    }
}
