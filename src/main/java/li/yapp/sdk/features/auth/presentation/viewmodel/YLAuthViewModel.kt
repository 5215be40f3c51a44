/*
 * Holds the auth screen's state in one UiState flow (inputs, mode, loaded settings, loading),
 * while the busy and focus flags are plain fields that the click handlers check first. Effects go
 * out through the two callback fields, and each call uses ?. so nothing happens until the view
 * sets them. A login runs signIn and, on success, launches saveLoginId and calls finishLogin. A
 * reset request runs sendPasswordResetEmail and moves the mode to SEND_MAIL_COMPLETE, while
 * reloadData fills auth or loadError independently of both.
 */
package li.yapp.sdk.features.auth.presentation.viewmodel

import android.app.Application
import android.util.Patterns
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.data.LayoutSettingsRepository
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.auth.data.Auth
import li.yapp.sdk.features.auth.data.YLAuthRepository
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseAuthentication
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseResponse

/**
 * 認証画面のViewModel
 *
 * ログイン (ID とパスワード)、パスワード再設定メールの送信、画面の設定の取得を行う。
 * ログインに成功するとこの端末をユーザーに紐付け、タブバーなどのレイアウト設定を取り直す。
 *
 * @param authRepository 認証画面の設定の取得と端末の紐付け
 * @param layoutSettingsRepository ログイン後に取り直すレイアウト設定
 */
