package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * A block with a heading and a button beside it, [gap] apart. A tap on the block runs [action];
 * a tap on the button runs [buttonAction].
 */
data class TitleButtonBlockViewBlueprint(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val gap: Dp,
    val titleAppearance: Text,
    val button: Button,
    val title: String,
    val buttonText: String,
    val buttonIcon: Uri,
    val action: Action,
    val eventAnalytics: EventAnalytics,
    val buttonAction: Action,
    val buttonEventAnalytics: EventAnalytics,
) : BlockViewBlueprint
