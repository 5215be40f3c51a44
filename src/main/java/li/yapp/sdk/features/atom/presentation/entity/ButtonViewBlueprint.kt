/*
 * Bundles what a view needs for one button block: its appearance, label text, icon URI, the Action
 * it carries and its event analytics data.
 */
package li.yapp.sdk.features.atom.presentation.entity

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonBlockAppearance

data class ButtonViewBlueprint(
    val appearance: ButtonBlockAppearance,
    val text: String,
    val icon: Uri,
    val action: Action,
    val eventTracking: EventAnalytics
) : ViewBlueprint
