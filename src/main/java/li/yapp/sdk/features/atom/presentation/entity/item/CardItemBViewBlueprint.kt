package li.yapp.sdk.features.atom.presentation.entity.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * Card item: an image with one text over its bottom edge and a second text below the image.
 */
data class CardItemBViewBlueprint(
    val image: Image,
    val imageAppearance: ImageAppearance,
    val imageViewMargin: RectDp,
    val text1: String,
    val text1Appearance: Text,
    val textView1Margin: RectDp,
    val text2: String,
    val text2Appearance: Text,
    val textView2Margin: RectDp,
    val contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val margin: RectDp,
    val padding: RectDp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val elevation: Dp,
    val action: Action,
    val eventAnalytics: EventAnalytics,
) : ItemViewBlueprint
