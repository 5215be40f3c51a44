/*
 * Draws the emphasized round tab item that the tab bar places in its middle slot. Two public entry
 * points each remember a MutableInteractionSource and hand it, with a scale factor, to the private
 * stateless renderer. The plain variant always passes a scale of 1. The animated variant reads the
 * press state from that same source and animates the scale toward 0.7 while the item is held. The
 * renderer takes the tab-bar settings and colors from composition locals and draws a circle
 * holding the icon and an optional label.
 */
package li.yapp.sdk.core.presentation.view.composable.tabbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors

@Composable
fun StateFulHighlightedTabItem(
    modifier: Modifier = Modifier,
    title: String,
    icon: NavigationItem.Icon,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Remembered so the same source lives across recompositions; the renderer's clickable reports
    // presses into it.
    val interactionSource = remember { MutableInteractionSource() }
    StatelessHighlightedTabItem(
        modifier = modifier,
        title = title,
        icon = icon,
        selected = selected,
        scale = 1f,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

@Composable
fun StateFulScaleAnimationHighlightedTabItem(
    modifier: Modifier = Modifier,
    title: String,
    icon: NavigationItem.Icon,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // This turns true only because the renderer passes this same source to clickable; with a
    // separate source it would never change.
    val pressed by interactionSource.collectIsPressedAsState()
    // Shrink the item while it is being pressed
    val scaleRate = remember(pressed) { if (pressed) 0.7f else 1f }
    // The 50 ms tween moves toward whichever target the press state picked: pressing takes the
    // scale from 1 to 0.7, and releasing brings it back to 1.
    val scale by animateFloatAsState(
        targetValue = scaleRate,
        animationSpec = tween(50),
        label = "TabItemScaleAnimation"
    )
    StatelessHighlightedTabItem(
        modifier = modifier,
        title = title,
        icon = icon,
        selected = selected,
        scale = scale,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

/**
 * The scale only shrinks the inner circle; the clickable outer Box keeps its full size, so the
 * touch area stays the same while the item shrinks.
 */
@Composable
private fun StatelessHighlightedTabItem(
    modifier: Modifier,
    title: String,
    icon: NavigationItem.Icon,
    selected: Boolean,
    scale: Float,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    val tabBarSettings = LocalApplicationDesignSettings.current.tabBar
    val applicationColors = LocalYappliColors.current
    // With indication set to null there is no ripple, so the only visible press feedback is the
    // scale in the animated variant.
    Box(
        modifier = modifier
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = onClick,
            )
            // The click action stays on the tab: the semantics below replace only the children's.
            .clearAndSetSemantics { contentDescription = title }
            .padding(bottom = dimensionResource(R.dimen.tabbar_center_circle_margin_bottom))
            .wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // Modifier order matters here: size, then a 1 dp inset, then scale, then background. The
        // circle is drawn after scaling, so the colored disc shrinks about its center along with
        // the icon and label.
        Column(
            modifier = Modifier
                .size(dimensionResource(R.dimen.tabbar_center_circle_size))
                .padding(1.dp)
                .scale(scale)
                .background(
                    color = if (selected) applicationColors.tabBarHighlightedBackgroundColor.selected else applicationColors.tabBarHighlightedBackgroundColor.normal,
                    shape = CircleShape,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon uses the highlighted icon color pair, so it contrasts with the highlighted
            // circle rather than with the bar background.
            TabBarIcon(icon, applicationColors.tabBarHighlightedIconColor, selected)
            // When textHidden is set, the label is left out and the centered column holds only the
            // icon.
            if (!tabBarSettings.textHidden) {
                TabBarLabel(
                    modifier = Modifier
                        .padding(start = 6.dp, top = 2.dp, end = 6.dp)
                        .fillMaxWidth(),
                    text = title,
                    selected = selected,
                    color = applicationColors.tabBarHighlightedIconColor,
                    bold = tabBarSettings.textBold,
                )
            }
        }
    }
}
