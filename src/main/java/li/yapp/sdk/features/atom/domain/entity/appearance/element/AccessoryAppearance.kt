package li.yapp.sdk.features.atom.domain.entity.appearance.element

import androidx.compose.ui.unit.DpSize
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * Look of an accessory (a small label box on an item): where it sits ([position], inside the
 * content or outside it), its box, and its text with the text's vertical place in the box.
 */
data class AccessoryAppearance<P : AccessoryAppearance.Position>(
    val position: P,
    val size: Size,
    val margin: RectDp,
    val padding: RectDp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val elevation: Dp,
    val text: Text,
    val textVerticalPosition: VerticalAlignment,
) {
    /** Fixed size of the accessory box. */
    data class Size(val width: Dp, val height: Dp) {
        fun composeDpSize(): DpSize = DpSize(width.composeDp, height.composeDp)
    }

    sealed interface Position {
        /** Drawn over the content, at a corner or an edge midpoint. */
        enum class Inner : Position {
            TopLeft,
            TopCenter,
            TopRight,
            Right,
            Left,
            BottomRight,
            BottomCenter,
            BottomLeft,
        }

        /** Drawn beside the content, which shrinks to make room. */
        enum class Outer : Position {
            TopLeft,
            TopCenter,
            TopRight,
            Right,
            Left,
            BottomRight,
            BottomCenter,
            BottomLeft,
        }
    }
}
