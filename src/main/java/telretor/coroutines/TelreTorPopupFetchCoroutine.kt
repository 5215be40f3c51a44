/*
 * Fetches the popup feed through the launcher's use case, passing the URI as a string.
 */
package telretor.coroutines

import android.net.Uri
import li.yapp.sdk.features.telretor.view.TelreTorPopupLauncher

private suspend fun TelreTorPopupLauncher.fetchTelreTorPopup(uri: Uri) =
    useCase.fetchFeed(
        uri.toString(),
    )
