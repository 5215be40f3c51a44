/*
 * Builds an oval drawable tinted with a color resource at a chosen opacity, for placing behind
 * icons over images.
 */
package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import li.yapp.sdk.R
import kotlin.math.roundToInt

/**
 * アイコンまわりの描画の補助
 */
object IconUtil {

    /**
     * 画像の上に置くアイコンの下に敷く、丸い座布団 (背景) を作る
     *
     * @param alpha 座布団の不透明度 (0.0〜1.0)
     */
    @JvmStatic
    fun createZabuton(context: Context, alpha: Float): Drawable {
        val baseColor = ContextCompat.getColor(context, R.color.zabuton_base_background_color)
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // Alpha is clamped to 0..1, scaled to 0..255 and replaces the color's own alpha: 0.5
            // gives 128, 1.5 gives 255.
            setColor(ColorUtils.setAlphaComponent(baseColor, (alpha.coerceIn(0f, 1f) * 255).roundToInt()))
        }
    }
}
