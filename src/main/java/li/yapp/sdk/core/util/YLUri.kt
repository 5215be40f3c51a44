package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.isHttpOrHttps
import li.yapp.sdk.core.extension.isYappli
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * An address with the checks the app makes on it: API host, API page, own host, exception host.
 */
open class YLUri(private val context: Context, uriString: String) {

    val uri: Uri = Uri.parse(uriString)

    val host: String? get() = uri.host

    val path: String? get() = uri.path

    val lastPathSegment: String? get() = uri.lastPathSegment

    /** Whether the address is on the API host. */
    fun isApiHost(): Boolean = uri.host != null && uri.host == YLAPIUtil.endpoint(context).host

    /** Whether the address is an API page ("/api/..." on the API host). */
    val isApi: Boolean
        get() = isApiHost() && (uri.path ?: "").startsWith("/api/")

    /** Whether the host is one of the hosts the app settings exempt from the host checks. */
    fun isExceptionHost(): Boolean {
        val host = uri.host ?: return false
        return context.resources.getStringArray(R.array.exception_hosts).any { it == host }
    }

    fun isHttpOrHttps(): Boolean = uri.isHttpOrHttps()

    fun isYappli(): Boolean = uri.isYappli()

    /**
     * Whether [url] has the same origin (scheme, host, port) and the same path as this address;
     * query, fragment and a trailing slash do not count.
     */
    fun isSameOriginAndPathOnAccountType(url: String): Boolean {
        val other = Uri.parse(url)
        return uri.scheme == other.scheme &&
            uri.host == other.host &&
            uri.port == other.port &&
            (uri.path ?: "").trimEnd('/') == (other.path ?: "").trimEnd('/')
    }

    fun getHttpUrl(): HttpUrl = uri.toString().toHttpUrl()

    fun buildUpon(): Uri.Builder = uri.buildUpon()

    override fun toString(): String = uri.toString()

    companion object {
        @JvmStatic
        fun from(context: Context, uriString: String): YLUri = YLUri(context, uriString)

        @JvmStatic
        fun from(context: Context, uri: Uri): YLUri = YLUri(context, uri.toString())
    }
}
