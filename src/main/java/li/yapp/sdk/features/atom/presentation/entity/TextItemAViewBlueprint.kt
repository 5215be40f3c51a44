package li.yapp.sdk.features.atom.presentation.entity

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * テキストを表示するアイテムのBlueprint
 */
data class TextItemAViewBlueprint(
    val text: String,
    val textAppearance: Text,
    val margin: RectDp,
    val padding: RectDp,
    val textViewMargin: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val action: Action,
    val actionEventTracking: EventAnalytics,
) : ViewBlueprint
