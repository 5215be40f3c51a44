/*
 * A one-argument function whose behaviour depends on kind. Kinds 0 and 1 take a Boolean, then
 * enable or disable a LinearLayout while sliding it vertically. Any other kind takes a DrawScope
 * and draws the Border held in target as a rounded ring. offset is used in two ways: as the slide
 * distance in pixels for views, and as the corner radius in dp for the border.
 */
package app.form2

import android.widget.LinearLayout

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.presentation.view.composable.extension.drawDoubleRoundRect
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

/**
* View、DrawScope向けの処理をまとめるFunction
* */
class ViewOrBorderFunction(
    val offset: Float,
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 and 1 run the same code.
            0 -> {
                val enable = p1 as Boolean
                val view = target as LinearLayout
                // Acts only on a change, so repeating the same value does not restart the
                // animation.
                if (view.isEnabled != enable) {
                    view.isEnabled = enable
                    // Animates over 600 ms. Enabling returns the view to translation 0, and
                    // disabling moves it to offset; for example, with offset 120 a disabled view
                    // slides 120 px down.
                    view.animate().setDuration(600)
                        .translationY(if (enable) 0f else offset)
                }
            }
            1 -> {
                val enable = p1 as Boolean
                val view = target as LinearLayout
                if (view.isEnabled != enable) {
                    view.isEnabled = enable
                    view.animate().setDuration(600)
                        .translationY(if (enable) 0f else offset)
                }
            }
            else -> {
                // The ring is the full DrawScope size minus an inner rectangle that is inset by
                // each side's border width.
                val drawScope = p1 as DrawScope
                val border = target as Border
                // For example, at density 2 with a 200×100 px area and every width 2 dp, the inner
                // rectangle starts at (4, 4) and measures 192×92. Both corner radii are offset
                // converted from dp to px.
                with(drawScope) {
                    // 枠線の幅を除いた内側を抜いた角丸矩形を描く
                    drawDoubleRoundRect(
                        Color(border.color),
                        Offset.Zero,
                        size,
                        CornerRadius(
                            Dp(offset).composeDp.toPx(),
                            Dp(offset).composeDp.toPx(),
                        ),
                        Offset(
                            border.width.left.composeDp.toPx(),
                            border.width.top.composeDp.toPx(),
                        ),
                        Size(
                            size.width - border.width.left.plus(border.width.right).composeDp.toPx(),
                            size.height - border.width.top.plus(border.width.bottom).composeDp.toPx(),
                        ),
                    )
                }
            }
        }
    }
}
