/*
 * Works out which screen the app opens first, after activating it with an activation code and an
 * sku. activation takes the code and sku from the launch intent's extras, then from a VIEW
 * intent's URI query, then from stored or resource defaults, and writes the chosen sku into
 * defaultManager. With no code it returns PreviewYappliAuth. Otherwise it updates the messaging
 * token and activates; on success resolveStartScreen picks the screen from welcome and sign-in
 * state. A failed activation comes back as a failed Result, not as a thrown exception.
 */
package li.yapp.sdk.core.presentation.viewmodel

import android.content.Intent

import androidx.lifecycle.ViewModel

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.DebugSettings
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.misc.YLAmostyleUtil

@Instrumented
class SplashViewModel(
    private val application: BaseApplication,
    private val welcomeUseCase: WelcomeUseCase,
    private val firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase,
    private val activationManager: ActivationManager,
    private val authenticationManager: AuthenticationManager,
    private val defaultManager: YLDefaultManager,
    private val debugSettings: DebugSettings,
) : ViewModel() {

    companion object {
        private const val TAG = "SplashViewModel"
    }

    /**
     * The destinations activation can return; Introduction carries the value of
     * welcomeUseCase.doSkipLoadedLinksOnStartup for the same openingUrlDirectly.
     */
    sealed class Screen {
        data class Introduction(
            val doSkipLoadedLinksOnStartup: Boolean,
        ) : Screen()
        data object Auth : Screen()
        data object Main : Screen()
        data object PreviewYappliAuth : Screen()
    }

    /**
     * Lazy, so the boolean resource is read once, on the first isPreviewYappli call, and then
     * cached.
     */
    private val previewYappliState = lazy { application.resources.getBoolean(R.bool.yappli_preview) }

    /**
     * Only ever wrapped in Result.failure when activate returns false; this class never throws it.
     */
    class ActivationErrorException : RuntimeException()

    /**
     * Sign-in state wins over welcome: any signed-out user gets Auth. Welcome plus signed in gives
     * Introduction, and no welcome plus signed in gives Main.
     */
    private suspend fun resolveStartScreen(openingUrlDirectly: Boolean): Screen = when {
        welcomeUseCase.hasWelcome(openingUrlDirectly) -> { // welcome
            when {
                authenticationManager.isSignedIn() -> // signed in
                    Screen.Introduction(welcomeUseCase.doSkipLoadedLinksOnStartup(openingUrlDirectly))
                else -> Screen.Auth // anonymous
            }
        }
        else -> { // no welcome
            when {
                authenticationManager.isSignedIn() -> Screen.Main // signed in
                else -> Screen.Auth // anonymous
            }
        }
    }

    fun isPreviewYappli(): Boolean {
        return previewYappliState.value
    }

    suspend fun activation(launchIntent: Intent): Result<Screen> {
        activationManager.checkChangeLocale()
        var activationCode = ""
        var sku = ""

        // Non-empty extras are read first, so they take precedence over the same keys in the URI
        // query.
        val extraCode = launchIntent.getStringExtra("code")
        if (extraCode != null && extraCode.isNotEmpty()) {
            activationCode = extraCode
            LogInstrumentation.d(TAG, "extracode = $extraCode")
        }
        val extraSku = launchIntent.getStringExtra("sku")
        if (extraSku != null && extraSku.isNotEmpty()) {
            sku = extraSku
            LogInstrumentation.d(TAG, "extrasku = $extraSku")
        }

        // The query is read only when no extra code was found and the action is VIEW; opaque URIs
        // are skipped because Uri.getQueryParameter throws on non-hierarchical URIs.
        if (activationCode.isEmpty() && Intent.ACTION_VIEW == launchIntent.action) {
            val data = launchIntent.data
            if (data != null && data.isHierarchical) {
                val queryActivationCode = data.getQueryParameter("code")
                // A missing query code becomes empty, which leaves the stored-code fallback below
                // in play.
                activationCode = queryActivationCode ?: ""
                LogInstrumentation.d(TAG, "query = $activationCode")

                val querySku = data.getQueryParameter("sku")
                if (sku.isEmpty() && querySku != null && querySku.isNotEmpty()) {
                    sku = querySku
                    LogInstrumentation.d(TAG, "querySku = $querySku")
                }

                // With host config enabled, a VIEW link without a non-empty host writes an empty
                // host, which replaces any host stored earlier.
                if (debugSettings.isEnabledHostConfig) {
                    val queryHost = data.getQueryParameter("host")
                    if (queryHost != null && queryHost.isNotEmpty()) {
                        LogInstrumentation.d(TAG, "host = $queryHost")
                        YLAPIUtil.setHostToSharedPreferences(application.applicationContext, queryHost)
                    } else {
                        YLAPIUtil.setHostToSharedPreferences(application.applicationContext, "")
                    }
                }
            }
        }

        // Last source for the code; activationManager can also return empty, which leads to
        // PreviewYappliAuth.
        if (activationCode.isEmpty()) {
            activationCode = activationManager.getActivationCode()
            LogInstrumentation.d(TAG, "default = $activationCode")
        }

        if (sku.isEmpty()) {
            // Preview builds keep the sku already in defaultManager; other builds use the sku
            // string resource.
            sku = when {
                isPreviewYappli() -> defaultManager.sku
                else -> application.resources.getString(R.string.sku)
            }
        }
        defaultManager.sku = sku

        // With no code, activate is never called and the result is still a success.
        return if (activationCode.isEmpty()) {
            Result.success(Screen.PreviewYappliAuth)
        } else {
            // The token update and the uuid send run before activation and whatever its outcome.
            firebaseCloudMessagingUseCase.updateToken(activationCode)
            YLAmostyleUtil.sendUuid(application.applicationContext)
            LogInstrumentation.d(TAG, "current ActivationCode = $activationCode")

            val activated = activationManager.activate(activationCode)
            if (activated) {
                // True for any data URI, including one that only carried the activation code.
                val openingUrlDirectly = when {
                    launchIntent.data == null -> false
                    else -> true
                }
                val startScreen = resolveStartScreen(openingUrlDirectly)
                Result.success(startScreen)
            } else {
                LogInstrumentation.e(TAG, "[activation] activation error")
                Result.failure(ActivationErrorException())
            }
        }
    }
}
