package li.yapp.sdk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.viewmodel.SplashViewModel
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity

/**
 * Launcher screen. It activates the app with the code of the launch intent (or the stored one)
 * and then opens the first screen the view model chooses: the introduction, the login, or the
 * main screen. The launch intent's link and extras (a notification id, for example) go on to that
 * screen.
 */
@AndroidEntryPoint
class YLSplashActivity : Hilt_YLSplashActivity() {

    companion object {
        private const val TAG = "YLSplashActivity"
    }

    private val viewModel: SplashViewModel by viewModels()

    /** Purchases decide which app of the activation data this one runs as. */
    lateinit var billingManager: BillingManager

    /**
     * The introduction and the login are opened for a result: leaving them with back closes the
     * app instead of returning to an empty splash screen.
     */
    private val screenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_CANCELED) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A notification tap while the splash is open brings its own extras.
        setIntent(intent)
    }

    private fun activate() {
        lifecycleScope.launch {
            viewModel.activation(intent)
                .onSuccess { screen -> open(screen) }
                .onFailure { error ->
                    LogInstrumentation.e(TAG, "[activate] activation failed", error)
                    showActivationError()
                }
        }
    }

    private suspend fun open(screen: SplashViewModel.Screen) {
        when (screen) {
            is SplashViewModel.Screen.Introduction ->
                screenLauncher.launch(withLaunchData(Intent(this, YLWelcomeActivity::class.java)))
            SplashViewModel.Screen.Auth ->
                screenLauncher.launch(withLaunchData(Intent(this, YLAuthActivity::class.java)))
            SplashViewModel.Screen.Main -> {
                if (switchToPurchasedApp()) return
                startActivity(withLaunchData(Intent(this, YLMainActivity::class.java)))
                finish()
            }
            SplashViewModel.Screen.PreviewYappliAuth -> {
                // No activation code in the launch, the store or the build: nothing to start.
                LogInstrumentation.e(TAG, "[open] no activation code")
                showActivationError()
            }
        }
    }

    /**
     * Purchase-based app switching: when a purchase unlocks an app of the activation data's list
     * other than the running one, the app starts again as that app, with the activation code its
     * link carries ("code" query, as in a launch link). False when the app stays as it is.
     */
    private suspend fun switchToPurchasedApp(): Boolean {
        val purchased = billingManager.purchasedAppLaunchInfo() ?: return false
        val startUri = Uri.parse(purchased.startUrl)
        val code = if (startUri.isHierarchical) startUri.getQueryParameter("code") else null
        if (code.isNullOrEmpty() || code == (application as BaseApplication).activationManager.activationCode) {
            return false
        }
        LogInstrumentation.d(TAG, "[switchToPurchasedApp] product=${purchased.feedId.value}")
        val restart = Intent(this, YLSplashActivity::class.java)
            .putExtra("code", code)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startUri.getQueryParameter("sku")?.takeIf { it.isNotEmpty() }?.let { restart.putExtra("sku", it) }
        startActivity(restart)
        finish()
        return true
    }

    /** The next screen gets the launch link and extras, so it can open what they point at. */
    private fun withLaunchData(next: Intent): Intent {
        next.data = intent.data
        intent.extras?.let { next.putExtras(it) }
        return next
    }

    private fun showActivationError() {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setMessage(R.string.splash_activation_error)
            .setCancelable(false)
            .setPositiveButton(R.string.splash_retry) { _, _ -> activate() }
            .setNegativeButton(R.string.splash_close) { _, _ -> finish() }
            .show()
    }
}
