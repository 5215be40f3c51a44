package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomNoImage
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeArrangementHorizontal
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * The points of a barcode card in its middle row, beside the third free text: the unit, an 8 dp
 * gap, then the number, on one baseline. The callers draw it right to left, so the margin and the
 * alignment are mirrored here to land where the appearance puts them.
 */
@Composable
fun RowScope.PointTextRowContent(
    barcode: PointCardBlockViewBlueprint.Item.Barcode,
    pointText: PointCardBlockViewBlueprint.PointText,
) {
    PointTextRow(
        modifier = Modifier.wrapContentHeight().weight(1f),
        pointText = pointText,
    )
}

/** The points of a QR code card, in a row of their own. */
@Composable
fun PointTextContent(
    qrCode: PointCardBlockViewBlueprint.Item.QRCode,
    pointText: PointCardBlockViewBlueprint.PointText,
) {
    PointTextRow(
        modifier = Modifier.fillMaxWidth(),
        pointText = pointText,
    )
}

@Composable
private fun PointTextRow(
    modifier: Modifier,
    pointText: PointCardBlockViewBlueprint.PointText,
) {
    val appearance = pointText.appearance
    Row(
        modifier = modifier.padding(appearance.margin.reverseHorizontal()),
        horizontalArrangement = appearance.alignment.reverse().composeArrangementHorizontal,
        verticalAlignment = Alignment.Top,
    ) {
        // The unit takes the number's colour and style; only its size is its own.
        Text(
            text = pointText.pointUnitText,
            modifier = Modifier.wrapContentWidth().alignByBaseline(),
            color = Color(appearance.text.font.color),
            fontSize = appearance.unitText.font.size.composeSp,
            fontStyle = appearance.text.font.fontStyle,
            fontWeight = appearance.text.font.fontWeight,
        )
        Spacer(Modifier.width(8.dp.composeDp))
        Text(
            text = pointText.pointText,
            modifier = Modifier.wrapContentWidth().alignByBaseline(),
            color = Color(appearance.text.font.color),
            fontSize = appearance.text.font.size.composeSp,
            fontStyle = appearance.text.font.fontStyle,
            fontWeight = appearance.text.font.fontWeight,
            textAlign = TextAlign.End,
        )
    }
}

private fun RectDp.reverseHorizontal(): RectDp = copy(left = right, right = left)

private fun HorizontalAlignment.reverse(): HorizontalAlignment = when (this) {
    HorizontalAlignment.Left -> HorizontalAlignment.Right
    HorizontalAlignment.Center -> HorizontalAlignment.Center
    HorizontalAlignment.Right -> HorizontalAlignment.Left
}

/**
 * What the signed-out card's image shows for each load state: nothing before it starts, a box of
 * the image's ratio while it loads, the image, or the no-image box when it cannot be loaded.
 */
@Composable
fun SubcomposeAsyncImageScope.NoLoginImageContent(
    image: PointCardBlockViewBlueprint.Item.NoLogin.Image,
) {
    val imageModifier = Modifier.shadow(
        image.appearance.elevation.composeDp,
        RoundedCornerShape(image.appearance.cornerRadius.composeDp),
        clip = true,
    )
    when (painter.state) {
        is AsyncImagePainter.State.Empty -> Unit
        is AsyncImagePainter.State.Loading -> if (LocalInspectionMode.current) {
            AtomNoImage(imageModifier, Color(image.appearance.noImageBackgroundColor), image.aspectRatio, null)
        } else {
            Spacer(Modifier.fillMaxWidth().aspectRatio(image.aspectRatio.widthRatio))
        }
        is AsyncImagePainter.State.Success -> SubcomposeAsyncImageContent(imageModifier)
        is AsyncImagePainter.State.Error -> AtomNoImage(
            imageModifier,
            Color(image.appearance.noImageBackgroundColor),
            image.aspectRatio,
            image.data.contentDescription,
        )
    }
}

/**
 * Where a free text stands in its box: at the side its alignment names, vertically centred. The
 * card's texts are placed in boxes, which take a two-way alignment.
 */
internal val HorizontalAlignment.composeAlignment: Alignment
    get() = when (this) {
        HorizontalAlignment.Left -> Alignment.CenterStart
        HorizontalAlignment.Center -> Alignment.Center
        HorizontalAlignment.Right -> Alignment.CenterEnd
    }
