/*
 * Drives an authentication screen with a login mode and a forgotten-password mode. The view binds
 * to the public MutableLiveData fields, and the view model reports animations, blur, backgrounds,
 * dialogs and analytics through the nullable LoginCallback and BackgroundCallback. reloadData
 * fetches appearance settings through the use case, posts the logo, sets the background, starts
 * the intro animation and stores the analytics data. Login and password-reset requests go to
 * YLFirebaseAuthentication with success and failure lambdas. The shouldBlock flag lets only one
 * action run at a time: request callbacks clear it, but after a screen switch this class only sets
 * it, so only outside code can reset it through the public field.
 */
package li.yapp.sdk.viewmodel.activity

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit

import li.yapp.sdk.R
import li.yapp.sdk.model.remote.json.YLAuthJSON
import li.yapp.sdk.support.YLFirebaseAuthentication
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.usecase.activity.YLAuthUseCase

/**
 * 認証画面のViewModel
 *
 * @param application アプリケーションインスタンス
 * @param useCase 認証画面の設定データを取得する
 */
class YLAuthViewModel(
        application: Application,
        private val useCase: YLAuthUseCase
) : AndroidViewModel(application) {

    /**
     * Tag used in every Log.e call in this class.
     */
    companion object {
        val TAG = YLAuthViewModel::class.simpleName
    }

    /**
     * Set from outside; every call goes through ?., so events that happen before a callback is
     * attached are silently dropped.
     */
    var backgroundCallback: BackgroundCallback? = null
    var loginCallback: LoginCallback? = null
    /**
     * Null until a reloadData success stores the feed's analytics, so no login or reset-email
     * event is sent before then.
     */
    private var analytics: YLAuthJSON.YLAnalytics? = null
    /**
     * Stored with analytics in reloadData and passed alongside each screen-name event.
     */
    private var feedId: String? = null

    /**
     * Read only when a scheduled blur check fires, together with hasPasswordFocus and the two
     * input values.
     */
    private var hasIdFocus = false

    private var hasPasswordFocus = false

    /**
     * Tracks email field focus so that clearing the field stops the blur only while the field is
     * focused.
     */
    private var emailFocused = false

    /**
     * Guard checked and set by onKey, onLoginClick, onForgetClick, onForgetCloseClick and
     * onSendClick; input validation runs before the check, so error dialogs still appear while it
     * is set.
     */
    var shouldBlock = false

    val splashContainerVisibility = MutableLiveData<Int>()

    val splashContainerAlpha = MutableLiveData<Float>()

    val inputContainerVisibility = MutableLiveData<Int>()

    val inputContainerAlpha = MutableLiveData<Float>()

    /**
     * reloadData posts to at most one of logoImageUrl and logoText, and an image URL always wins
     * over text.
     */
    val logoImageUrl = MutableLiveData<String>()

    val logoText = MutableLiveData<String>()

    val logoMarginTop = MutableLiveData<Int>()

    val idLabelMarginTop = MutableLiveData<Int>()

    /**
     * Read through .value for validation and blur checks; the delete handlers clear it with
     * postValue("").
     */
    val inputId = MutableLiveData<String>()

    val idDeleteVisibility = MutableLiveData<Int>()

    val idInputMarginTop = MutableLiveData<Int>()

    val idUnderlineMarginTop = MutableLiveData<Int>()

    /**
     * Set to GONE while a sign-in request is pending and back to VISIBLE by hideLoading, together
     * with passwordVisibility.
     */
    val idVisibility = MutableLiveData<Int>()

    val passwordLabelMarginTop = MutableLiveData<Int>()

    val inputPassword = MutableLiveData<String>()

    val passwordDeleteVisibility = MutableLiveData<Int>()

    val passwordInputMarginTop = MutableLiveData<Int>()

    val passwordUnderlineMarginTop = MutableLiveData<Int>()

    val passwordVisibility = MutableLiveData<Int>()

    val loginButtonColor = MutableLiveData<Int>()

    val loginButtonTextColor = MutableLiveData<Int>()

    val loginEnabled = MutableLiveData<Boolean>()

    val inputAlpha = MutableLiveData<Float>()

    val forgetContainerVisibility = MutableLiveData<Int>()

    val forgetContainerAlpha = MutableLiveData<Float>()

    val sendMailContainerVisibility = MutableLiveData<Int>()

    val sendMailContainerAlpha = MutableLiveData<Float>()

    val inputEmail = MutableLiveData<String>()

    val emailDeleteVisibility = MutableLiveData<Int>()

    val sendEnabled = MutableLiveData<Boolean>()

    val sendButtonColor = MutableLiveData<Int>()

    val sendButtonTextColor = MutableLiveData<Int>()

    val sendMailCompleteContainerVisibility = MutableLiveData<Int>()

    val sendMailCompleteContainerAlpha = MutableLiveData<Float>()

    /**
     * Shown while sign-in runs, in place of the input fields.
     */
    val loadingVisibility = MutableLiveData<Int>()

    /**
     * onKey only intercepts back when this is FORGET; this class reads it but never assigns it.
     */
    var mode = Mode.LOGIN

    /**
     * reloadData writes the parsed button color here; it stays 0 when the feed has no color.
     */
    val designConfig = DesignConfig()

    /**
     * ログイン画面で使用する各種コンポーネントのアニメーション、イベントをハンドリングする
     */
    interface LoginCallback {
        /**
         * ログイン画面の初期アニメーションを開始する
         */
        fun startInitAnimation()

        /**
         * ソフトウェアキーボードを閉じる
         */
        fun hideSoftwareKeyboard()

        /**
         * 入力欄のフォーカスを解除する
         */
        fun releaseFocus()

        /**
         * ID・パスワードを忘れた場合の画面を表示する
         */
        fun showForgetIdPassword()

        /**
         * ログイン画面を表示する
         */
        fun showLogin()

        /**
         * メール送信完了画面を表示する
         */
        fun showSendMailComplete()
    }

    /**
     * 画面外を含むコンポーネントのアニメーション、イベントをハンドリングする
     */
    interface BackgroundCallback {
        /**
         * 指定したカテゴリイベントを送信する
         */
        fun sendLoginEvent(category: String)

        /**
         * 指定したカテゴリイベントを送信する
         */
        fun sendResetEmailEvent(category: String)

        /**
         * 指定したスクリーン名を送信する
         * @param screenName スクリーン名
         * @param feedId フィードID
         */
        fun sendScreenName(screenName: String, feedId: String?)

        /**
         * 指定した動画URLを背景に再生する<br>
         *
         * @param videoUrl 動画URL
         */
        fun setBackground(videoUrl: String?)

        /**
         * 指定した画像を背景に表示する<br>
         *
         * @param drawable　画像データ
         */
        fun setBackground(drawable: Bitmap)

        /**
         * ※ログインを成功したときに呼ばれる
         */
        fun finishLogin()

        /**
         * 背景にブラーを表示する
         */
        fun startBlur()

        /**
         * 背景に表示しているブラーを停止する
         */
        fun stopBlur()

        /**
         * 指定の内容でダイアログを表示する<br>
         *
         * @param titleId タイトルID
         * @param messageId メッセージID
         */
        fun showDialog(
                titleId: Int,
                messageId: Int
        )

        /**
         * 指定の内容でSnackbarを表示する<br>
         *
         * @param messageId メッセージID
         * @param actionTextId リロードボタンのタイトルID
         * @param reloadClickAction リロードアクション
         */
        fun showSnackBar(
                messageId: Int,
                actionTextId: Int,
                reloadClickAction: () -> Unit
        )
    }

    /**
     * 200ms後に入力状態に応じて背景のブラーを切り替える
     */
    @SuppressLint("CheckResult")
    private fun scheduleBlurUpdate() {
        // Each call starts its own 200 ms timer and none is cancelled. The check reads focus and
        // input values when it fires, not when it is scheduled. So moving focus from the ID field
        // to the password field, which fires one lose and one gain event, is judged on the state
        // after both events. The subscription is not kept, so clearing the view model does not
        // dispose it.
        Single.timer(200, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    if (!hasIdFocus && !hasPasswordFocus && (inputId.value.isNullOrEmpty() && inputPassword.value.isNullOrEmpty())) {
                        // Blur stops only when both fields are unfocused and both are empty. For
                        // example, an unfocused ID field holding "abc" still starts the blur.
                        backgroundCallback?.stopBlur()
                    } else {
                        backgroundCallback?.startBlur()
                    }
                }
    }

    /**
     * ローディング表示を終了し、入力欄を再表示する
     */
    private fun hideLoading() {
        // Uses postValue, so the updates reach observers on the main thread later, while the
        // .value reads below see the current inputs.
        idVisibility.postValue(View.VISIBLE)
        // A delete button comes back only for a field that still has text.
        if (!inputId.value.isNullOrEmpty()) {
            idDeleteVisibility.postValue(View.VISIBLE)
        }
        passwordVisibility.postValue(View.VISIBLE)
        if (!inputPassword.value.isNullOrEmpty()) {
            passwordDeleteVisibility.postValue(View.VISIBLE)
        }
        loadingVisibility.postValue(View.GONE)
    }


    /**
     * YLAuthActivity.onKeyのViewModel実装
     */
    fun onKey(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes only a back key-down in FORGET mode, and returns true even while blocked so the
        // back press is never handed on while that mode is active.
        return when {
            event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mode == Mode.FORGET -> {
                if (!shouldBlock) {
                    shouldBlock = true
                    loginCallback?.showLogin()
                    scheduleBlurUpdate()
                }
                true
            }
            else -> {
                false
            }
        }
    }
    // コンポーネントイベント
    /**
     * 背景押下時にフォーカスを解除する
     */
    fun onBackgroundTouch(event: MotionEvent): Boolean {
        // Returns false so the touch is not consumed and other handlers still receive it.
        if (event.action == MotionEvent.ACTION_DOWN) {
            loginCallback?.releaseFocus()
        }
        return false
    }

    /**
     * ログインボタン押下時の処理
     */
    fun onLoginClick() {
        val id = inputId.value
        val password = inputPassword.value
        // An empty ID or password shows the error dialog before any request is made.
        if (id.isNullOrEmpty() || password.isNullOrEmpty()) {
            backgroundCallback?.showDialog(R.string.auth_title_login_error, R.string.auth_message_login_error)
            return
        }

        if (shouldBlock) {
            return
        }
        // Cleared again in both the success and the failure lambdas of signIn.
        shouldBlock = true

        // Hides both inputs and their delete buttons and shows the spinner; hideLoading reverses
        // this in either outcome.
        idVisibility.postValue(View.GONE)
        idDeleteVisibility.postValue(View.GONE)
        passwordVisibility.postValue(View.GONE)
        passwordDeleteVisibility.postValue(View.GONE)
        loadingVisibility.postValue(View.VISIBLE)


        // On success the inputs are restored before finishLogin is called.
        YLFirebaseAuthentication.signIn(id, password, {
            hideLoading()
            backgroundCallback?.finishLogin()
            shouldBlock = false
        }, {
            // A null error message is logged as an empty string.
            Log.e(TAG, "[onLoginClick][signIn] e.message=${it?.message ?: ""}")

            hideLoading()
            backgroundCallback?.showDialog(R.string.auth_title_login_error, R.string.auth_message_login_error)
            shouldBlock = false
        })
        // send analytics
        this.analytics?.let {
            // The login event fires as soon as the request is started, not after its result, so
            // every attempt that gets this far is counted.
            it.category?.let { category ->
                backgroundCallback?.sendLoginEvent(category)
            }
        }
    }

    /**
     * パスワードを忘れた場合リンククリック時の処理
     */
    fun onForgetClick() {
        if (shouldBlock) {
            return
        }
        // This class never clears the flag after the screen switch.
        shouldBlock = true

        loginCallback?.showForgetIdPassword()
        // The blur decision is made at once from the email field alone, with no delayed check.
        if (inputEmail.value.isNullOrEmpty()) {
            backgroundCallback?.stopBlur()
        } else {
            backgroundCallback?.startBlur()
        }
    }

    /**
     * メールアドレス送信画面からログイン画面に戻る場合の処理
     */
    fun onForgetCloseClick() {
        if (shouldBlock) {
            return
        }
        // This class never clears the flag after returning to login; the delayed blur check then
        // uses the login fields' state.
        shouldBlock = true

        loginCallback?.showLogin()
        scheduleBlurUpdate()
    }

    /**
     * メールアドレス送信画面送信クリック時の処理
     *
     * メールアドレスをFirebaseに渡してパスワードリセットを送信する
     */
    fun onSendClick() {
        val email = inputEmail.value
        if (email.isNullOrEmpty()) {
            backgroundCallback?.showDialog(R.string.auth_title_mail_format_error, R.string.auth_message_mail_format_error)
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            backgroundCallback?.showDialog(R.string.auth_title_mail_format_error, R.string.auth_message_mail_format_error)
            return
        }
        // Both format checks run before this guard, so a bad address shows its dialog even while
        // another action is blocked.
        if (shouldBlock) {
            return
        }
        shouldBlock = true


        // On success the completion screen is shown and the blur stops; on failure the user stays
        // on the form and sees the error dialog.
        YLFirebaseAuthentication.sendPasswordResetEmail(email, {
            loginCallback?.showSendMailComplete()
            backgroundCallback?.stopBlur()
            shouldBlock = false
        }, {
            Log.e(TAG, "[onSendClick][sendPasswordResetEmail] e.message=${it?.message ?: ""}")
            backgroundCallback?.showDialog(R.string.auth_title_send_mail_error, R.string.auth_message_send_mail_error)
            shouldBlock = false
        })
        // send analytics
        this.analytics?.let {
            // Like the login event, this fires when the request starts, whatever its outcome.
            it.category?.let { category ->
                backgroundCallback?.sendResetEmailEvent(category)
            }
        }
    }

    /**
     * メールアドレス入力Viewをクリアする
     */
    fun onEmailDeleteClick() {
        // The empty value is posted, so observers see it after this method returns.
        inputEmail.postValue("")
        if (emailFocused) {
            backgroundCallback?.stopBlur()
        }
    }

    /**
     * メールアドレスEditTextのイベントが発生した時の処理
     */
    fun onEmailEditorAction(actionId: Int): Boolean {
        // Pressing Done releases focus and then goes through the same validation and guard as the
        // send button. Returning false lets default editor handling continue.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            loginCallback?.releaseFocus()
            onSendClick()
        }
        return false
    }

    /**
     * メールアドレスEditTextのフォーカスが変わった時の処理
     */
    fun onEmailFocusChanged(hasFocus: Boolean) {
        // Gaining focus always blurs the background; losing it removes the blur only if the field
        // is empty.
        emailFocused = hasFocus
        if (hasFocus) {
            backgroundCallback?.startBlur()
        } else if (inputEmail.value.isNullOrEmpty()) {
            backgroundCallback?.stopBlur()
        }
    }

    /**
     * ログインIDをクリアする
     */
    fun onIdDeleteClick() {
        // By the time the 200 ms check runs, the posted empty value has normally been applied, so
        // the check sees the cleared field.
        inputId.postValue("")
        scheduleBlurUpdate()
    }

    /**
     * ログインID入力用EditTextのフォーカスが変わった時の処理
     */
    fun onIdFocusChanged(hasFocus: Boolean) {
        // Each focus change schedules a fresh check rather than toggling the blur directly.
        hasIdFocus = hasFocus
        scheduleBlurUpdate()
    }

    /**
     * パスワードを削除する
     */
    fun onPasswordDeleteClick() {
        inputPassword.postValue("")
        scheduleBlurUpdate()
    }

    /**
     * パスワード入力用EditTextの[EditorInfo.IME_ACTION_DONE]のイベントが発生した時の処理
     */
    fun onPasswordEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            loginCallback?.releaseFocus()
            // Unlike the login button, Done with an empty field does nothing instead of showing
            // the error dialog.
            if (!inputId.value.isNullOrEmpty() && !inputPassword.value.isNullOrEmpty()) {
                onLoginClick()
            }
        }
        return false
    }

    /**
     * パスワードEditTextのフォーカスが変わった時の処理
     */
    fun onPasswordFocusChanged(hasFocus: Boolean) {
        hasPasswordFocus = hasFocus
        scheduleBlurUpdate()
    }

    /**
     * [li.yapp.sdk.usecase.activity.YLAuthUseCase.reloadData]で取得した設定を画面に反映する
     */
    @SuppressLint("CheckResult")
    fun reloadData() {

        // The fetch runs on a new thread and the results are handled on the main thread.
        useCase.reloadData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loginUrlResponse ->
                    var logoImageUrl: String? = null
                    var logoText: String? = null
                    var backgroundVideoUrl: String? = null
                    var backgroundImageUrl: String? = null
                    var loginButtonColor: String? = null
                    // Reads five appearance keys from the feed category; any of them can come back
                    // null.
                    loginUrlResponse.feed.category.let { category ->
                        logoImageUrl = category.getCategoryAppearance(getApplication<Application>(), "logo-image-url")
                        logoText = category.getCategoryAppearance(getApplication<Application>(), "logo-text")
                        backgroundVideoUrl = category.getCategoryAppearance(getApplication<Application>(), "background-video-url")
                        backgroundImageUrl = category.getCategoryAppearance(getApplication<Application>(), "background-image-url")
                        loginButtonColor = category.getCategoryAppearance(getApplication<Application>(), "button-color")
                    }

                    loginButtonColor?.let {
                        // parseColor takes strings like "#FF0000", which gives the opaque int
                        // 0xFFFF0000.
                        designConfig.buttonColor = Color.parseColor(it)
                    }

                    // ロゴの種類によって表示する内容を切り替える
                    if (!logoText.isNullOrEmpty()) {
                        // With text and an image URL, only the URL is posted; the text is posted
                        // only when no image URL exists. When both are empty, nothing is posted.
                        if (!logoImageUrl.isNullOrEmpty()) {
                            logoImageUrl?.let { this@YLAuthViewModel.logoImageUrl.postValue(it) }
                        } else if (logoImageUrl.isNullOrEmpty()) {
                            logoText?.let { this@YLAuthViewModel.logoText.postValue(it) }
                        }
                    } else if (logoText.isNullOrEmpty()) {
                        if (!logoImageUrl.isNullOrEmpty()) {
                            logoImageUrl?.let { this@YLAuthViewModel.logoImageUrl.postValue(it) }
                        }
                    }
                    // アプリ背景の種類によって背景の設定方法を切り替える
                    if (!backgroundImageUrl.isNullOrEmpty() && !backgroundVideoUrl.isNullOrEmpty()) {
                        backgroundVideoUrl?.let { backgroundCallback?.setBackground(it) }
                    } else if (!backgroundImageUrl.isNullOrEmpty() && backgroundVideoUrl.isNullOrEmpty()) {
                        YLGlideSupport.with(getApplication<Application>())
                                .load(backgroundImageUrl!!, object : CustomTarget<Bitmap>() {
                                    // Nothing holds the bitmap, so there is nothing to release
                                    // when the load is cleared.
                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        // Called asynchronously after Glide decodes the image,
                                        // possibly after the intro animation has already started.
                                        backgroundCallback?.setBackground(resource)
                                    }
                                })
                    } else if (backgroundImageUrl.isNullOrEmpty() && !backgroundVideoUrl.isNullOrEmpty()) {
                        backgroundVideoUrl?.let { backgroundCallback?.setBackground(it) }
                    }
                    // start init animation
                    loginCallback?.startInitAnimation()
                    // send analytics
                    analytics = loginUrlResponse.feed.analytics
                    // Stored for the later login and reset-email events; the screen name is also
                    // sent right away.
                    feedId = loginUrlResponse.feed.id
                    backgroundCallback?.sendScreenName(loginUrlResponse.feed.analytics.screenName, feedId)
                }, { error ->
                    Log.e(TAG, "[reloadData][error] error.message=${error.message}")

                    // The snackbar's reload action calls reloadData again, which repeats the whole
                    // fetch and apply sequence.
                    backgroundCallback?.showSnackBar(R.string.no_data_found, R.string.common_text_reload, {
                        reloadData()
                    })
                }, {
                    // This handler runs when the stream completes. It sends the screen name only
                    // if an earlier success stored analytics, and it skips a null screen name.
                    analytics?.let {
                        it.screenName?.let { screenName ->
                            backgroundCallback?.sendScreenName(screenName, feedId)
                        }
                    }
                })

    }


    // Enumクラス
    /**
     * UIのモード状態に変更がある場合に使用する
     */
    enum class Mode {
        /**
         * Only FORGET is ever checked, and that happens in onKey.
         */
        LOGIN, FORGET
    }

    // Data クラス
    data class DesignConfig(
            var buttonColor: Int = 0
    )

    /**
     * Builds this view model by reflection through its (Application, YLAuthUseCase) constructor;
     * any other class falls back to the base factory's no-argument creation.
     */
    class Factory(private val application: Application, private val useCase: YLAuthUseCase) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Creates a new instance of the given `YLAuthViewModel` class.
         *
         * @param modelClass a `Class` whose instance is requested
         * @return a newly created ViewModel
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // True for YLAuthViewModel and its subclasses, which must also declare the same
            // two-argument public constructor.
            if (YLAuthViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(Application::class.java, YLAuthUseCase::class.java)
                            .newInstance(application, useCase)
                } catch (e: NoSuchMethodException) {
                    // Every reflection failure is wrapped in a RuntimeException that names the
                    // requested class and keeps the cause.
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            // Reached only for classes that are not YLAuthViewModel types.
            return super.create(modelClass)
        }

        companion object {
            private val TAG = Factory::class.simpleName
        }

    }
}
