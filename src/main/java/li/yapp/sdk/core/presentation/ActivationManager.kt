package li.yapp.sdk.core.presentation

import android.content.Context
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.Lazy
import java.util.Locale
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.ActivationRepository
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.domain.entity.AppLaunchInfo
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink
import okhttp3.OkHttpClient

/**
 * Activates the app: the activation code decides which app's content the API serves. The code
 * is chosen per locale, so a device whose language changes may run as another app; the HTTP
 * cache is then emptied, as the cached responses belong to the app of the former locale.
 */
class ActivationManager(
    val context: BaseApplication,
    private val activationRepository: ActivationRepository,
    private val appLaunchInfoRepository: AppLaunchInfoRepository,
    private val defaultManager: YLDefaultManager,
    private val okHttpClient: Lazy<OkHttpClient>,
    private val billingManager: BillingManager,
) {
    companion object {
        private const val TAG = "ActivationManager"
        private const val PREFERENCES_NAME = "li.yapp.sdk.ActivationManager"
        private const val KEY_LAST_LOCALE = "last_locale"
        private const val KEY_CODE_PREFIX = "activation_code_"
    }

    private val preferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The code of the current activation; null before the first one. (On the JVM its getter is
     * getCurrentActivationCode, as getActivationCode() names the code for the current locale.)
     */
    @get:JvmName("getCurrentActivationCode")
    val activationCode: String?
        get() = defaultManager.activationCode

    /** True in the preview build of the app, which runs whichever app a preview sign-in picks. */
    fun isPreviewYappli(): Boolean = context.isPreview()

    private fun currentLocale(): Locale = context.resources.configuration.locales.get(0)

    /** The code last activated under [locale], or null when none was. */
    fun getActivationCode(locale: Locale): String? =
        preferences.getString(KEY_CODE_PREFIX + locale.toLanguageTag(), null)

    /**
     * The code for the current locale: the one last activated under it, else the code the build
     * ships with (R.string.activation_code).
     */
    fun getActivationCode(): String {
        val code = getActivationCode(currentLocale())
        if (code.isNullOrEmpty()) {
            return context.getString(R.string.activation_code)
        }
        return code
    }

    /**
     * Empties the HTTP cache when the locale differs from the one of the last start, and records
     * the current locale.
     */
    fun checkChangeLocale() {
        val locale = currentLocale().toLanguageTag()
        val lastLocale = preferences.getString(KEY_LAST_LOCALE, null)
        if (lastLocale != null && lastLocale != locale) {
            LogInstrumentation.d(TAG, "[checkChangeLocale] $lastLocale -> $locale")
            okHttpClient.get().cache?.evictAll()
        }
        preferences.edit().putString(KEY_LAST_LOCALE, locale).apply()
    }

    /**
     * Activates with [code]: the requests carry the code from now on, and the activation data is
     * fetched with it. Returns false when the fetch fails; the code then stays stored, but is not
     * remembered for the locale.
     */
    suspend fun activate(code: String): Boolean {
        defaultManager.activationCode = code
        val result = activationRepository.fetch()
        result.exceptionOrNull()?.let { error ->
            LogInstrumentation.e(TAG, "[activate] code=$code", error)
            return false
        }
        preferences.edit().putString(KEY_CODE_PREFIX + currentLocale().toLanguageTag(), code).apply()
        return true
    }

    /** The launch information of the app's purchase, or null when nothing is purchased. */
    suspend fun purchasedAppLaunchInfo(): AppLaunchInfo? = billingManager.purchasedAppLaunchInfo()

    /** Opens the screen of [link] from [fragment]. */
    suspend fun redirect(fragment: Fragment, link: YLLink) {
        val activity = fragment.activity ?: return
        YLRedirectConfig.from(activity).fakeEntry(link).suspendRedirect(activity)
    }
}
