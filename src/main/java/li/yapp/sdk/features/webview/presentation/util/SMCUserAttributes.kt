/*
 * Mutable holder pairing a subscriber key with string attributes, kept by @Keep.
 */
package li.yapp.sdk.features.webview.presentation.util

import androidx.annotation.Keep

@Keep
data class SMCUserAttributes(
    var subscriberKey: String = "",
    var attributes: Map<String, String> = HashMap(),
)
