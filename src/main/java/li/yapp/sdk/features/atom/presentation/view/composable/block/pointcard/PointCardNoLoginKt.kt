/*
 * Renders the point card block shown when the user is not logged in. AtomContainer draws the
 * blueprint's background, border, margin, padding, corner radius and elevation, with content
 * pinned to the top, and inside it the helpers below stack an image, a message and two buttons.
 * Each helper returns early when its part is marked hidden, so a hidden part emits nothing and
 * takes no space. Clicks reach the AtomInterface as events, and the image or a button is only
 * wired to a click when its action reports hasAction.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
public fun PointCardNoLogin(
    modifier: Modifier,
    blueprint: PointCardBlockViewBlueprint.Item.NoLogin,
    atomInterface: AtomInterface,
    ): Unit = AtomContainer(
    modifier = modifier,
    background = blueprint.background,
    verticalAlignment = VerticalAlignment.Top,
    border = blueprint.border,
    margin = blueprint.margin,
    padding = blueprint.padding,
    cornerRadius = blueprint.cornerRadius,
    elevation = blueprint.elevation,
) {
    // A column: image, message, then the two buttons, always in that order.
    Column {
        renderImage(blueprint.image, atomInterface)
        renderMessage(blueprint.message)
        renderButton(blueprint.button1, atomInterface)
        renderButton(blueprint.button2, atomInterface)
    }
}

@SuppressLint("ComposableNaming")
@Composable
private fun renderButton(
    button: PointCardBlockViewBlueprint.Item.NoLogin.Button,
    atomInterface: AtomInterface,
    ) {
    // A hidden button returns before emitting anything, so the column leaves no gap for it.
    if (button.hidden) return
    // Uri.EMPTY is passed as the icon source for every button built here.
    AtomButton(
        modifier = Modifier.fillMaxWidth(1f),
        appearance = button.appearance,
        label = button.text,
        iconImageUri = Uri.EMPTY,
        onClick = if (button.action.hasAction) {
            { atomInterface.event(AtomInterface.Event.ActionButtonClickedEvent(button)) }
        }
        else {
            // With no action, a null handler is passed instead of a no-op lambda, so AtomButton
            // receives no click callback at all.
            null
        },
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun renderImage(
    image: PointCardBlockViewBlueprint.Item.NoLogin.Image,
    atomInterface: AtomInterface,
    ) {
    if (image.appearance.hidden) return
    // Padding is applied before clickable, so the margin sits outside the clickable region and
    // taps on it send no event.
    val imageModifier = Modifier.fillMaxWidth(1f).wrapContentHeight()
        .padding(image.appearance.margin)
        .run {
            if (image.action.hasAction) {
                clickable { atomInterface.event(AtomInterface.Event.NoLoginImageClickedEvent(image)) }
            }
            else {
                // Without an action the modifier chain is returned unchanged, so the image gets no
                // click handling.
                this
            }
        }
    // The request uses the current composition's Context, loads image.data.uri and enables a
    // crossfade.
    val imageRequestBuilder = ImageRequest.Builder(LocalContext.current)
    imageRequestBuilder.data(image.data.uri)
    imageRequestBuilder.crossfade(true)
    // FillWidth scales the image to the full width, and wrapContentHeight lets its height follow
    // from the scaled aspect ratio.
    SubcomposeAsyncImage(
        model = imageRequestBuilder.build(),
        contentDescription = image.data.contentDescription,
        modifier = imageModifier,
        contentScale = ContentScale.FillWidth,
    ) {
        // The content slot passes drawing of the image to NoLoginImageContent, which receives the
        // whole image blueprint.
        NoLoginImageContent(image)
    }
}

@Composable
private fun renderMessage(message: PointCardBlockViewBlueprint.Item.NoLogin.Message) {
    // A hidden message returns early and adds no margin box.
    if (message.hidden) return
    // textMargin is applied as padding on an outer Box, so it surrounds the text instead of
    // becoming part of the AtomText.
    Box(
        modifier = Modifier.padding(message.textMargin),
    ) {
        AtomText(
            modifier = Modifier.fillMaxWidth(1f),
            appearance = message.appearance,
            text = message.text,
        )
    }
}
