/*
 * Builds one tab of the tab bar in two variants that share a private stateless layout. The plain
 * variant passes a fixed scale of 1, while the animated one derives its scale from whether its
 * interaction source reports a press. Each variant remembers its own MutableInteractionSource and
 * hands it to the layout's clickable, so press state and clicks come from the same source. The
 * layout reads design settings and colors from composition locals, so it must be composed inside
 * the theme that provides them.
 */
package li.yapp.sdk.core.presentation.view.composable.tabbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

/**
 * Normal tab with no press feedback: the scale stays at 1 and no ripple is drawn.
 */
@Composable
fun StateFulTabItem(
    modifier: Modifier = Modifier,
    title: String,
    icon: NavigationItem.Icon,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Remembered so that the same source survives recomposition; nothing reads its interactions
    // here, because the scale is fixed.
    val interactionSource = remember { MutableInteractionSource() }
    StatelessTabItem(
        modifier = modifier,
        title = title,
        icon = icon,
        selected = selected,
        scale = 1f,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

/**
 * Normal tab that shrinks to 70% while pressed and returns to full size on release, like the
 * highlighted one.
 */
@Composable
fun StateFulScaleAnimationTabItem(
    modifier: Modifier = Modifier,
    title: String,
    icon: NavigationItem.Icon,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // True from touch down until release or cancel, as reported by the clickable in
    // StatelessTabItem, which receives this same source.
    val pressed by interactionSource.collectIsPressedAsState()
    // A 50 ms tween runs toward 0.7 while pressed and back to 1 on release, so a quick tap can
    // release mid-shrink and animate back from a partial value.
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.7f else 1f,
        animationSpec = tween(50),
        label = "TabItemScaleAnimation"
    )
    StatelessTabItem(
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
 * Icon over title in a column of the tab bar's height; only the content is scaled, so the tab keeps
 * its place in the row.
 */
@Composable
private fun StatelessTabItem(
    modifier: Modifier,
    title: String,
    icon: NavigationItem.Icon,
    selected: Boolean,
    scale: Float,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    // Throws if no design settings are provided, since LocalApplicationDesignSettings has no
    // default.
    val tabBarSettings = LocalApplicationDesignSettings.current.tabBar
    val applicationColors = LocalYappliColors.current
    Column(
        modifier = modifier
            .height(dimensionResource(R.dimen.tabbar_height))
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = onClick,
            )
            // The click action stays on the tab: the semantics below replace only the children's.
            .clearAndSetSemantics { contentDescription = title }
            .scale(scale),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TabBarIcon(icon, applicationColors.tabBarIconColor, selected)
        // With the text hidden, the column holds only the icon, still centered vertically within
        // the fixed tab bar height.
        if (!tabBarSettings.textHidden) {
            TabBarLabel(
                modifier = Modifier
                    .padding(start = 4.dp, top = 2.dp, end = 4.dp)
                    .fillMaxWidth(),
                text = title,
                selected = selected,
                color = applicationColors.tabBarIconColor,
                bold = tabBarSettings.textBold,
            )
        }
    }
}
