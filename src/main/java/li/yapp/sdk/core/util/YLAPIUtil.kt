package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri
import android.os.Build

/**
 * Where the app's API lives. The host is a setting kept in SharedPreferences (a launch link may set
 * it, see SplashViewModel); with none stored the app talks to [DEFAULT_HOST].
 */
object YLAPIUtil {
    private const val PREFERENCES_NAME = "api_host_preferences"
    private const val KEY_HOST = "host"
    private const val DEFAULT_SCHEME = "https"
    const val DEFAULT_HOST = "host.example"
    private const val ICON_PATH = "static/2x/icon/"
    private const val SELECTED_ICON_SUFFIX = "-selected"

    /** Scheme, port (-1 for the scheme's default) and host of the API. */
    data class Endpoint(val scheme: String, val port: Int, val host: String) {
        val baseUrl: String
            get() = if (port < 0) "$scheme://$host/" else "$scheme://$host:$port/"
    }

    @Volatile
    private var lastEndpoint: Endpoint? = null

    /**
     * Stores the API host; an empty value goes back to the default. The value may carry a scheme
     * and a port ("http://127.0.0.1:8080"); without a scheme https is used.
     */
    @JvmStatic
    fun setHostToSharedPreferences(context: Context, host: String) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_HOST, host)
            .apply()
        lastEndpoint = parse(host)
    }

    @JvmStatic
    fun endpoint(context: Context): Endpoint {
        val stored = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString(KEY_HOST, null)
        return parse(stored.orEmpty()).also { lastEndpoint = it }
    }

    /** The absolute URL of a path on the API host, e.g. "api/tabbar". */
    @JvmStatic
    fun getAbsoluteUrl(context: Context, path: String): String =
        endpoint(context).baseUrl + path.removePrefix("/")

    /** The URL of a tab icon file on the API host. */
    @JvmStatic
    fun getIconPath(iconName: String): String =
        currentEndpoint().baseUrl + ICON_PATH + iconName.removePrefix("/")

    /** The URL of the selected variant of a tab icon ("name-selected.png"). */
    @JvmStatic
    fun getSelectedIconPath(iconName: String): String {
        val dot = iconName.lastIndexOf('.')
        val selected = if (dot > 0) {
            iconName.substring(0, dot) + SELECTED_ICON_SUFFIX + iconName.substring(dot)
        } else {
            iconName + SELECTED_ICON_SUFFIX
        }
        return getIconPath(selected)
    }

    /** Whether the URL is web content of the app's own host (a custom tab); its other API links are app screens. */
    @JvmStatic
    fun isWebViewLink(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        val endpoint = endpoint(context)
        return uri.host == endpoint.host && (uri.path ?: "").startsWith("/api/tab/custom/")
    }

    /** The part the app adds to a web view's user agent. */
    @JvmStatic
    fun getUserAgent(context: Context): String {
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        return "${context.packageName}/${versionName ?: "0"} (Android ${Build.VERSION.RELEASE})"
    }

    /** The API host last read or set (the default host before any). */
    @JvmStatic
    fun currentHost(): String = currentEndpoint().host

    private fun currentEndpoint(): Endpoint = lastEndpoint ?: parse("")

    private fun parse(value: String): Endpoint {
        if (value.isEmpty()) return Endpoint(DEFAULT_SCHEME, -1, DEFAULT_HOST)
        val uri = Uri.parse(if (value.contains("://")) value else "$DEFAULT_SCHEME://$value")
        return Endpoint(uri.scheme ?: DEFAULT_SCHEME, uri.port, uri.host ?: DEFAULT_HOST)
    }
}
