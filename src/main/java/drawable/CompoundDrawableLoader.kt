/*
 * Loads up to four images by Uri through one shared loader, built with the given width and height,
 * and sets them as the TextView's start, top, end and bottom compound drawables.
 */
package drawable

import android.net.Uri
import android.widget.TextView
import app.ebook.reader.ActionAndScrollLambda
import kotlinx.coroutines.CoroutineScope

suspend fun loadCompoundDrawables(
    coroutineScope: CoroutineScope,
    view: TextView,
    startUri: Uri?,
    top: Uri?,
    end: Uri?,
    bottom: Uri?,
    width: Float?,
    height: Float?,
) {
    val loadWithSize: ActionAndScrollLambda =
        ActionAndScrollLambda(coroutineScope, view, width, height, 4)
    // Arguments run in order, so each image is awaited before the next one starts, and a null Uri
    // leaves that side empty.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
        startUri?.run { loadWithSize(startUri).await() },
        top?.run { loadWithSize(top).await() },
        end?.run { loadWithSize(end).await() },
        bottom?.run { loadWithSize(bottom).await() }
    )
}
