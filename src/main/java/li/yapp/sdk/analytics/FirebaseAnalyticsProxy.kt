package li.yapp.sdk.analytics

import android.content.res.Resources
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.config.YLDefaultManager

/**
 * Sends the app's analytics events to Firebase Analytics as well: the event name is made from
 * the category and action, the rest goes into its parameters, with the member id the app knows
 * as a user property.
 */
class FirebaseAnalyticsProxy(
    private val resources: Resources,
    private val defaultManager: YLDefaultManager,
) {
    companion object {
        private const val TAG = "FirebaseAnalyticsProxy"

        /** Firebase takes event names of at most 40 letters, digits and underscores. */
        private const val MAX_EVENT_NAME_LENGTH = 40
        private val INVALID_NAME_CHARACTERS = Regex("[^A-Za-z0-9_]")

        const val PARAM_SCREEN_NAME = "screen_name"
        const val PARAM_CATEGORY = "category"
        const val PARAM_ACTION = "action"
        const val PARAM_LABEL = "label"
        const val PARAM_VALUE = "value"
        const val PARAM_LANGUAGE = "language"
        const val USER_PROPERTY_EXTERNAL_MEMBER_ID = "external_member_id"
    }

    /** Parameters an event carries beyond category, action, label and value. */
    class ExtendedEventParameter(val parameters: Map<String, String> = emptyMap())

    private fun firebaseAnalytics(): FirebaseAnalytics? =
        BaseApplication.getApplication()?.let { FirebaseAnalytics.getInstance(it) }

    fun sendEvent(
        screen: String?,
        category: String,
        action: String,
        label: String?,
        value: Long?,
        parameter: ExtendedEventParameter,
    ) {
        val analytics = firebaseAnalytics() ?: return
        val eventName = "${category}_$action"
            .replace(INVALID_NAME_CHARACTERS, "_")
            .take(MAX_EVENT_NAME_LENGTH)
        val params = Bundle().apply {
            screen?.let { putString(PARAM_SCREEN_NAME, it) }
            putString(PARAM_CATEGORY, category)
            putString(PARAM_ACTION, action)
            label?.let { putString(PARAM_LABEL, it) }
            value?.let { putLong(PARAM_VALUE, it) }
            putString(PARAM_LANGUAGE, resources.configuration.locales.get(0).toLanguageTag())
            parameter.parameters.forEach { (key, text) -> putString(key, text) }
        }
        analytics.setUserProperty(USER_PROPERTY_EXTERNAL_MEMBER_ID, defaultManager.externalMemberId)
        LogInstrumentation.d(TAG, "[sendEvent] eventName=$eventName")
        analytics.logEvent(eventName, params)
    }
}
