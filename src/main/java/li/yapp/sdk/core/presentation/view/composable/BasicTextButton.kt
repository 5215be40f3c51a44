/*
 * Provides text buttons in three sizes, each of which calls SizedTextButton, which fills
 * BasicTextButton, a flat material Button. The size fixes the minimum height, the corner radius
 * and the default font size. A fontSize from the caller replaces the default only when it is
 * specified. An optional icon half the button's height sits before the text, tinted with iconColor
 * or else the text color. When disabled, only the background dims; text and icon keep their
 * explicit colors.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

/**
 * 文言ボタンの土台
 *
 * 角丸の背景 (と枠線) の上に [content] を横に並べる。押せないときは半透明にする。
 */
@Composable
fun BasicTextButton(
    modifier: Modifier = Modifier,
    height: Dp,
    enabled: Boolean = true,
    buttonColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // A null buttonColor gives a transparent background, which stays transparent when disabled,
    // since 0 × 0.5 = 0. An opaque color (alpha 1) drops to alpha 0.5 when disabled.
    val backgroundColor = buttonColor ?: Color.Transparent
    // The height is a minimum, so the button can grow taller. The radius is half of it, giving
    // round ends at minimum height: for example, 44dp gives 22dp. A border is drawn only when a
    // color is given and the width is above 0dp. All five elevations are 0dp, so pressing casts no
    // shadow.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = height),
        enabled = enabled,
        shape = RoundedCornerShape(height / 2),
        border = if (borderColor != null && borderWidth > 0.dp) BorderStroke(borderWidth, borderColor) else null,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = backgroundColor.copy(alpha = backgroundColor.alpha * 0.5f),
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
        content = content,
    )
}

/** 高さ 36dp、文字 13sp の文言ボタン */
@Composable
fun SmallTextButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    textColor: Color = Color.White,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    buttonColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    onClick: () -> Unit,
) = SizedTextButton(
    modifier, 36.dp, 13.sp, buttonText, textColor, enabled, icon, iconColor,
    buttonColor, borderColor, borderWidth, fontSize, fontWeight, onClick,
)

/** 高さ 44dp、文字 15sp の文言ボタン */
@Composable
fun MediumTextButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    textColor: Color = Color.White,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    buttonColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    onClick: () -> Unit,
) = SizedTextButton(
    modifier, 44.dp, 15.sp, buttonText, textColor, enabled, icon, iconColor,
    buttonColor, borderColor, borderWidth, fontSize, fontWeight, onClick,
)

/** 高さ 52dp、文字 17sp の文言ボタン */
@Composable
fun LargeTextButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    textColor: Color = Color.White,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    buttonColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    onClick: () -> Unit,
) = SizedTextButton(
    modifier, 52.dp, 17.sp, buttonText, textColor, enabled, icon, iconColor,
    buttonColor, borderColor, borderWidth, fontSize, fontWeight, onClick,
)

/**
 * All three sizes pass through here. defaultFontSize is used only when the caller leaves fontSize
 * unspecified.
 */
@Composable
private fun SizedTextButton(
    modifier: Modifier,
    height: Dp,
    defaultFontSize: TextUnit,
    buttonText: String,
    textColor: Color,
    enabled: Boolean,
    icon: Painter?,
    iconColor: Color?,
    buttonColor: Color?,
    borderColor: Color?,
    borderWidth: Dp,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    onClick: () -> Unit,
) {
    // Icon, spacer and text go into the Button's row content in this order.
    BasicTextButton(
        modifier = modifier,
        height = height,
        enabled = enabled,
        buttonColor = buttonColor,
        borderColor = borderColor,
        borderWidth = borderWidth,
        onClick = onClick,
    ) {
        // The icon is height / 2 square: 18dp, 22dp or 26dp for the small, medium and large sizes.
        // The 8dp spacer is added only when an icon is present.
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(height / 2),
                tint = iconColor ?: textColor,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // A MediumTextButton without fontSize shows 15sp text. The weight defaults to Bold, and
        // text too long for one line ends in an ellipsis.
        Text(
            text = buttonText,
            color = textColor,
            fontSize = if (fontSize.isUnspecified) defaultFontSize else fontSize,
            fontWeight = fontWeight ?: FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
