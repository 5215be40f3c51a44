/*
 * Stores the URL-to-fields map as Gson JSON, encrypted with a Tink AES256-GCM AEAD. Its keyset is
 * kept in app shared preferences and wrapped by an Android Keystore master key. readFrom decrypts
 * and parses, while writeTo converts and encrypts. Both share one lazily built AEAD, so key setup
 * happens on first use.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.Serializer
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AeadFactory
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.util.YLGsonUtil
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException

class WebFormAutoCompleteSerializer(private val appContext: Context) :
    Serializer<Map<String, List<WebFormAutoCompleteField>>> {

    override val defaultValue: Map<String, List<WebFormAutoCompleteField>> = mutableMapOf()

    /**
     * [InputStream] で読み込んだデータをマップ型に直す
     */
    override suspend fun readFrom(
        input: InputStream
    ): Map<String, List<WebFormAutoCompleteField>> {
        val encryptedBytes = input.readBytes()
        return try {
            // Decryption uses no associated data, which matches encrypt in writeTo. A failure in
            // decryption or parsing yields an empty map instead of an error.
            val decryptedString = encryptionAead.value.decrypt(encryptedBytes, null)
            val listType = object : TypeToken<Map<String, List<WebFormAutoCompleteField>>>() {}.type
            YLGsonUtil.gson().fromJson<Any>(String(decryptedString), listType) as Map<String, List<WebFormAutoCompleteField>>
        } catch (e: Exception) {
            // The exception is reported as handled before the empty map is returned.
            NewRelic.recordHandledException(e)
            mutableMapOf()
        }
    }

    /**
     * マップ型データをJsonに変換して[OutputStream]に書き込む
     */
    @Throws(GeneralSecurityException::class)
    override suspend fun writeTo(
        t: Map<String, List<WebFormAutoCompleteField>>,
        output: OutputStream
    ) {
        val string = YLGsonUtil.gson().toJson(t)
        val encryptData = try {
            encryptionAead.value.encrypt(string.toByteArray(), null)
        } catch (e: Exception) {
            // 失敗した場合はキーセットを破棄して再度暗号化を試みる
            appContext.getSharedPreferences(WEB_FORM_AUTOCOMPLETE_MASTER_KEY_PREFERENCE, Context.MODE_PRIVATE)
                .edit()
                .remove(WEB_FORM_AUTOCOMPLETE_MASTER_KEYSET)
                .apply()
            // If this second attempt also throws, the exception propagates out of writeTo and the
            // write fails.
            encryptionAead.value.encrypt(string.toByteArray(), null)
        }
        // The blocking stream write runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            output.write(encryptData) // 暗号化されたデータを保管する
        }
    }

    /**
     * 暗号化に使用するAead
     */
    private val encryptionAead = lazy {
        // Tink knows the AEAD key templates only once they are registered.
        AeadConfig.register()
        val keyTemplate = KeyTemplates.get("AES256_GCM")
        // The keyset is read from the named preferences file and entry, or generated there if it
        // is absent. The master key URI points into the Android Keystore.
        val config = AndroidKeysetManager.Builder()
            .withSharedPref(
                appContext,
                WEB_FORM_AUTOCOMPLETE_MASTER_KEYSET,
                WEB_FORM_AUTOCOMPLETE_MASTER_KEY_PREFERENCE
            )
            .withKeyTemplate(keyTemplate)
            .withMasterKeyUri("${AndroidKeystoreKmsClient.PREFIX}web_form_autocomplete_master_key")
            .build()
            .keysetHandle
        AeadFactory.getPrimitive(config)
    }

    companion object {
        /**
         * Names the shared-preferences file that holds the keyset. On an encryption failure,
         * writeTo removes the keyset entry from this file.
         */
        private const val WEB_FORM_AUTOCOMPLETE_MASTER_KEY_PREFERENCE =
            "web_form_autocomplete_master_key_preference"
        private const val WEB_FORM_AUTOCOMPLETE_MASTER_KEYSET = "web_form_autocomplete_master_keyset"
    }
}
