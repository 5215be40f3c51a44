/*
 * Renders one text tile of an atom layout from a ready-made blueprint. TextItemA hands the
 * blueprint's background, border, margin, padding, corner radius and elevation to AtomContainer
 * and puts a single AtomText inside it, pinned to the top. The text gets a second inset,
 * textViewMargin, applied as padding on top of the container's own padding. A click on an item
 * with a non-empty action becomes a LinkAction event sent through AtomInterface.event. Nothing
 * else is handled or stored here.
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
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.presentation.entity.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Same container setup as ImageItemA except for the content. The text and its appearance come from
 * the blueprint, and textViewMargin is applied last in the modifier chain, so it insets the text
 * within the area the size modifiers give it.
 */
@Composable
internal fun TextItemA(
    modifier: Modifier,
    blueprint: TextItemAViewBlueprint,
    atomInterface: AtomInterface
) {
    // The alignment is a fixed Top and is not read from the blueprint.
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
            // Built only when the action differs from Action.EMPTY by equals. The event carries
            // that action and the blueprint's tracking data, and the AtomInterface decides what
            // the click does.
            atomInterface.event(AtomInterface.Event.LinkAction(it, blueprint.actionEventTracking))
        } },
        content = {
            AtomText(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight()
                    .padding(blueprint.textViewMargin),
                textAppearance = blueprint.textAppearance,
                text = blueprint.text
            )
        }
    )
}

// region Preview
@Preview
@Composable
private fun Preview(){
    // Sample with textViewMargin set to RectDp.EMPTY, so only the container padding insets the
    // text. The non-empty action wires up a click handler.
    TextItemA(
        modifier = Modifier,
        blueprint = TextItemAViewBlueprint(
            text = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            textAppearance = Text(
                Font(Color.YELLOW, 16.sp, 0, null),
                4,
                5
            ),
            textViewMargin = RectDp.EMPTY,
            margin = RectDp(6.dp, 6.dp, 6.dp, 6.dp),
            padding = RectDp(10.dp, 0.dp, 0.dp, 0.dp),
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
            // Ignores every event, so clicks in the preview have no effect.
            override fun event(event: AtomInterface.Event) {}
        }
    )
}
// endregion
