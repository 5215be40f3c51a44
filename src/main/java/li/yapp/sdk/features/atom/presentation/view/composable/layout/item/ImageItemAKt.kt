/*
 * Renders one image tile of an atom layout from a ready-made blueprint. ImageItemA passes the
 * blueprint's background, border, margin, padding, corner radius and elevation straight to
 * AtomContainer and puts a single AtomImage inside it, pinned to the top. A click is not handled
 * here: it becomes a LinkAction event sent through AtomInterface.event. No state is kept, so the
 * output depends only on the blueprint and the interface passed in.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.presentation.entity.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomImage
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Reads every value from the blueprint on each composition. The caller's modifier goes to the
 * container, while the image gets its own fresh modifier that fills the container's width and lets
 * the image keep its measured height.
 */
@Composable
internal fun ImageItemA(
    modifier: Modifier,
    blueprint: ImageItemAViewBlueprint,
    atomInterface: AtomInterface
) {
    // The alignment is a fixed Top rather than a blueprint value, so image items differ only in
    // what the blueprint sets.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        // No click handler when the item has no action
        onClick = blueprint.action.let { if(it != Action.EMPTY) it else null }?.let { {
            // The lambda holds the action that passed the equals check against Action.EMPTY. An
            // action equal to EMPTY yields null, so the container gets no handler. The blueprint's
            // tracking data goes along unchanged in the same event, and where it leads is up to
            // the AtomInterface.
            atomInterface.event(AtomInterface.Event.LinkAction(it, blueprint.actionEventTracking))
        } },
        content = {
            AtomImage(
                modifier = Modifier.fillMaxSize().wrapContentHeight(),
                uri = blueprint.imageUri,
                appearance = blueprint.imageAppearance
            )
        }
    )
}

// region Preview
@Preview
@Composable
private fun Preview(){
    // Sample blueprint with a non-empty action, so the preview container is built with a click
    // handler.
    ImageItemA(
        modifier = Modifier,
        blueprint = ImageItemAViewBlueprint(
            imageUri = Uri.parse("http://cdn.example/image.jpg"),
            imageAppearance = Image(
                aspectRatio = 0.5f,
                ratio = Ratio(16f, 9f),
                trimType =  Image.TrimType.Circumscribed,
                isVisible = true,
                placeholderColor = Color.GRAY
            ),
            margin = RectDp.EMPTY,
            padding = RectDp(6.dp, 6.dp, 6.dp, 6.dp),
            cornerRadius = 20.dp,
            background = Background(
                placeholderColor = Color.RED,
                imageUri = Uri.parse("http://cdn.example/background.jpg")
            ),
            border = Border(
                color = Color.BLUE,
                width = RectDp(4.dp, 4.dp, 4.dp, 4.dp)
            ),
            elevation = 10.dp,
            action = Action(
                destinationUri = Uri.parse("https://www.google.com"),
                destinationType = "text/html"
            ),
            actionEventTracking = EventAnalytics("", ""),
        ),
        atomInterface = object: AtomInterface {
            // Drops every event, so clicks in the preview do nothing.
            override fun event(event: AtomInterface.Event) {}
        }
    )
}
// endregion
