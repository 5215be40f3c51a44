/*
 * Loads an image by Uri through the Glide support helper and suspends until the callback resumes
 * the continuation with the drawable, which may be null.
 */
package drawable

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.TextView
import kotlin.coroutines.suspendCoroutine
import li.yapp.sdk.core.presentation.extension.TextViewStartDrawableCallback
import li.yapp.sdk.support.YLGlideSupport

suspend fun loadStartDrawable(
    view: TextView,
    uri: Uri,
    width: Float?,
    height: Float?,
): Drawable? = suspendCoroutine { continuation ->
    YLGlideSupport.with(view.context)
        .load(uri.toString(), TextViewStartDrawableCallback(continuation, view, width, height))
}