class YLAuthViewModel internal constructor(
    application: Application,
    private val authRepository: YLAuthRepository,
    private val layoutSettingsRepository: LayoutSettingsRepository,
) : AndroidViewModel(application) {

    companion object {
        val TAG = YLAuthViewModel::class.simpleName
    }

    /**
     * 画面の切り替え (ログイン画面 / パスワード再設定画面 / メール送信完了画面)
     */
    interface LoginCallback {
        fun showForgetIdPassword()

        fun showLogin()

        fun showSendMailComplete()
    }

    /**
     * 背景・ダイアログ・画面の終了などの処理
     */
    interface BackgroundCallback {
        fun startBlur()

        fun stopBlur()

        fun finishLogin()

        /**
         * @param messageResId メッセージ
         * @param errorType 通信エラーの種類 (通信以外のエラーでは null)
         */
        fun showError(@StringRes messageResId: Int, errorType: ErrorType?)
    }

    /**
     * Kept in uiState.mode and set next to the matching LoginCallback call: FORGET in
     * onForgetClick, LOGIN in onForgetCloseClick, SEND_MAIL_COMPLETE after a successful send.
     */
    enum class Mode {
        LOGIN,
        FORGET,
        SEND_MAIL_COMPLETE,
    }

    /**
     * The defaults give the first state: login mode, empty inputs, no settings, not loading. Only
     * reloadData sets auth and loadError, and a successful reload clears loadError.
     */
    data class UiState(
        val auth: Auth? = null,
        val mode: Mode = Mode.LOGIN,
        val loginId: String = "",
        val password: String = "",
        val email: String = "",
        val isLoading: Boolean = false,
        val loadError: ErrorType? = null,
    )

    /**
     * Set by the view; while null, screen changes, blur, errors and finishLogin are dropped
     * without effect.
     */
    var loginCallback: LoginCallback? = null
    var backgroundCallback: BackgroundCallback? = null

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Raised by saveLoginId when the layout settings fetch fails and lowered only by
     * onTabBarInfoFailureSnackBarShown, so the view sees one true per failure until it reports the
     * snackbar shown.
     */
    private val _shouldShowTabBarInfoFailureSnackBar = MutableStateFlow(false)
    val shouldShowTabBarInfoFailureSnackBar: StateFlow<Boolean> =
        _shouldShowTabBarInfoFailureSnackBar.asStateFlow()

    /** ログイン処理中 */
    var isLoggingIn = false

    /** メール送信などログイン以外の処理中 */
    var isProcessing = false

    /** ID 入力欄のフォーカス */
    var isFirstInputFocused = false

    /** パスワード入力欄のフォーカス */
    var isSecondInputFocused = false

    /**
     * 画面の設定を取得する
     */
    fun reloadData() {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared; on failure the
        // previous auth is kept and only loadError is set.
        viewModelScope.launch {
            authRepository.reloadData()
                .onSuccess { auth ->
                    _uiState.update { it.copy(auth = auth, loadError = null) }
                }
                .onFailure { error ->
                    LogInstrumentation.e(TAG, "[reloadData] error.message=${error.message}")
                    _uiState.update { it.copy(loadError = ErrorType.fromNetWorkError(error)) }
                }
        }
    }

    fun onLoginIdChanged(value: String) {
        _uiState.update { it.copy(loginId = value) }
        // Typing also recomputes blur, so blur follows the text as well as the focus flags.
        updateBlur()
    }

    fun onPasswordChanged(value: String) {
        _uiState.update { it.copy(password = value) }
        updateBlur()
    }

    fun onEmailChanged(value: String) {
        // The email does not affect blur; on the reset screen blur is decided once, in
        // onForgetClick.
        _uiState.update { it.copy(email = value) }
    }

    fun onLoginIdFocusChanged(hasFocus: Boolean) {
        isFirstInputFocused = hasFocus
        updateBlur()
    }

    fun onPasswordFocusChanged(hasFocus: Boolean) {
        isSecondInputFocused = hasFocus
        updateBlur()
    }

    /**
     * ログインボタン押下時の処理
     */
    fun onLoginClick() {
        // Read from the current state snapshot, that is, the values last stored by the change
        // handlers.
        val loginId = _uiState.value.loginId
        val password = _uiState.value.password
        // The empty check comes before the busy check, so an empty field shows the error even
        // while a login is running.
        if (loginId.isEmpty() || password.isEmpty()) {
            backgroundCallback?.showError(R.string.auth_message_login_error, null)
            return
        }
        if (isLoggingIn) {
            return
        }
        // Set before signIn and cleared only in its callback, so taps in between return early.
        isLoggingIn = true
        _uiState.update { it.copy(isLoading = true) }

        YLFirebaseAuthentication.signIn(loginId, password) { response ->
            // Loading is hidden and isLoggingIn cleared for both outcomes.
            hideLoading()
            when (response) {
                is YLFirebaseResponse.Success -> {
                    LogInstrumentation.d(TAG, "[onLoginClick][signIn] success")
                    // The login id is saved in the background; finishLogin does not wait for it.
                    GlobalScope.launch(Dispatchers.Main) {
                        // GlobalScope is not tied to this ViewModel, so clearing the ViewModel
                        // does not cancel the save.
                        saveLoginId(loginId)
                    }
                    backgroundCallback?.finishLogin()
                }
                is YLFirebaseResponse.Failed -> {
                    LogInstrumentation.e(TAG, "[onLoginClick][signIn] e.message=${response.e?.message.orEmpty()}")
                    // Uses the same message as the empty-input check and passes no error type.
                    backgroundCallback?.showError(R.string.auth_message_login_error, null)
                }
            }
            isLoggingIn = false
        }
    }

    /**
     * パスワードを忘れた場合リンククリック時の処理
     */
    fun onForgetClick() {
        // Going to the reset screen is blocked while a login or a send is running.
        if (isLoggingIn || isProcessing) {
            return
        }
        _uiState.update { it.copy(mode = Mode.FORGET) }
        loginCallback?.showForgetIdPassword()
        // Here blur depends only on the email text, not on focus: an email kept from an earlier
        // visit turns blur on, and an empty one turns it off.
        if (_uiState.value.email.isEmpty()) {
            backgroundCallback?.stopBlur()
        } else {
            backgroundCallback?.startBlur()
        }
    }

    /**
     * パスワード再設定画面からログイン画面に戻る
     */
    fun onForgetCloseClick() {
        // Only a running send blocks going back; a running login does not.
        if (isProcessing) {
            return
        }
        _uiState.update { it.copy(mode = Mode.LOGIN) }
        loginCallback?.showLogin()
        // Back on the login screen, blur is recomputed from the login inputs and focus.
        updateBlur()
    }

    /**
     * パスワード再設定メールの送信
     */
    fun onSendClick() {
        val email = _uiState.value.email
        // matches() needs the whole string to fit the pattern, so an input such as "abc", or one
        // with a leading space, gets the format error.
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            backgroundCallback?.showError(R.string.auth_message_mail_format_error, null)
            return
        }
        if (isProcessing) {
            return
        }
        isProcessing = true

        // On failure the mode stays FORGET, so the user can edit the address and send again.
        YLFirebaseAuthentication.sendPasswordResetEmail(email) { response ->
            when (response) {
                is YLFirebaseResponse.Success -> {
                    _uiState.update { it.copy(mode = Mode.SEND_MAIL_COMPLETE) }
                    loginCallback?.showSendMailComplete()
                    backgroundCallback?.stopBlur()
                }
                is YLFirebaseResponse.Failed -> {
                    LogInstrumentation.e(TAG, "[onSendClick][sendPasswordResetEmail] e.message=${response.e?.message.orEmpty()}")
                    // A failure without an exception is reported as UnknownError.
                    val networkError = response.e?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                    backgroundCallback?.showError(R.string.auth_message_send_mail_error, networkError)
                }
            }
            // Cleared after both outcomes so another send can be started.
            isProcessing = false
        }
    }

    fun hideLoading() {
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * ログインしたユーザーにこの端末を紐付け、ユーザー向けのレイアウト設定を取り直す。
     * 取り直せなかったときはタブバー情報の取得失敗を知らせる。
     */
    suspend fun saveLoginId(loginId: String) {
        // A failure here is only logged; fetchNewData still runs afterwards, since both suspend
        // calls run one after the other in this coroutine.
        authRepository.sendEmail(loginId).onFailure {
            LogInstrumentation.e(TAG, "[saveLoginId] ${it.message}")
        }
        layoutSettingsRepository.fetchNewData().onFailure {
            _shouldShowTabBarInfoFailureSnackBar.value = true
        }
    }

    fun onTabBarInfoFailureSnackBarShown() {
        // The view calls this after showing the snackbar, so the same failure is not shown again.
        _shouldShowTabBarInfoFailureSnackBar.value = false
    }

    /**
     * Blur stops only when neither input is focused and both texts are empty.
     */
    private fun updateBlur() {
        val state = _uiState.value
        // For example, both fields empty with the ID field focused gives startBlur, and stopBlur
        // once focus leaves; any text in either field keeps blur on regardless of focus.
        if (!isFirstInputFocused && !isSecondInputFocused && state.loginId.isEmpty() && state.password.isEmpty()) {
            backgroundCallback?.stopBlur()
        } else {
            backgroundCallback?.startBlur()
        }
    }
}
