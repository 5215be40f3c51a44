/*
 * Parses the url string into a Uri, then shows that screen as a popup through the dispatcher, with
 * the fragment as options.
 */
package app.action

import android.net.Uri
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.routing.NativeActionDispatcher
import screen.Activity2

suspend fun urlPopupCoroutine(
    dispatcher: NativeActionDispatcher,
    target: Activity2,
    url: String,
    option: YLBaseFragment,
) {
    val uri = Uri.parse(url)
    NativeActionDispatcher.showScreenAsPopup(dispatcher, target, uri, option)
}
