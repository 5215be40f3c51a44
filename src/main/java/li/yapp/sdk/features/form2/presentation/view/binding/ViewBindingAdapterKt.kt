/*
 * Builds view backgrounds from a shape appearance description and installs them through a data
 * binding adapter. setBackgroundShape keeps one global layout listener per view in a tag. Each
 * time that listener runs, it builds a fresh StateListDrawable from the focused/selected and
 * default appearances via createDrawable. createDrawable makes a filled, optionally stroked
 * GradientDrawable, sets its radii through applyCornerRadius, and adds an underline layer when one
 * is requested. Percent radii depend on the view's size, so they are computed from the current
 * bounds or deferred to the next layout change.
 */
package li.yapp.sdk.features.form2.presentation.view.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewTreeObserver

import androidx.databinding.BindingAdapter

import java.util.EnumSet

import kotlin.math.min

import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance

/**
 * With every corner selected, one uniform radius is set. Otherwise cornerRadii takes an x/y pair
 * per corner, in the order top-left, top-right, bottom-right, bottom-left. For example, {TopLeft}
 * at 8f gives [8,8,0,0,0,0,0,0], and an empty set squares every corner.
 */
fun applyCornerRadius(
    drawable: GradientDrawable,
    corners: EnumSet<BackgroundShapeAppearance.Corner>,
    pixelValue: Float
) {
    if (corners.containsAll(EnumSet.allOf(BackgroundShapeAppearance.Corner::class.java))) {
        drawable.cornerRadius = pixelValue
    } else {
        drawable.cornerRadii = floatArrayOf(
            if (corners.contains(BackgroundShapeAppearance.Corner.TopLeft)) pixelValue else 0f,
            if (corners.contains(BackgroundShapeAppearance.Corner.TopLeft)) pixelValue else 0f,
            if (corners.contains(BackgroundShapeAppearance.Corner.TopRight)) pixelValue else 0f,
            if (corners.contains(BackgroundShapeAppearance.Corner.TopRight)) pixelValue else 0f,
            if (corners.contains(BackgroundShapeAppearance.Corner.BottomRight)) pixelValue else 0f,
            if (corners.contains(BackgroundShapeAppearance.Corner.BottomRight)) pixelValue else 0f,
            if (corners.contains(BackgroundShapeAppearance.Corner.BottomLeft)) pixelValue else 0f,
            if (corners.contains(BackgroundShapeAppearance.Corner.BottomLeft)) pixelValue else 0f
        )
    }
}

private fun createDrawable(
    appearance: BackgroundShapeAppearance,
    view: View
): Drawable {
    val drawable = GradientDrawable()

    var result = drawable as Drawable
    drawable.color = ColorStateList.valueOf(appearance.color)
    // A zero width or a transparent border color leaves the shape without a stroke.
    if (appearance.border.width > 0 && appearance.border.color != Color.TRANSPARENT) {
        drawable.setStroke(appearance.border.width, appearance.border.color)
    }
    if (appearance.cornerRadius.isSet) {
        when (val cornerRadius = appearance.cornerRadius) {
            is BackgroundShapeAppearance.CornerRadius.Pixel -> {
                applyCornerRadius(
                    drawable,
                    appearance.corners,
                    cornerRadius.value
                )
            }
            is BackgroundShapeAppearance.CornerRadius.Percent -> {
                // A percent radius scales half the shorter side minus the border width, with
                // integer division done before toFloat. For example, a 100x61 view with border 4
                // gives (61-4)/2 = 28, so a value of 0.5 yields 14f. Before layout the size is
                // unknown, so the calculation waits for a layout change.
                if (view.isLaidOut && !view.isLayoutRequested) {
                    applyCornerRadius(
                        drawable,
                        appearance.corners,
                        cornerRadius.value * ((min(
                            view.height,
                            view.width
                        ) - appearance.border.width) / 2).toFloat()
                    )
                } else {
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first so it fires only once, then
                            // mutates the drawable, which may already be installed as the
                            // background.
                            view.removeOnLayoutChangeListener(this)
                            applyCornerRadius(
                                drawable,
                                appearance.corners,
                                (appearance.cornerRadius as BackgroundShapeAppearance.CornerRadius.Percent).value * ((min(
                                    view.height,
                                    view.width
                                ) - appearance.border.width) / 2).toFloat()
                            )
                        }
                    })
                }
            }
        }
    }

    // Layer 0 is inset at the bottom by the underline width, so the fill ends above it. Layer 1 is
    // a stroke-only shape pushed out by that width on the left, top and right, which leaves only
    // its bottom edge inside the bounds as the underline.
    if (appearance.underline.width > 0 && appearance.underline.color != Color.TRANSPARENT) {
        result =
            LayerDrawable(arrayOf(drawable, GradientDrawable().apply {
                setStroke(
                    appearance.underline.width,
                    appearance.underline.color
                )
            })).apply {
                setLayerInset(0, 0, 0, 0, appearance.underline.width)
                setLayerInset(
                    1,
                    -appearance.underline.width,
                    -appearance.underline.width,
                    -appearance.underline.width,
                    0
                )
            }
    }
    return result
}

/**
 * Either attribute may be bound alone because requireAll is false, and a missing one arrives as
 * null.
 */
@BindingAdapter(value = ["appearance", "appearance_selected_focused"], requireAll = false)
fun View.setBackgroundShape(
    defaultAppearance: BackgroundShapeAppearance? = null,
    stateAppearance: BackgroundShapeAppearance? = null
) {
    //GlobalLayoutListener が残っていれば削除
    val viewSetBackgroundShapeOnGlobalLayoutListener =
        R.id.viewSetBackgroundShapeOnGlobalLayoutListener
    (getTag(viewSetBackgroundShapeOnGlobalLayoutListener) as? ViewTreeObserver.OnGlobalLayoutListener)?.let {
        // Dropping the listener stored by the previous call keeps rebinding from stacking
        // listeners that would overwrite the new background.
        viewTreeObserver.removeOnGlobalLayoutListener(it)
    }
    setTag(viewSetBackgroundShapeOnGlobalLayoutListener, null)

    if (defaultAppearance == null && stateAppearance == null) {
        background = null
    } else {
        //非同期レイアウトが終わった時に呼ばれるリスナー
        val afterLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //これが動いているときの View は非同期レイアウト及びオフセットが計算済み
                //ただし、(0,0,0,0)の可能性もあり
                val drawable = StateListDrawable()

                // One drawable serves both focused and selected. StateListDrawable picks the first
                // matching entry, so the default with its empty state set must come last, or it
                // would match every state. With only a state appearance, nothing shows when
                // neither state is active.
                stateAppearance?.let { state ->
                    val stateDrawable = createDrawable(state, this@setBackgroundShape)

                    drawable.addState(
                        intArrayOf(android.R.attr.state_focused),
                        stateDrawable
                    )
                    drawable.addState(
                        intArrayOf(android.R.attr.state_selected),
                        stateDrawable
                    )
                }
                defaultAppearance?.let { default ->
                    drawable.addState(
                        intArrayOf(),
                        createDrawable(default, this@setBackgroundShape)
                    )
                }
                this@setBackgroundShape.background = drawable
            }
        }
        // The listener stays registered, so every global layout rebuilds and reassigns the
        // background and recomputes percent radii from the current size. It is also run once right
        // away so that a background appears before the next layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(afterLayoutListener)

        //一回目を済ませて、リスナーを保持し次回同じリスナーを呼べるようにする
        setTag(viewSetBackgroundShapeOnGlobalLayoutListener, afterLayoutListener)
        afterLayoutListener.onGlobalLayout()
    }
}
