package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleButtonBlockAppearance

/**
 * A heading with a button beside it (e.g. "News" and "See all"). A tap on the block runs [action];
 * a tap on the button runs [buttonAction]. [buttonImageUri] is the button's icon ([Uri.EMPTY] for
 * none).
 */
data class TitleButtonBlock(
    override val id: String,
    val appearance: TitleButtonBlockAppearance,
    val title: String,
    val buttonText: String,
    val buttonImageUri: Uri,
    val action: Action,
    val analytics: EventAnalytics,
    val buttonAction: Action,
    val buttonAnalytics: EventAnalytics,
) : Block
