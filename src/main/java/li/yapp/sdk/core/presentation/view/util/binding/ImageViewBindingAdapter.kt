/*
 * Binding adapters for ImageView: imageUrl hands the URL to the project's loadImage extension, and
 * imageResourceId shows a drawable resource.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import li.yapp.sdk.core.presentation.extension.loadImage as loadImageFromUrl

/** URLの画像を表示する */
@BindingAdapter("imageUrl")
fun ImageView.loadImage(url: String?) {
    loadImageFromUrl(url)
}

/** 画像リソースを表示する (0 なら画像を消す) */
@BindingAdapter("imageResourceId")
fun ImageView.setImageResourceId(resourceId: Int) {
    // A resource id of 0 means no image, so the drawable is removed outright rather than looked
    // up.
    if (resourceId == 0) setImageDrawable(null) else setImageResource(resourceId)
}
