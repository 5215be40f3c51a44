/*
 * Renders a video item with three parts: a mediator bound to the blueprint's block, a pooled
 * ExoPlayer loaded for the video URI, and an AtomContainer hosting the video renderer. One
 * MutableState holds the player and is shared by the loader, the renderer and
 * VideoItemADisposable. When the URI changes or the item leaves composition, VideoItemADisposable
 * returns the player to the pool and removes it from the mediator. onActiveChanged is a modifier
 * that reports when an element becomes visible in the window or stops being visible.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.media3.exoplayer.ExoPlayer
import app.atom.render.VideoItemAComposable
import app.atom.render.VideoSourceLoader
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.core.domain.util.RectDp

@Composable
fun VideoItemA(
    modifier: Modifier,
    blueprint: VideoItemAViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    playerMediatorFactory: VideoPlayerMediator.Factory,
    atomInterface: AtomInterface
) {
    // Retrieve or create a VideoPlayerMediator, bound to the block
    val playerMediator = remember(blueprint.block) { playerMediatorFactory.instanceForBlock(blueprint.block) }.apply {
        // This is set outside remember, so each recomposition passes the current play type to the
        // same mediator.
        videoPlayType = blueprint.appearance.videoPlayType
    }

    // The value is null until a player is stored, and dispose sets it back to null.
    val container = remember { mutableStateOf<ExoPlayer?>(null) }
    // The context is read here because the LaunchedEffect body runs as a coroutine, and
    // composition locals cannot be read there.
    val context = LocalContext.current

    // Load the player for the video URI
    LaunchedEffect(blueprint.videoUri) {
        // The effect is keyed on videoUri, so a new URI cancels this load and starts another one.
        VideoSourceLoader(
            blueprint = blueprint,
            pool = exoPlayerInstancePool,
            context = context,
            state = container,
        ).load()
    }

    // It uses the same key as the load, so a URI change or leaving composition releases whatever
    // player the container holds.
    DisposableEffect(blueprint.videoUri) {
        VideoItemADisposable(
            state = container,
            pool = exoPlayerInstancePool,
            mediator = playerMediator
        )
    }

    val itemModifier = modifier.semantics(mergeDescendants = true) { }

    // Margin is fixed at RectDp.EMPTY, while the other spacing comes from the appearance. onClick
    // is null when the action is Action.EMPTY.
    AtomContainer(
        modifier = itemModifier,
        background = blueprint.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.appearance.border,
        margin = RectDp.EMPTY,
        padding = blueprint.appearance.padding,
        cornerRadius = blueprint.appearance.cornerRadius,
        elevation = blueprint.appearance.shadow,
        onClick = blueprint.action.takeUnless { it == Action.EMPTY }?.let {
            { atomInterface.event(AtomInterface.Event.DidTapItem(blueprint = blueprint, action = it)) }
        },
    ) {
        // The renderer is invoked with the container's content scope as its receiver and with the
        // current composer.
        VideoItemAComposable(
            blueprint,
            container,
            playerMediator
        ).invoke(this, currentComposer, 0)
    }
}

// Calls onActiveChanged whenever the element becomes visible in the window or stops being visible.
internal fun Modifier.onActiveChanged(onActiveChanged: (Boolean) -> Unit): Modifier = composed {
    // isActive starts as null, so the first positioning always fires the callback, even when the
    // result is false.
    var isActive by remember { mutableStateOf<Boolean?>(null) }
    onGloballyPositioned { coordinates ->
        val active = coordinates.isAttached && coordinates.boundsInWindow().height > 0f
        // The callback fires only on a change. For example, heights 120, 80 and 0 in a row report
        // true once and then false once.
        if (active != isActive) {
            isActive = active
            onActiveChanged(active)
        }
    }
}
