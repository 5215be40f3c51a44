/*
 * Exposes sign-in, sign-out, sign-in status and password reset as companion functions that forward
 * to one lazily created instance. That instance is built by reflection from a class looked up by
 * name, using its primary constructor, if the class exists and subclasses this type. Otherwise
 * this base class is used, and its methods report success at once without checking anything.
 */
package li.yapp.sdk.support

import android.content.Context
import android.util.Log
import androidx.annotation.CallSuper
import li.yapp.sdk.R
import kotlin.reflect.full.primaryConstructor

open class YLFirebaseAuthentication {

    companion object {

        val TAG = YLFirebaseAuthentication::class.simpleName

        private var instance:YLFirebaseAuthentication? = null

        /**
         * The instance is created on first use and then cached. A missing class, a missing
         * constructor, any exception while loading, or a result of another type all fall back to
         * the base class.
         */
        private fun getInstance():YLFirebaseAuthentication {

            if (null == instance) {
                instance = try {
                    val createAuthenticationClass:Class<*> =
                        Class.forName("li.yapp.firebase.YLFirebaseAuthenticationModule")

                    val callable = createAuthenticationClass.kotlin.primaryConstructor

                    callable?.call() as? YLFirebaseAuthentication ?: YLFirebaseAuthentication()


                } catch (e:Exception) {

                    YLFirebaseAuthentication()
                }
            }

            return instance!!
        }

        /**
         * 認証使用フラグ
         *  ログインモジュール系を使用可能に判断
         */
        fun isAuthEnabled(context: Context):Boolean {

            getInstance().apply {

                Log.d(TAG, "[isAuthEnabled] context=${context}")

                // The flag comes from a string resource and must equal "1" exactly.
                return context.getString(R.string.y4b_auth_enabled) == "1"
            }
        }

        /**
         * 認証ステータス
         */
        fun isSignedIn(context: Context, result:(isSignedIn:Boolean) -> Unit) {

            getInstance().isSignedIn(context, result)
        }

        /**
         * 認証処理
         */
        fun signIn(email:String, password:String, success:() -> Unit, failed:(e:Exception) -> Unit) {

            getInstance().signIn(email, password, success, failed)
        }

        /**
         * ログアウト処理
         */
        fun signOut(result:(isSuccess:Boolean) -> Unit) {

            getInstance().signOut(result)
        }

        /**
         * パスワード再発行
         */
        fun sendPasswordResetEmail(email:String, success:() -> Unit, failed:(e:Exception) -> Unit) {

            getInstance().sendPasswordResetEmail(email, success, failed)
        }
    }
    /**
     * 認証ステータス
     */
    @CallSuper
    open fun isSignedIn(context: Context, result:(isSignedIn:Boolean) -> Unit) {

        Log.d(TAG, "[isSignedIn] context=${context}")

        // The base version always reports the user as signed in.
        result.invoke(true)
    }

    /**
     * 認証処理
     */
    @CallSuper
    open fun signIn(email:String, password:String, success:() -> Unit, failed:(e:Exception) -> Unit) {

        Log.d(TAG, "[login] email=${email}, success=${success}, failed=${failed}")

        // Succeeds for any email and password, and failed is never called here.
        success.invoke()
    }

    /**
     * ログアウト処理
     */
    @CallSuper
    open fun signOut(result:(isSuccess:Boolean) -> Unit) {

        // The base version always reports sign-out as successful.
        result.invoke(true)
    }

    /**
     * パスワード再発行
     */
    @CallSuper
    open fun sendPasswordResetEmail(email:String, success:() -> Unit, failed:(e:Exception) -> Unit) {

        // Succeeds for any email, and failed is never called here.
        success.invoke()
    }

}
