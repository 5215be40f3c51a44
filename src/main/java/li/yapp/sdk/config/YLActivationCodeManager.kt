package li.yapp.sdk.config

import android.content.Context

/**
 * The activation code the app runs as, kept by [YLDefaultManager] on the device.
 */
class YLActivationCodeManager private constructor(private val defaultManager: YLDefaultManager) {

    companion object {
        @JvmStatic
        fun getInstance(context: Context): YLActivationCodeManager =
            YLActivationCodeManager(YLDefaultManager.getInstance(context))
    }

    var activationCode: String?
        get() = defaultManager.activationCode
        set(value) {
            defaultManager.activationCode = value
        }

    /** Forgets the code (a log-out): the next start activates again. */
    fun clear() {
        defaultManager.activationCode = null
    }
}
