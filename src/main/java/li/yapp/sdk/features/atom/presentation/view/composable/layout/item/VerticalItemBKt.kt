/*
 * Renders a card that stacks an image above two text blocks, with all styling and content taken
 * from a VerticalItemBViewBlueprint. Container styling goes to AtomContainer, which wraps a
 * full-width column holding the image and texts. When the blueprint has a non-empty action, a
 * click sends a LinkAction event to the AtomInterface along with the blueprint's tracking data. A
 * private preview builds a sample blueprint and an interface that ignores events.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import android.net.Uri

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
fun VerticalItemB(modifier: Modifier, blueprint: VerticalItemBViewBlueprint, atomInterface: AtomInterface) {
    val background = blueprint.background
    // Vertical alignment is fixed to Top rather than read from the blueprint, so the column's
    // content starts at the top of the container.
    val verticalAlignment = VerticalAlignment.Top
    val border = blueprint.border
    val margin = blueprint.margin
    val padding = blueprint.padding
    val cornerRadius = blueprint.cornerRadius
    val elevation = blueprint.elevation
    // An empty action means the item is not clickable
    val blueprintAction = blueprint.action
    // Mapping the empty action to null lets one check below decide whether to pass a click
    // handler, and because action is a local val it is smart-cast to non-null inside the lambda.
    val action = if (blueprintAction != Action.EMPTY) blueprintAction else null
    AtomContainer(
        modifier = modifier,
        background = background,
        verticalAlignment = verticalAlignment,
        border = border,
        margin = margin,
        padding = padding,
        cornerRadius = cornerRadius,
        elevation = elevation,
        onClick = if (action != null) {
            {
                // The lambda reads the action and the tracking data only at click time; what the
                // event does is left to the AtomInterface implementation.
                atomInterface.event(AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking))
            }
        } else {
            // Passing null instead of an empty lambda means no click handler is given to the
            // container at all.
            null
        },
    ) {
        // wrapContentHeight lets the column's height follow the combined height of the image and
        // both texts.
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // The image margin is handed to AtomImage itself, while each text margin is applied as
            // modifier padding outside AtomText.
            AtomImage(
                Modifier.fillMaxWidth(),
                blueprint.imageUri,
                blueprint.imageAppearance,
                blueprint.imageViewMargin,
            )
            AtomText(
                Modifier.fillMaxWidth().padding(blueprint.textView1Margin),
                blueprint.text1Appearance,
                blueprint.text1,
            )
            // The second text always follows the first, so both texts are placed below the image
            // in blueprint order.
            AtomText(
                Modifier.fillMaxWidth().padding(blueprint.textView2Margin),
                blueprint.text2Appearance,
                blueprint.text2,
            )
        }
    }
}

/**
 * Builds one sample value for each blueprint argument, in constructor order.
 */
@Composable
private fun Preview() {
    val imageUri = Uri.parse("http://images.example/image.jpg")
    // The 16:9 ratio shapes the sample image area.
    val image = Image(0.3f, Ratio(16.0f, 9.0f), Image.TrimType.Circumscribed, true, -7829368)
    val text1Appearance = Text(Font(-256, 16.sp, 0), 4, 5)
    val text2Appearance = Text(Font(-256, 14.sp, 0), 2, 5)
    val backgroundUri = Uri.parse("http://images.example/background.jpg")
    val background = Background(-65536, backgroundUri)
    val border = Border(-16776961, RectDp(4.dp, 4.dp, 4.dp, 4.dp))
    // This action is not Action.EMPTY, so the preview card gets a click handler.
    val action = Action(Uri.parse("https://www.google.com"), "text/html")
    VerticalItemB(
        Modifier,
        VerticalItemBViewBlueprint(
            imageUri,
            image,
            "\u30c6\u30ad\u30b9\u30c81\u30c6\u30ad\u30b9\u30c81\u30c6\u30ad\u30b9\u30c81\u30c6\u30ad\u30b9\u30c81\u30c6\u30ad\u30b9\u30c81\u30c6\u30ad\u30b9\u30c81",
            text1Appearance,
            "\u30c6\u30ad\u30b9\u30c82\u30c6\u30ad\u30b9\u30c82\u30c6\u30ad\u30b9\u30c82\u30c6\u30ad\u30b9\u30c82\u30c6\u30ad\u30b9\u30c82\u30c6\u30ad\u30b9\u30c82",
            text2Appearance,
            RectDp.EMPTY,
            RectDp(6.dp, 6.dp, 6.dp, 6.dp),
            RectDp(0.dp, 0.dp, 0.dp, 0.dp),
            RectDp(0.dp, 10.dp, 0.dp, 0.dp),
            RectDp(0.dp, 10.dp, 0.dp, 0.dp),
            20.dp,
            background,
            border,
            10.dp,
            action,
            EventAnalytics("", ""),
        ),
        object : AtomInterface {
            // The empty body means clicks in the preview have no effect.
            override fun event(event: AtomInterface.Event) {
            }
        },
    )
}
