/*
 * Stand-in for the optional Omni7 module (the partner's web bridge), which is not in this build.
 * A plain bridge: set up with a context, it offers pages the JavaScript interface "omni7", whose
 * isReady() tells whether the module is set up; dispose ends that.
 */
package li.yapp.omni7

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import li.yapp.sdk.support.ModuleWebViewJavascriptInterface
import li.yapp.sdk.support.YLOmni7

class YLOmni7Module : YLOmni7 {
    private var context: Context? = null

    override fun setup(context: Context) {
        this.context = context.applicationContext
    }

    override fun dispose() {
        context = null
    }

    override fun getWebViewJavascriptInterface(webView: WebView): ModuleWebViewJavascriptInterface =
        ModuleWebViewJavascriptInterface(this, "omni7")

    @JavascriptInterface
    fun isReady(): Boolean = context != null
}
