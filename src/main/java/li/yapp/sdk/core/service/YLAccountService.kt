/*
 * Service that hands the Android account framework the binder of an authenticator built in
 * onCreate. onBind depends on onCreate having already run, since the lateinit field is unset until
 * then. The authenticator performs no real account work: addAccount and confirmCredentials return
 * null, and every other operation throws UnsupportedOperationException.
 */
package li.yapp.sdk.core.service

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

/**
 * Android端末のアカウント認証を提供するサービス
 * AbstractAccountAuthenticatorを継承したクラスをServiceで起動する
 *
 * @see AbstractAccountAuthenticator
 */
class YLAccountService : Service() {

    /**
     * サービスをバインドするときに呼ばれるメソッド
     * @return AuthenticatorのIBinder
     */
    override fun onBind(intent : Intent): IBinder = mAuthenticator.iBinder

    /**
     * サービスを使用開始する際に呼ばれるメソッド
     *
     */
    override fun onCreate() {
        // Built in onCreate, where the service is already a usable Context for the authenticator.
        mAuthenticator = Authenticator(context = this)
    }

    /**
     * サービスを終了する際に呼ばれるメソッド
     *
     */
    override fun onDestroy() {}

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var mAuthenticator: Authenticator

    /**
     * Inner class, so each instance keeps a reference to the owning service.
     */
    inner class Authenticator(context: Context): AbstractAccountAuthenticator(context) {

        override fun addAccount(
            accountAuthenticatorResponse: AccountAuthenticatorResponse,
            accountType: String,
            authTokenType: String,
            requiredFeatures: Array<out String>,
            options: Bundle
        ): Bundle? {
            // No account is created, and no result bundle is returned.
            return null
        }

        override fun confirmCredentials(
            accountAuthenticatorResponse: AccountAuthenticatorResponse,
            account: Account,
            options: Bundle
        ): Bundle? {
            // Credentials are not checked; the caller gets null.
            return null
        }

        override fun editProperties(accountAuthenticatorResponse: AccountAuthenticatorResponse, accountType: String): Bundle? {
            // This and the remaining overrides throw, so a client requesting these operations
            // through the account framework receives an exception.
            throw UnsupportedOperationException()
        }

        override fun getAuthToken(
            accountAuthenticatorResponse: AccountAuthenticatorResponse,
            account: Account,
            authTokenType: String,
            options: Bundle
        ): Bundle {
            throw UnsupportedOperationException()
        }

        override fun getAuthTokenLabel(authTokenType: String): String {
            throw UnsupportedOperationException()
        }

        override fun hasFeatures(
            accountAuthenticatorResponse: AccountAuthenticatorResponse,
            account: Account,
            features: Array<out String>
        ): Bundle {
            throw UnsupportedOperationException()
        }

        override fun updateCredentials(
            accountAuthenticatorResponse: AccountAuthenticatorResponse,
            account: Account,
            authTokenType: String,
            options: Bundle
        ): Bundle {
            throw UnsupportedOperationException()
        }
    }

    companion object
}
