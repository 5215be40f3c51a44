package li.yapp.sdk.support

/**
 * A JavaScript interface an optional module adds to a web view: the object [obj] that pages call,
 * under the name [interfaceName] (see WebView.addJavascriptInterface).
 */
data class ModuleWebViewJavascriptInterface(
    val obj: Any,
    val interfaceName: String,
)
