/*
 * AES helpers. The byte-array methods run CBC with an IV, or the provider's default AES
 * transformation, and return an empty array when any input is null or empty. The string methods
 * use only the default transformation with UTF-8 keys and URL-safe, unwrapped Base64, do not read
 * their iv argument, and turn a GeneralSecurityException into null. keyFilter is separate, so
 * callers must fit the key to 16 characters themselves before calling the string methods.
 */
package li.yapp.sdk.model

import android.util.Base64

import java.security.GeneralSecurityException

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class YLSecurity {

    //鍵の長さが足りない場合ここでAESアルゴリズム仕様の長さに調整
    fun keyFilter(key: String): String {
        // For example, "abc" gets 13 spaces appended to reach length 16, and a 20-character key is
        // cut to its first 16. Length counts characters, so the UTF-8 key is 16 bytes only when
        // every character encodes as a single byte.
        when(key.length){
            in 0..15 -> {
                var returnKey = key
                for(i in 0 until 16 - key.length) {
                    returnKey += " "
                }
                return returnKey
            }
            16 -> {
                return key
            }
            else -> {
                return key.substring(0, 16)
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    fun encrypt(keySrc: ByteArray?, ivSrc: ByteArray?, rawData: ByteArray?): ByteArray {
        var encData: ByteArray? = ByteArray(0)
        // Cipher.init rejects a key that is not 16, 24 or 32 bytes and a CBC IV that is not 16
        // bytes, throwing a GeneralSecurityException to the caller.
        if (keySrc != null && ivSrc != null && rawData != null && keySrc.isNotEmpty() && ivSrc.isNotEmpty() && rawData.isNotEmpty()) {
            val key = SecretKeySpec(keySrc, "AES")
            val iv = IvParameterSpec(ivSrc)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            encData = cipher.doFinal(rawData)
        }
        // The `!!` cannot fail, because encData starts as an empty array and doFinal never returns
        // null.
        return encData!!
    }

    @Throws(GeneralSecurityException::class)
    fun encryptECB(keySrc: ByteArray?, rawData: ByteArray?): ByteArray {
        var encData: ByteArray? = ByteArray(0)
        if (keySrc != null && rawData != null && keySrc.isNotEmpty() && rawData.isNotEmpty()) {
            val key = SecretKeySpec(keySrc, "AES")
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            encData = cipher.doFinal(rawData)
        }
        return encData!!
    }

    @Throws(GeneralSecurityException::class)
    fun decrypt(keySrc: ByteArray?, ivSrc: ByteArray?, encData: ByteArray?): ByteArray {
        var rawData: ByteArray? = ByteArray(0)
        if (keySrc != null && ivSrc != null && encData != null && keySrc.isNotEmpty() && ivSrc.isNotEmpty() && encData.isNotEmpty()) {
            val key = SecretKeySpec(keySrc, "AES")
            val iv = IvParameterSpec(ivSrc)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            rawData = cipher.doFinal(encData)
        }
        return rawData!!
    }

    @Throws(GeneralSecurityException::class)
    fun decryptECB(keySrc: ByteArray?, encData: ByteArray?): ByteArray {
        var rawData: ByteArray? = ByteArray(0)
        if (keySrc != null && encData != null && keySrc.isNotEmpty() && encData.isNotEmpty()) {
            val key = SecretKeySpec(keySrc, "AES")
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, key)
            // A wrong key or corrupted input usually fails here with BadPaddingException, which is
            // a GeneralSecurityException.
            rawData = cipher.doFinal(encData)
        }
        return rawData!!
    }

    fun encrypt(key: String, iv: String?, rawData: String): String? {
        try {
            return Base64.encodeToString(encryptECB(key.toByteArray(charset("UTF-8")), rawData.toByteArray(charset("UTF-8"))), Base64.NO_WRAP or Base64.URL_SAFE)
        } catch (e: GeneralSecurityException) {
            // The message is discarded, and control falls through to return null.
            e.message
        }

        return null
    }

    fun decrypt(key: String, iv: String?, encData: String?): String? {
        try {
            // Malformed Base64 throws IllegalArgumentException, which this catch does not handle.
            val rawData = decryptECB(key.toByteArray(charset("UTF-8")), Base64.decode(encData, Base64.NO_WRAP or Base64.URL_SAFE))
            // An empty decryption result is reported as null, the same as a failure.
            return if (rawData.isNotEmpty()) rawData.toString(charset("UTF-8")) else null

        } catch (e: GeneralSecurityException) {
            e.message
        }

        return null
    }

    companion object {
        private val TAG = "YLSecurity"
    }
}
