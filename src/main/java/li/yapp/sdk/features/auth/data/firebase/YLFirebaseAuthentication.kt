/*
 * Forwards every sign-in call to a login module loaded by class name at run time, or, when none
 * can be created, to this class's own open methods, which act as if nobody can sign in. Each
 * companion function uses one instance chosen on first use, so a module works by overriding the
 * methods below.
 */
package li.yapp.sdk.features.auth.data.firebase

import android.content.Context

/**
 * ログインモジュール (Firebase Authentication) への窓口
 *
 * ログインモジュール li.yapp.firebase.YLFirebaseAuthenticationModule が組み込まれていれば、
 * その実装に処理を任せる。組み込まれていなければログインする手段がないので、
 * 未ログイン (メールアドレスなし) として扱う (認証が有効なアプリはログイン画面から先へ進まない)。
 */
open class YLFirebaseAuthentication {

    companion object {
        private const val MODULE_CLASS_NAME = "li.yapp.firebase.YLFirebaseAuthenticationModule"

        /**
         * Lazy, so the lookup runs once: a missing class or failing constructor is caught, a
         * non-subclass fails the safe cast, and either way the base instance is used.
         */
        private val instance: YLFirebaseAuthentication by lazy {
            try {
                Class.forName(MODULE_CLASS_NAME).getDeclaredConstructor().newInstance()
                    as? YLFirebaseAuthentication
            } catch (e: Exception) {
                null
            } ?: YLFirebaseAuthentication()
        }

        /**
         * ログインしているかを返す
         */
        suspend fun isSignedIn(context: Context): Boolean = instance.isSignedIn(context)

        /**
         * ログインユーザのメールアドレスを返す
         */
        suspend fun getEmail(): String? = instance.getEmail()

        /**
         * サインアウトし、成否を result に通知する
         */
        fun signOut(result: (Boolean) -> Unit) = instance.signOut(result)

        /**
         * ID とパスワードでログインし、結果を result に通知する
         */
        fun signIn(id: String, password: String, result: (YLFirebaseResponse) -> Unit) =
            instance.signIn(id, password, result)

        /**
         * パスワード再設定メールを送り、結果を result に通知する
         */
        fun sendPasswordResetEmail(email: String, result: (YLFirebaseResponse) -> Unit) =
            instance.sendPasswordResetEmail(email, result)
    }

    open suspend fun isSignedIn(context: Context): Boolean = false

    open suspend fun getEmail(): String? = null

    /**
     * With nothing signed in, signing out counts as done and reports success at once.
     */
    open fun signOut(result: (Boolean) -> Unit) {
        result(true)
    }

    /**
     * Sign-in and reset mail always fail without a module, each reporting Failed with an
     * IllegalStateException.
     */
    open fun signIn(id: String, password: String, result: (YLFirebaseResponse) -> Unit) {
        result(YLFirebaseResponse.Failed(IllegalStateException("no login module")))
    }

    open fun sendPasswordResetEmail(email: String, result: (YLFirebaseResponse) -> Unit) {
        result(YLFirebaseResponse.Failed(IllegalStateException("no login module")))
    }
}
