/*
 * Builds a tree of product detail styles from AppearanceInfo by swapping each layout node's
 * resource id for its resource from the resource map. parse checks the root node first. It must
 * resolve and be named DetailViewRoot, or the whole result is null. Children are then resolved
 * recursively by parseChildren.
 */
package li.yapp.sdk.features.ecconnect.domain.entity.appearance

/**
 * 商品詳細画面のスタイルを表すクラス
 */
data class DetailAppearanceInfo(val resource: AppearanceInfo.Resource, val children: List<DetailAppearanceInfo>) {

    companion object {
        private const val DETAIL_APPEARANCE_NAME = "DetailViewRoot"
        const val HEADER_APPEARANCE_NAME = "DetailViewHeader"
        const val STRUCTURE_APPEARANCE_NAME = "Structure"
        const val CAROUSEL_APPEARANCE_NAME = "Carousel"
        const val BRAND_APPEARANCE_NAME = "BrandName"
        const val NAME_APPEARANCE_NAME = "ProductName"
        const val PRICE_APPEARANCE_NAME = "ProductPrice"
        const val STOCK_APPEARANCE_NAME = "ProductStock"
        const val COLOR_APPEARANCE_NAME = "ProductColor"
        const val SIZE_APPEARANCE_NAME = "ProductSize"
        const val HORIZONTAL_APPEARANCE_NAME = "HorizontalStructure"
        const val SHARE_APPEARANCE_NAME = "Share"
        const val CAUTION_APPEARANCE_NAME = "Caution"
        const val DESCRIPTION_APPEARANCE_NAME = "Description"
        const val SIZE_DESCRIPTION_APPEARANCE_NAME = "SizeDescription"

        // 再帰的にデータを整形して返す
        private fun parseChildren(node: AppearanceInfo.Node, resourceMap: Map<Int, AppearanceInfo.Resource>): DetailAppearanceInfo? {
            // A node whose id is missing from the map yields null, and mapNotNull in the caller
            // drops it along with its whole subtree. For example, children with ids 3 and 9 where
            // only 3 is mapped produce one child.
            val resource = resourceMap[node.resourceId]
            if (resource != null) {
                val children = node.children.mapNotNull { parseChildren(it, resourceMap) }
                return DetailAppearanceInfo(resource, children)
            }
            return null
        }

        /**
         * detailAppearanceからDetailAppearanceInfoに整形して返す
         */
        fun parse(detailAppearance: AppearanceInfo): DetailAppearanceInfo? {
            val resourceMap = detailAppearance.resourceMap
            val node = detailAppearance.layout.node
            val resource = resourceMap[node.resourceId]

            // Only the root's component name is checked here, so nested nodes are kept whatever
            // their names.
            if (resource == null || resource.componentName != DETAIL_APPEARANCE_NAME) {
                return null
            }
            val children = node.children.mapNotNull { parseChildren(it, resourceMap) }
            return DetailAppearanceInfo(resource, children)
        }
    }
}
