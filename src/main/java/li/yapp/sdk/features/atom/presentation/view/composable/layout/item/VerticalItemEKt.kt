/*
 * Draws one list item as a styled container holding three stacked text blocks. The blueprint
 * supplies every visual setting of the container and, for each text, its string, appearance and
 * margin. A tap is turned into a LinkAction event and handed to the AtomInterface, unless the
 * blueprint's action equals Action.EMPTY. The preview at the end builds a sample blueprint and
 * pairs it with an interface that ignores events.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import android.graphics.Color
import android.net.Uri

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * The caller's modifier goes only to the outer container; the inner column and texts build their
 * own modifiers from scratch.
 */
@Composable
fun VerticalItemE(
    modifier: Modifier,
    blueprint: VerticalItemEViewBlueprint,
    atomInterface: AtomInterface
) {
    // Vertical alignment is fixed to Top here rather than read from the blueprint, so the text
    // column sits at the container's top edge.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        outsideSpacing = blueprint.margin,
        spacing = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        action = blueprint.action.takeIf { it != Action.EMPTY }?.let {
            {
                // The event carries both the chosen action and the blueprint's tracking data, so
                // the receiver has what it needs for navigation and analytics in one call. If the
                // action equals Action.EMPTY, takeIf yields null and the container gets a null
                // action instead of this lambda.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(it, blueprint.actionEventTracking)
                )
            }
        },
    ) {
        // The column takes the container's full width, and wrapContentHeight lets its height
        // follow the combined height of the three texts.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // The texts appear in the order text1, text2, text3 from top to bottom. Each margin is
            // applied through the RectDp padding extension.
            AtomText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(blueprint.textView1Margin),
                textAppearance = blueprint.text1Appearance,
                textAppearanceParam = blueprint.text1
            )

            // Same layout as the first text, but it reads the second margin, appearance and
            // string.
            AtomText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(blueprint.textView2Margin),
                textAppearance = blueprint.text2Appearance,
                textAppearanceParam = blueprint.text2
            )

            // Third text, last in the column. Its margin works the same way as the two above.
            AtomText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(blueprint.textView3Margin),
                textAppearance = blueprint.text3Appearance,
                textAppearanceParam = blueprint.text3
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    VerticalItemE(
        modifier = Modifier,
        blueprint = VerticalItemEViewBlueprint(
            text1 = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            text1Appearance = Text(
                font = Font(Color.YELLOW, 16.sp, 0),
                lineCount = 4,
                maxLineCount = 5
            ),
            text2 = "テキスト2テキスト2テキスト2テキスト2テキスト2テキスト2",
            text2Appearance = Text(
                font = Font(Color.YELLOW, 14.sp, 0),
                lineCount = 2,
                maxLineCount = 5
            ),
            text3 = "テキスト3テキスト3テキスト3テキスト3テキスト3テキスト3",
            text3Appearance = Text(
                font = Font(Color.YELLOW, 12.sp, 0),
                lineCount = 2,
                maxLineCount = 5
            ),
            RectDp.EMPTY,
            RectDp(6.dp, 6.dp, 6.dp, 6.dp),
            RectDp(0.dp, 0.dp, 0.dp, 0.dp),
            RectDp(0.dp, 10.dp, 0.dp, 0.dp),
            RectDp(0.dp, 10.dp, 0.dp, 0.dp),
            20.dp,
            background = Background(
                color = Color.RED,
                backgroundImageUri = Uri.parse("http://assets.example/background.jpg")
            ),
            border = Border(
                color = Color.BLUE,
                width = RectDp(4.dp, 4.dp, 4.dp, 4.dp)
            ),
            10.dp,
            action = Action(
                uri = Uri.parse("https://www.google.com"),
                mimeType = "text/html"
            ),
            actionEventTracking = EventAnalytics("", "")
        ),
        atomInterface = object : AtomInterface {
            // Events are dropped, so a tap in the preview changes nothing.
            override fun event(event: AtomInterface.Event) {}
        }
    )
}
