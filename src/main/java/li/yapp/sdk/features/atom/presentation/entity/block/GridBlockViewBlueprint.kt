package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.StateFlow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint

/**
 * A block laying its items out in [columnCount] columns, [dividerSize] apart. [content] is null
 * until the items are known; each new value replaces the shown items.
 */
data class GridBlockViewBlueprint(
    val id: String,
    val content: StateFlow<Content?>,
    val columnCount: Int,
    val dividerSize: DividerSize,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
) : BlockViewBlueprint {

    /** Gap between two columns ([width]) and between two rows ([height]). */
    data class DividerSize(val width: Dp, val height: Dp)

    data class Content(val items: List<Item>)

    data class Item(val blueprint: ItemViewBlueprint)
}
