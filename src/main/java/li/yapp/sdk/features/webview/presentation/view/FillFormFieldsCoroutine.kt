/*
 * Fills saved autocomplete values into a page's input fields by running one JavaScript snippet per
 * field in the web view. Stored fields for the URL are kept only if their key is in itemKeys. Each
 * key and value is then encoded and wrapped in Base64 so it can sit inside a single-quoted JS
 * string. The script decodes both and sets the value of the input whose name matches the key.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.util.Base64
import android.webkit.WebView
import java.net.URLEncoder
import java.util.regex.Pattern
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import org.apache.commons.text.StringEscapeUtils

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun fillFormFields(
    baseWebViewClient: YLCustomDetailFragment.BaseWebViewClient,
    url: String,
    itemKeys: ArrayList<String>,
    webView: WebView
) =
    baseWebViewClient.repository.loadFields(url)
        .filter { field -> itemKeys.firstOrNull { it == field.itemKey }?.isNotEmpty() ?: false }
        .map {
            WebFormAutoCompleteField(
                Base64.encodeToString(
                    Pattern.compile("\"").matcher(StringEscapeUtils.escapeHtml4(it.itemKey)).replaceAll("\\\\\"")
                        .toByteArray(), Base64.DEFAULT
                ),
                Base64.encodeToString(
                    Pattern.compile("\\+").matcher(URLEncoder.encode(it.value, "UTF-8")).replaceAll("%20")
                        .toByteArray(), Base64.DEFAULT
                )
            )
        }.filter { it.itemKey.isNotEmpty() && it.value.isNotEmpty() }
        .forEach { field ->
            webView.loadUrl(
                "\n" +
                        "                        javascript:(function(){\n" +
                        "                            var key = atob('${field.itemKey}');\n" +
                        "                            var data = decodeURIComponent(atob('${field.value}'));\n" +
                        "                            var el = document.querySelector('input[name=\"'+key+'\"]');\n" +
                        "                            if(el) {\n" +
                        "                                el.value = data;\n" +
                        "                            }\n" +
                        "                        })();\n" +
                        "                        "
            )
        }
