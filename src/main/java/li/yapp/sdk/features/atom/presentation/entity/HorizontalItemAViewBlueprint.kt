package li.yapp.sdk.features.atom.presentation.entity

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * Blueprint of an item showing an image beside one text, inside a box with margin, padding, background, border,
 * corners and shadow; a tap runs [action] and sends [actionEventTracking].
 */
data class HorizontalItemAViewBlueprint(
    val imageUri: Uri,
    val imageAppearance: ImageAppearance,
    val text: String,
    val textAppearance: Text,
    val padding: RectDp,
    val margin: RectDp,
    val textViewMargin: RectDp,
    val imageViewMargin: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val action: Action,
    val actionEventTracking: EventAnalytics,
) : ViewBlueprint
