/*
 * Checks RSA signatures on purchase data. verifyPurchase rejects empty input, then parses the
 * Base64 X.509 public key into an RSA PublicKey and delegates to verify. verify Base64-decodes the
 * signature and checks it against the UTF-8 bytes of signedData using SHA1withRSA. Bad signature
 * encoding, a failed match, an invalid key and signature errors all yield false. A malformed key
 * spec raises IOException, and a missing algorithm is rethrown as RuntimeException.
 */
package li.yapp.sdk.core.support

import android.util.Base64
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import kotlin.text.Charsets.UTF_8

@Instrumented
class BillingClientSecurity {
    companion object {
        private val LOG_TAG = "BillingClientSecurity"
    }
    
    fun verify(
        publicKey: PublicKey,
        signedData: String,
        signature: String
    ): Boolean {
        val signatureBytes: ByteArray
        try {
            // Malformed Base64 throws IllegalArgumentException, which is mapped to a false result
            // instead of propagating.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            LogInstrumentation.w(
                LOG_TAG,
                "Base64 decoding failed. " + e
            )
            return false
        }

        try {
            // A fresh Signature instance is created on every call, so concurrent verifications
            // share no verifier state.
            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
            signatureAlgorithm.initVerify(publicKey)
            // The text is hashed as UTF-8, so the same content encoded any other way would not
            // verify.
            signatureAlgorithm.update(signedData.toByteArray(UTF_8))
            if (!signatureAlgorithm.verify(signatureBytes)) {
                LogInstrumentation.w(
                    LOG_TAG,
                    "Signature verification failed."
                )
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            // A missing algorithm is a platform failure rather than a failed check, so it escapes
            // as an unchecked exception instead of returning false.
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            LogInstrumentation.w(
                LOG_TAG,
                "Invalid key specification."
            )
        } catch (e: SignatureException) {
            LogInstrumentation.w(
                LOG_TAG,
                "Signature exception. $e"
            )
        }

        return false
    }

    @Throws(IOException::class)
    fun verifyPurchase(
        base64PublicKey: String,
        signedData: String,
        signature: String
    ): Boolean {
        // Any single empty argument short-circuits to false before key parsing is attempted.
        if (signedData.isEmpty() || base64PublicKey.isEmpty() || signature.isEmpty()) {
            LogInstrumentation.w(
                LOG_TAG,
                "Purchase verification failed: missing data."
            )
            return false
        }
        val key: PublicKey
        try {
            key = KeyFactory.getInstance("RSA")
                .generatePublic(
                    X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT))
                )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val message =
                "Invalid key specification: $e"
            LogInstrumentation.w(LOG_TAG, message)
            throw IOException(message)
        }

        return verify(key, signedData, signature)
    }
}
