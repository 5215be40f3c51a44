/*
 * Renders a horizontally scrolling row of child blueprints from a content flow, showing a
 * fixed-height gap while the content is null. InnerHorizontalScroll lays the items out in a
 * LazyRow, fades it in and tracks its window bounds. It wraps those bounds and its scroll state in
 * a HorizontalScrollContainerState and provides that to the items through
 * LocalAtomScrollableContainerState.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.Dispatchers
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState

@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
@Composable
fun HorizontalScroll(
    modifier: Modifier,
    blueprint: HorizontalScrollBlockViewBlueprint,
    fraction: Dp,
    createItem: @Composable (blueprint: ViewBlueprint, modifier: Modifier) -> Unit
){
    // Collected on the main dispatcher; a null value shows the spacer below.
    val content by blueprint.content.collectAsState(Dispatchers.Main)

    // contentKey maps each state to whether it is non-null, so the 100ms linear fade plays only
    // between the spacer and the row. New non-null content replaces the old content in place.
    updateTransition(
        targetState = content,
        label = "HorizontalScroll.Cross-fade"
    ).Crossfade(
        modifier = modifier,
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        contentKey = remember{
            {   it != null  }
        }

    ) { targetContent ->
        if (targetContent != null) {
            InnerHorizontalScroll(
                blueprint = blueprint,
                content = targetContent,
                createItem = createItem,
            )
        } else {
            // Zero-width gap of fraction height that holds space while the content is null.
            Spacer(
                modifier = Modifier.height(fraction)
            )
        }
    }
}

@Composable
private fun InnerHorizontalScroll(
    blueprint: HorizontalScrollBlockViewBlueprint,
    content: HorizontalScrollBlockViewBlueprint.Content,
    createItem: @Composable (blueprint: ViewBlueprint, modifier: Modifier) -> Unit
) {

    // Set true once by the LaunchedEffect below, after the first composition, because scrollState
    // is remembered and never changes. This moves alpha from 0 to 1, so the row fades in.
    var scrollInProgressChangedByAnimateScroll by remember {
        mutableStateOf(false)
    }

    val alpha = animateFloatAsState(targetValue = if (scrollInProgressChangedByAnimateScroll) 1f else 0f)

    val scrollState = rememberLazyListState()

    val parentState = LocalAtomScrollableContainerState.current

    // Window bounds of the LazyRow, written by onGloballyPositioned; Rect.Zero until the first
    // layout.
    var containerBounds by remember {
        mutableStateOf(Rect.Zero)
    }

    // Recreated whenever the row's measured window bounds change
    val state = remember(containerBounds) {
        derivedStateOf {
            HorizontalScrollContainerState(
                containerState = parentState,
                scrollState = scrollState,
                bounds = containerBounds
            )
        }
    }

    // Items see this row's state instead of the parent's, so nested blocks read bounds clipped to
    // both the row and the parent.
    CompositionLocalProvider(LocalAtomScrollableContainerState provides state.value) {
        LaunchedEffect(scrollState) {
            scrollInProgressChangedByAnimateScroll = true
        }

        // The remembered position callback keeps the modifier the same across recompositions. Each
        // change of bounds rebuilds the provided state.
        LazyRow(
            modifier = Modifier.alpha(alpha.value)
                .onGloballyPositioned(
                    remember {
                        { coordinates: LayoutCoordinates ->
                            containerBounds = coordinates.boundsInWindow()
                        }
                    }
                ),
            state = scrollState,
        ) {
            itemsIndexed(
                items = content.items,
                key = { index, _ -> index }
            ) { index, item: HorizontalScrollBlockViewBlueprint.Item ->
                if (index == 0) {
                    // The first item gets the left padding before it, and every later item gets
                    // dividerWidth, giving one divider between each pair.
                    Spacer(
                        modifier = Modifier.width(content.padding.left.composeDp)
                    )
                } else {
                    Spacer(
                        modifier = Modifier.width(blueprint.dividerWidth.composeDp)
                    )
                }

                // Width is a fraction of the row's width; for example, itemWidthFraction 0.8 on a
                // 400dp row gives 320dp.
                createItem(
                    item.blueprint,
                    Modifier.fillParentMaxWidth(fraction = content.itemWidthFraction).wrapContentHeight()
                )

                // Only the last item is followed by the right padding, so a single item gets both
                // paddings.
                if (index == content.items.size - 1) {
                    Spacer(
                        modifier = Modifier.width(content.padding.right.composeDp)
                    )
                }
            }
        }
    }
}
