package li.yapp.sdk.core.extension

import android.net.Uri
import li.yapp.sdk.core.util.YLAPIUtil

private val OWN_HOST_SUFFIXES = listOf("vendor.example", "vendor-app.example", "vendor-io.example")

/** Whether the address uses http or https. */
fun Uri.isHttpOrHttps(): Boolean = scheme == "http" || scheme == "https"

/** Whether the address is on one of the service's own hosts (its sites or the API host). */
fun Uri.isYappli(): Boolean {
    val host = host ?: return false
    return host == YLAPIUtil.currentHost() || OWN_HOST_SUFFIXES.any { host == it || host.endsWith(".$it") }
}

/** Whether the address is an API page ("/api/..." on the API host). */
val Uri.isApi: Boolean
    get() = host != null && host == YLAPIUtil.currentHost() && (path ?: "").startsWith("/api/")
