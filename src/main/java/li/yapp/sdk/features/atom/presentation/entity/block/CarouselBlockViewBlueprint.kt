package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.StateFlow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint

/**
 * A block paging through its items one at a time, with an indicator, previous/next controls and
 * optional auto scroll. [content] is null until the items are known.
 */
data class CarouselBlockViewBlueprint(
    val id: String,
    val content: StateFlow<Content?>,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val itemDividerWidth: Float,
    val loopEnabled: Boolean,
    val indicator: CarouselBlockAppearance.Indicator,
    val paginationControl: CarouselBlockAppearance.PaginationControl,
    val animationSettings: CarouselBlockAppearance.AnimationSettings,
) : BlockViewBlueprint {

    /** The items, the padding around the pager and the share of its width one item takes. */
    data class Content(val items: List<Item>, val padding: RectDp, val itemWidthFraction: Float)

    data class Item(val blueprint: ItemViewBlueprint)
}
