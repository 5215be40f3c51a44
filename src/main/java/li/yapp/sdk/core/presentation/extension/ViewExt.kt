/*
 * Small View helpers for outline clipping, a touch ripple, a search by exact class, animated
 * progress, and margins and padding. The RectDp variants convert each side to pixels and truncate
 * it to Int.
 */
package li.yapp.sdk.core.presentation.extension

import android.animation.ObjectAnimator
import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ProgressBar
import kotlin.reflect.KClass

/**
 * Viewを角丸に切り抜く
 *
 * @param radius 角丸の半径 (px)
 */
fun View.clipToRoundedCorner(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rounded rectangle uses the view's size at the moment the outline is built.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without this flag the outline only shapes shadows, and the content would not be clipped.
    clipToOutline = true
}

/**
 * タップしたときに波紋 (リップル) を表示する
 */
fun View.enableRippleEffect() {
    val outValue = TypedValue()
    // The ripple drawable comes from the theme's selectableItemBackground. It is set as the
    // foreground so that any background stays.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    foreground = context.getDrawable(outValue.resourceId)
    isClickable = true
}

/**
 * 子孫のViewのうち、クラスが [kClass] のものをすべて返す
 *
 * 見つかったViewの中はそれ以上探さない。
 */
fun ViewGroup.findDescendantsByClass(kClass: KClass<*>): List<View> {
    val result = mutableListOf<View>()
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        when {
            // This matches the exact runtime class, not subclasses. A matching ViewGroup is not
            // searched further, so matches nested inside it are not returned.
            child::class == kClass -> result.add(child)
            child is ViewGroup -> result.addAll(child.findDescendantsByClass(kClass))
        }
    }
    return result
}

/**
 * 進捗をアニメーションしながら更新する
 */
fun ProgressBar.updateProgressWithAnimation(progress: Int) {
    // Animates the "progress" property from its current value, for example from 30 to 80 over 200
    // ms.
    ObjectAnimator.ofInt(this, "progress", this.progress, progress).apply {
        duration = 200L
        start()
    }
}

/**
 * 外余白を設定する (layoutParams が MarginLayoutParams のときのみ)
 */
fun View.setMargin(margin: li.yapp.sdk.core.domain.util.RectDp) {
    // Views whose layout params have no margins are left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        margin.left.toPixel(resources).toInt(),
        margin.top.toPixel(resources).toInt(),
        margin.right.toPixel(resources).toInt(),
        margin.bottom.toPixel(resources).toInt(),
    )
    // Assigning layoutParams again requests a new layout, so the new margins take effect.
    layoutParams = params
}

/**
 * 外余白をピクセルで設定する (layoutParams が MarginLayoutParams のときのみ)
 */
fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

/**
 * 内余白を設定する
 */
fun View.setPadding(padding: li.yapp.sdk.core.domain.util.RectDp) {
    // toInt truncates each converted side, for example 10.7 px becomes 10.
    setPadding(
        padding.left.toPixel(resources).toInt(),
        padding.top.toPixel(resources).toInt(),
        padding.right.toPixel(resources).toInt(),
        padding.bottom.toPixel(resources).toInt(),
    )
}
