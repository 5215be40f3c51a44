package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonBlockAppearance

/**
 * A block holding one button: its label, its icon ([thumbnailUrl], [Uri.EMPTY] for none) and what a
 * tap does.
 */
data class ButtonBlock(
    override val id: String,
    val appearance: ButtonBlockAppearance,
    val text: String,
    val thumbnailUrl: Uri,
    val action: Action,
    val analytics: EventAnalytics,
) : Block
