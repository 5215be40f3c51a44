/*
 * Hosts the login screen: the activity registers itself as the view model's login and background
 * callbacks, draws the Compose screen from uiState, and shows a reload snackbar whenever the
 * tab-bar-info failure flag turns true. Input goes from the composable straight to view-model
 * handlers; results come back as new uiState, through finishLogin, which restarts the app, or
 * through showError, which opens a dialog. The callbacks are attached in onCreate and cleared in
 * onDestroy because the view model outlives each activity instance.
 */
package li.yapp.sdk.features.auth.presentation.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

/**
 * ログイン画面
 *
 * ID とパスワードでログインし、成功したらメイン画面を開く。パスワードを忘れたときは
 * 再設定メールを送る画面に切り替える。
 */
@AndroidEntryPoint
class YLAuthActivity : Hilt_YLAuthActivity(),
    YLAuthViewModel.LoginCallback,
    YLAuthViewModel.BackgroundCallback {

    companion object {
        private const val TAG = "YLAuthActivity"
    }

    val viewModel: YLAuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the content and the first reload so results already have somewhere to go; the
        // view model survives recreation, so each new instance reattaches itself here.
        viewModel.loginCallback = this
        viewModel.backgroundCallback = this
        setContent {
            // collectAsState redraws AuthScreen each time uiState emits a new value.
            val state by viewModel.uiState.collectAsState()
            AuthScreen(state, viewModel)
        }
        lifecycleScope.launch {
            // Collects only while the activity is at least started, so the snackbar is never shown
            // to a stopped screen; collection restarts on each return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.shouldShowTabBarInfoFailureSnackBar.collect { show ->
                    if (show) {
                        showTabBarInfoFailureSnackBar()
                    }
                }
            }
        }
        // Loads the login content only on first creation; after recreation the retained view model
        // keeps the state it already has.
        if (savedInstanceState == null) {
            viewModel.reloadData()
        }
    }

    override fun onDestroy() {
        // Clearing both callbacks stops the view model, which may live on, from calling into a
        // destroyed activity.
        viewModel.loginCallback = null
        viewModel.backgroundCallback = null
        super.onDestroy()
    }

    fun showTabBarInfoFailureSnackBar() {
        // The view model owns the flag collected in onCreate and is told the bar is shown before
        // it appears.
        viewModel.onTabBarInfoFailureSnackBarShown()
        // The reload action starts the app over, which fetches the settings again.
        Snackbar.make(window.decorView, R.string.no_data_found, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.common_text_reload) { restartApp() }
            .show()
    }

    /**
     * These mode callbacks do nothing here: the screen already follows state.mode from uiState.
     */
    override fun showForgetIdPassword() {}

    override fun showLogin() {}

    override fun showSendMailComplete() {}

    /**
     * The blur callbacks are likewise empty in this activity.
     */
    override fun startBlur() {}

    override fun stopBlur() {}

    /**
     * ログインできたのでアプリを最初から開き直す (起動画面がログイン済みとしてメイン画面を開く)
     */
    override fun finishLogin() {
        // The result is set before finishing so any caller that started this screen for a result
        // sees success.
        setResult(RESULT_OK)
        restartApp()
    }

    /**
     * Starts the app again from its launcher screen, dropping every open screen (as
     * YLRouter.restartApp does).
     */
    private fun restartApp() {
        // Without a launch intent the method returns early and the login screen stays open.
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: return
        // CLEAR_TASK with NEW_TASK empties the current task, so back cannot return to this screen
        // or anything under it.
        launch.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(launch)
        finish()
    }

    override fun showError(messageResId: Int, errorType: ErrorType?) {
        // No dialog once the activity is finishing, for example after restartApp has called
        // finish.
        if (isFinishing) return
        // The error type's title is used when there is one, else the generic login-error title.
        AlertDialog.Builder(this)
            .setTitle(errorType?.titleResId ?: R.string.auth_title_login_error)
            .setMessage(messageResId)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

/**
 * Draws the login screen from one UiState without holding state of its own: every input change and
 * click goes to a view-model handler, and the view model answers by emitting a new state.
 */
@Composable
private fun AuthScreen(state: YLAuthViewModel.UiState, viewModel: YLAuthViewModel) {
    val auth = state.auth
    // Uses the content's button colour when it loaded and parsed, otherwise a fixed default
    // colour.
    val buttonColor = auth?.buttonColor?.let { Color(it) } ?: Color(0xFF1E88E5)
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The logo image wins over the logo text; with both empty, or no content loaded yet,
            // neither is drawn, since !null.isNullOrEmpty() is false.
            when {
                !auth?.logoImageUrl.isNullOrEmpty() ->
                    AsyncImage(model = auth?.logoImageUrl, contentDescription = "logo", modifier = Modifier.height(80.dp))
                !auth?.logoText.isNullOrEmpty() ->
                    Text(text = auth?.logoText.orEmpty(), fontSize = 24.sp)
            }
            Spacer(modifier = Modifier.height(32.dp))
            // The mode decides which form is shown; switching between forms is left entirely to
            // the view model.
            when (state.mode) {
                YLAuthViewModel.Mode.LOGIN -> {
                    // Fields are disabled while loading so the ID and password cannot change
                    // during a sign-in; focus changes are reported to the view model as well.
                    OutlinedTextField(
                        value = state.loginId,
                        onValueChange = viewModel::onLoginIdChanged,
                        label = { Text("ID") },
                        singleLine = true,
                        enabled = !state.isLoading,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        modifier = Modifier.fillMaxWidth().onFocusChanged { viewModel.onLoginIdFocusChanged(it.isFocused) },
                    )
                    OutlinedTextField(
                        value = state.password,
                        onValueChange = viewModel::onPasswordChanged,
                        label = { Text("Password") },
                        singleLine = true,
                        enabled = !state.isLoading,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        modifier = Modifier.fillMaxWidth().onFocusChanged { viewModel.onPasswordFocusChanged(it.isFocused) },
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Disabled while loading, so a second tap cannot start another sign-in on top
                    // of the first.
                    Button(
                        onClick = viewModel::onLoginClick,
                        enabled = !state.isLoading,
                        colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.auth_login))
                    }
                    TextButton(onClick = viewModel::onForgetClick) {
                        Text(stringResource(R.string.auth_forget_id_password))
                    }
                }
                YLAuthViewModel.Mode.FORGET -> {
                    Text(stringResource(R.string.auth_forget_message))
                    // Unlike the login fields, the email field and send button are not tied to
                    // isLoading.
                    OutlinedTextField(
                        value = state.email,
                        onValueChange = viewModel::onEmailChanged,
                        label = { Text("Email") },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Button(
                        onClick = viewModel::onSendClick,
                        colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.auth_send))
                    }
                    TextButton(onClick = viewModel::onForgetCloseClick) {
                        Text(stringResource(R.string.auth_back_to_login))
                    }
                }
                // After the mail is sent only a message and the way back to the login form remain.
                YLAuthViewModel.Mode.SEND_MAIL_COMPLETE -> {
                    Text(stringResource(R.string.auth_send_mail_complete))
                    TextButton(onClick = viewModel::onForgetCloseClick) {
                        Text(stringResource(R.string.auth_back_to_login))
                    }
                }
            }
        }
        // Drawn after the column inside the Box, so the spinner sits on top of the form.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // The reload button appears only when loading failed and no login content is held; if
        // content is already there, an error adds no button and the form stays as it is.
        if (state.loadError != null && auth == null) {
            TextButton(
                onClick = viewModel::reloadData,
                modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp),
            ) {
                Text(stringResource(R.string.common_text_reload))
            }
        }
    }
}
