package li.yapp.sdk.core.presentation.extension

import androidx.compose.ui.graphics.Color

/**
 * この色を [alpha] の不透明度で白の上に重ねたときの色 (不透明) を返す
 */
fun Color.alphaBlending(alpha: Float): Color = Color(
    red = red * alpha + (1f - alpha),
    green = green * alpha + (1f - alpha),
    blue = blue * alpha + (1f - alpha),
    alpha = 1f,
)

/**
 * "#RRGGBB" / "#AARRGGBB" (or a colour name Android knows) を色にする; 読めない文字列は例外になる
 */
fun Color.Companion.parse(colorString: String): Color =
    Color(android.graphics.Color.parseColor(colorString))
