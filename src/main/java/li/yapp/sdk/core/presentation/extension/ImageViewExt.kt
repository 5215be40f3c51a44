/*
 * Loads an image from a URL into an ImageView with Glide. A null or empty URL cancels any pending
 * load and clears the image.
 */
package li.yapp.sdk.core.presentation.extension

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * URLの画像を読み込んで表示する (URLが空なら画像を消す)
 */
fun ImageView.loadImage(url: String?) {
    if (url.isNullOrEmpty()) {
        Glide.with(this).clear(this)
        setImageDrawable(null)
        return
    }
    Glide.with(this).load(url).into(this)
}

/**
 * URLの画像を、縦横比を無視してViewいっぱいに引き伸ばして表示する
 */
fun ImageView.urlFitXY(url: String?) {
    scaleType = ImageView.ScaleType.FIT_XY
    loadImage(url)
}
