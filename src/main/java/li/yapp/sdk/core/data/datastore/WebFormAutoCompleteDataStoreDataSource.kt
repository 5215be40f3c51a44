/*
 * Persists web-form autocomplete fields per URL in one DataStore whose whole content is a map from
 * URL to field list. The secondary constructor builds that store from a file named
 * "web_form_autocomplete" using the given serializer. Each write goes through updateData, which
 * passes the current map to innerWriteFields or innerRemoveAll and stores the map they return.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.firstOrNull
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField

class WebFormAutoCompleteDataStoreDataSource(
    private val dataStore: DataStore<Map<String, @JvmSuppressWildcards List<WebFormAutoCompleteField>>>
) {
    constructor(
        applicationContext: Context,
        serializer: WebFormAutoCompleteSerializer
    ) : this(
        getDefaultDataStore(
            applicationContext,
            serializer,
        )
    )

    /**
     * 読み込み
     */
    suspend fun read(): Map<String, List<WebFormAutoCompleteField>> =
        dataStore.data.firstOrNull() ?: emptyMap()

    /**
     * URLに対応する入力候補を書き込む
     */
    suspend fun writeFields(
        url: String,
        webFormAutoCompletes: List<WebFormAutoCompleteField>
    ) {
        dataStore.updateData {
            innerWriteFields(url, it, webFormAutoCompletes)
        }
    }

    /**
     * Replaces the whole list stored for url instead of merging into it. For example, {"a": [x],
     * "b": [z]} with url "a" and fields [y] gives {"a": [y], "b": [z]}.
     */
    fun innerWriteFields(
        url: String,
        data: Map<String, List<WebFormAutoCompleteField>>,
        fields: List<WebFormAutoCompleteField>
    ): Map<String, List<WebFormAutoCompleteField>> {
        val mutableMap = data.toMutableMap()
        mutableMap[url] = fields
        return mutableMap.toMap()
    }

    /**
     * 全消去
     */
    suspend fun removeAll() {
        // The current content is ignored, and an empty map replaces it.
        dataStore.updateData { innerRemoveAll() }
    }

    fun innerRemoveAll(): Map<String, List<WebFormAutoCompleteField>> = mutableMapOf()

    companion object {
        /**
         * 初期化処理
         */
        private fun getDefaultDataStore(
            context: Context,
            serializer: WebFormAutoCompleteSerializer
        ): DataStore<Map<String, List<WebFormAutoCompleteField>>> =
            DataStoreFactory.create(
                serializer = serializer,
                produceFile = {
                    context.preferencesDataStoreFile("web_form_autocomplete")
                }
            )
    }
}
