package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonBlockAppearance

/**
 * A block that is one button with a text and an optional [icon]; a tap runs [action].
 */
data class ButtonBlockViewBlueprint(
    val appearance: ButtonBlockAppearance,
    val text: String,
    val icon: Uri,
    val action: Action,
    val eventAnalytics: EventAnalytics,
) : BlockViewBlueprint
