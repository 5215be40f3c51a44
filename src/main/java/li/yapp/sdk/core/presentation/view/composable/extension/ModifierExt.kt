/*
 * Modifier helpers: one appends a modifier chosen by a boolean, and the other sizes an element,
 * clips it to a circle and fills it with a translucent color.
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.size

import li.yapp.sdk.R

import androidx.compose.foundation.shape.CircleShape

import androidx.compose.ui.draw.clip

/**
 * Both lambdas run on a fresh Modifier and the result is appended with then, so the default
 * ifFalse appends nothing.
 */
inline fun Modifier.conditional(condition: Boolean, ifTrue: Modifier.() -> Modifier, ifFalse: Modifier.() -> Modifier = { this }): Modifier {
    return if (condition) then(ifTrue(Modifier)) else then(ifFalse(Modifier))
}

@Composable
fun Modifier.zabuton(
    alpha: Float,
    elevation: Dp = 44.dp,
    baseColor: Color = colorResource(id = R.color.zabuton_base_background_color)
): Modifier = run {
    // size and clip come before background, so the fill is cut to a circle whose diameter is
    // elevation.
    val backgroundColor = baseColor.copy(alpha = alpha)
    this.size(elevation).clip(CircleShape)
        .background(color = backgroundColor, shape = RectangleShape)
}
