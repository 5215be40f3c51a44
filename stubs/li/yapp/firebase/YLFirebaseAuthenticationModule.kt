/*
 * Stand-in for the optional login module (Firebase Authentication), which is not in this build and
 * cannot run here. The accounts are the run's data: the stand-in API server serves each one as
 * firebase/accounts/<e-mail>.json ({"email", "password"}). Signing in fetches the account and
 * compares the password; the signed-in e-mail is kept in the app's preferences, as Firebase keeps
 * its session. Results come back on the main thread, as Firebase's listeners do.
 */
package li.yapp.firebase

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseAuthentication
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseResponse
import org.json.JSONObject

class YLFirebaseAuthenticationModule : YLFirebaseAuthentication() {

    override suspend fun isSignedIn(context: Context): Boolean = prefs(context).getString(KEY_EMAIL, null) != null

    override suspend fun getEmail(): String? = BaseApplication.getApplication()?.let { prefs(it).getString(KEY_EMAIL, null) }

    override fun signOut(result: (Boolean) -> Unit) {
        BaseApplication.getApplication()?.let { prefs(it).edit().remove(KEY_EMAIL).apply() }
        result(true)
    }

    override fun signIn(id: String, password: String, result: (YLFirebaseResponse) -> Unit) {
        val context = BaseApplication.getApplication() ?: return result(YLFirebaseResponse.Failed(null))
        thread(name = "firebase-auth-stand-in") {
            val response = try {
                val account = fetchAccount(context, id)
                if (account != null && account.optString("password") == password) {
                    prefs(context).edit().putString(KEY_EMAIL, id).apply()
                    YLFirebaseResponse.Success
                } else {
                    YLFirebaseResponse.Failed(IllegalArgumentException("INVALID_LOGIN_CREDENTIALS"))
                }
            } catch (e: Exception) {
                YLFirebaseResponse.Failed(e)
            }
            Handler(Looper.getMainLooper()).post { result(response) }
        }
    }

    override fun sendPasswordResetEmail(email: String, result: (YLFirebaseResponse) -> Unit) {
        val context = BaseApplication.getApplication() ?: return result(YLFirebaseResponse.Failed(null))
        thread(name = "firebase-auth-stand-in") {
            val response = try {
                if (fetchAccount(context, email) != null) {
                    YLFirebaseResponse.Success
                } else {
                    YLFirebaseResponse.Failed(IllegalArgumentException("EMAIL_NOT_FOUND"))
                }
            } catch (e: Exception) {
                YLFirebaseResponse.Failed(e)
            }
            Handler(Looper.getMainLooper()).post { result(response) }
        }
    }

    /** The account of the e-mail address, or null when there is none. */
    private fun fetchAccount(context: Context, email: String): JSONObject? {
        val url = YLAPIUtil.getAbsoluteUrl(context, "firebase/accounts/" + URLEncoder.encode(email, "UTF-8"))
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode == HttpURLConnection.HTTP_NOT_FOUND) return null
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("HTTP ${connection.responseCode}")
            }
            return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES = "firebase_auth_stand_in"
        private const val KEY_EMAIL = "email"
    }
}
