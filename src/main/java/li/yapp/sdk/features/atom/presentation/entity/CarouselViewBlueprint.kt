/*
 * Describes a carousel block for the view layer: box styling such as margins, border and corner
 * radius, plus loop, indicator, pagination and animation settings typed by
 * CarouselBlockAppearance. Items come through a Flow, so the item list and its width fraction
 * always arrive together in one Content value.
 */
package li.yapp.sdk.features.atom.presentation.entity

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance

data class CarouselViewBlueprint(
    val content: Flow<Content>,
    val margin: RectDp,
    val padding: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val itemDividerWidth: Float,
    val loopEnabled: Boolean,
    val indicator: CarouselBlockAppearance.Indicator,
    val paginationControl: CarouselBlockAppearance.PaginationControl,
    val animationSettings: CarouselBlockAppearance.AnimationSettings
) : ViewBlueprint {

    /**
     * CarouselContent
     *
     * @property items 表示するアイテム一覧
     * @property itemWidthFraction アイテムの幅の係数
     * */
    data class Content(val items: List<ViewBlueprint>, val itemWidthFraction: Float)
}
