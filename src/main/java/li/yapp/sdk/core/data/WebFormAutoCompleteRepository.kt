/*
 * Stores web-form autocomplete field values keyed by page URL and looks them up for a page. Query
 * strings are stripped before both saving and loading, so pages differing only by query share one
 * entry. Fields can arrive as a list, as a JSON object of string pairs, or from setting items, and
 * all three paths end in the list-based saveFields. Loading scans the stored keys and returns the
 * fields of the first key that matches.
 */
package li.yapp.sdk.core.data

import android.content.Context
import android.net.Uri
import com.google.gson.reflect.TypeToken
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteSetting
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLUri

class WebFormAutoCompleteRepository(
    private val context: Context,
    private val dataSource: WebFormAutoCompleteDataStoreDataSource,
) {
    suspend fun saveFields(
        url: String,
        fields: List<WebFormAutoCompleteField>,
    ) {
        // remove query option
        val cleanUrl =  Uri.parse(url)
            .buildUpon()
            .clearQuery()
            .build()
            .toString()

        dataSource.writeFields(
            url = cleanUrl,
            webFormAutoCompletes = fields
        )
    }

    suspend fun saveFields(
        url: String,
        json: String
    ) {
        // An anonymous TypeToken subclass keeps the generic Map<String, String> type available to
        // Gson at runtime.
        val typeToken = object : TypeToken<Map<String, String>>() {}.type
        val map = YLGsonUtil.gson().fromJson<Map<String, String>>(json, typeToken)

        val fields = map.map { WebFormAutoCompleteField(it.key, it.value) }
        saveFields(url, fields)
    }

    suspend fun loadFields(url: String): List<WebFormAutoCompleteField> {
        // remove query option
        val cleanUrl =  Uri.parse(url).buildUpon().clearQuery().build().toString()

        val data = dataSource.read()
        // Keys are tried in the map's iteration order. Each key first gets the YLUri
        // same-origin-and-path check and then a case-sensitive prefix test, and the first key
        // passing either one wins.
        data.keys.forEach {
            val ylUri = YLUri(context, it)
            if (ylUri.isSameOriginAndPathOnAccountType(cleanUrl)) {
                return data.getOrDefault(it, emptyList())
            }
            if (cleanUrl.startsWith(it, false)) {
                return data.getOrDefault(it, emptyList())
            }
        }
        return emptyList()
    }

    suspend fun removeAll() {
        dataSource.removeAll()
    }

    suspend fun saveSettings(settings: List<WebFormAutoCompleteSetting.Item>) {
        // Each item is saved with its own writeFields call, in list order, even when several items
        // share a target URL.
        settings.forEach { item ->
            val fields = item.fields.map {
                WebFormAutoCompleteField(it.itemKey, it.value)
            }
            saveFields(item.targetUrl, fields)
        }
    }

    companion object
}
