package li.yapp.sdk.support

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.config.YLDefaultManager

/**
 * Keeps New Relic's record of who uses the app up to date: the device id is the user id of the
 * reports, and the member id the app learns (from a sign-in or a web page) is set as an
 * attribute each time it changes.
 */
class NewRelicSupport(private val defaultManager: YLDefaultManager) {

    companion object {
        const val ATTRIBUTE_EXTERNAL_MEMBER_ID = "externalMemberId"
    }

    private val valueUpdateListener = YLDefaultManager.ValueUpdateListener { item, value ->
        if (item is YLDefaultManager.Item.ExternalMemberId) {
            setExternalMemberId(value)
        }
    }

    init {
        NewRelic.setUserId(defaultManager.udid)
        setExternalMemberId(defaultManager.externalMemberId)
        defaultManager.valueUpdateListeners.add(valueUpdateListener)
    }

    private fun setExternalMemberId(value: String?) {
        NewRelic.setAttribute(ATTRIBUTE_EXTERNAL_MEMBER_ID, value.orEmpty())
    }
}
