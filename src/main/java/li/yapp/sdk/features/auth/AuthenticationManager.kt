/*
 * Exposes auth status, email and sign-out to callers, gating the signed-in check on a string
 * resource and delegating the rest to YLFirebaseAuthentication.
 */
package li.yapp.sdk.features.auth

import android.content.Context

import li.yapp.sdk.R
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseAuthentication

class AuthenticationManager(
    private val context: Context,
) {
    /**
     * y4b_auth_enabled が "1" なら true を返す
     */
    fun isAuthEnabled(): Boolean {
        // Any other resource value, including "true", counts as disabled.
        return context.getString(R.string.y4b_auth_enabled) == "1"
    }

    /**
     * ログインしているかを返す
     * 認証が無効なときは常に true を返す
     */
    suspend fun isSignedIn(): Boolean {
        return if (isAuthEnabled()) YLFirebaseAuthentication.isSignedIn(context) else true
    }

    /**
     * ログインユーザのメールアドレスを返す
     */
    suspend fun getEmail(): String? {
        // Unlike isSignedIn, this does not check isAuthEnabled.
        return YLFirebaseAuthentication.getEmail()
    }

    /**
     * サインアウトし、結果を result に通知する
     */
    fun signOut(result: Function1<Boolean, Unit>) {
        // The outcome arrives only through the callback.
        YLFirebaseAuthentication.signOut(result)
    }
}
