package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.StateFlow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint

/**
 * A block showing its items in one row that scrolls sideways, [dividerWidth] apart. [content] is
 * null until the items are known.
 */
data class HorizontalScrollBlockViewBlueprint(
    val id: String,
    val content: StateFlow<Content?>,
    val dividerWidth: Dp,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
) : BlockViewBlueprint {

    /**
     * The items, the padding of the row (the first and last item keep [padding] left and right
     * of them) and the share of the row width one item takes.
     */
    data class Content(val items: List<Item>, val padding: RectDp, val itemWidthFraction: Float)

    data class Item(val blueprint: ItemViewBlueprint)
}
