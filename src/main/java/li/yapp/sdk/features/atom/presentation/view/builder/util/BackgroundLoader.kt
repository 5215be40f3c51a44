/*
 * A view first gets its plain border-and-fill background at once. When an image URI is given, a
 * second background with the image follows from a coroutine in the caller's scope, so the view is
 * decorated before any load finishes and cancelling that scope drops a pending load.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.View
import androidx.annotation.ColorInt
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import javax.inject.Inject

/**
 * Gives a classic view the background of an atom box: the border colour under the fill colour
 * (inset by each side's border width), both with rounded corners, then the background image over
 * the fill once it has loaded.
 */
class BackgroundLoader @Inject constructor() {

    fun loadBackground(
        view: View,
        coroutineScope: CoroutineScope,
        @ColorInt backgroundColor: Int,
        imageUri: Uri,
        @ColorInt borderColor: Int,
        borderWidth: RectDp,
        cornerRadius: Dp,
    ) {
        val resources = view.resources
        val radius = cornerRadius.toPixel(resources)
        val insets = listOf(borderWidth.left, borderWidth.top, borderWidth.right, borderWidth.bottom)
            .map { it.toPixel(resources).toInt() }

        fun makeBackground(image: Drawable?): Drawable {
            val border = GradientDrawable().apply {
                setColor(borderColor)
                this.cornerRadius = radius
            }
            val fill = GradientDrawable().apply {
                setColor(backgroundColor)
                this.cornerRadius = radius
            }
            // listOfNotNull drops a null image, so the first pass builds two layers and the loaded
            // pass builds three.
            val layers = listOfNotNull(border, fill, image).toTypedArray()
            return LayerDrawable(layers).apply {
                // Layer 0, the border, stays full size, so its colour shows only in the strip the
                // inset leaves; for example, widths of 2, 0, 2 and 0 dp give a 2 dp band on the
                // left and right only, and the image is inset exactly like the fill.
                for (index in 1 until layers.size) {
                    setLayerInset(index, insets[0], insets[1], insets[2], insets[3])
                }
            }
        }

        view.background = makeBackground(null)
        // Uri.EMPTY means no image, so the plain background set above stays for good.
        if (imageUri == Uri.EMPTY) return
        coroutineScope.launch {
            val request = ImageRequest.Builder(view.context).data(imageUri).build()
            // A load that yields no drawable leaves the plain background in place.
            val image = view.context.imageLoader.execute(request).drawable ?: return@launch
            view.background = makeBackground(image)
        }
    }
}
