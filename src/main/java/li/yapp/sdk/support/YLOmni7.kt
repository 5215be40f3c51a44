/*
 * Exposes an optional module through static calls: each companion function gets the instance from
 * loadModule and forwards to it. When no module can be built, the call is skipped and
 * getWebViewJavascriptInterface yields null.
 */
package li.yapp.sdk.support

import kotlin.reflect.full.primaryConstructor
import android.content.Context
import android.webkit.WebView

interface YLOmni7 {

    fun dispose()

    fun getWebViewJavascriptInterface(webView: WebView): ModuleWebViewJavascriptInterface?

    fun setup(context: Context)

    companion object {

        private var cached: YLOmni7? = null

        // Returns the cached module, or loads it by reflection and caches it when found
        private fun loadModule(): YLOmni7? = cached ?: (try {
            val cls = Class.forName("li.yapp.omni7.YLOmni7Module").kotlin

            cls.primaryConstructor?.call() as? YLOmni7
        } catch (e: Exception) {
            // A failed lookup caches nothing, so every later call tries the reflection again.
            null
        })?.also { cached = it }

        fun dispose() {
            loadModule()?.dispose()
        }

        fun getWebViewJavascriptInterface(webView: WebView) = loadModule()?.getWebViewJavascriptInterface(webView)

        fun setup(context: Context) {
            loadModule()?.setup(context)
        }
    }
}
