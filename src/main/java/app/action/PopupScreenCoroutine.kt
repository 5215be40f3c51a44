/*
 * Shows the screen for the given uri as a popup by passing every argument on to the dispatcher.
 */
package app.action

import android.net.Uri
import li.yapp.sdk.routing.NativeActionDispatcher
import screen.Activity2
import screen.FragmentBase

suspend fun popupScreenCoroutine(
    dispatcher: NativeActionDispatcher,
    target: Activity2,
    uri: Uri,
    options: FragmentBase,
) {
    NativeActionDispatcher.showScreenAsPopup(dispatcher, target, uri, options)
}
