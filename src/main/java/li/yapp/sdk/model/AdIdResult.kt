package li.yapp.sdk.model

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The outcome of one advertising-id lookup of YLAdIDManager: the id information, or nothing when
 * the lookup failed.
 */
sealed class AdIdResult {
    abstract fun isSuccess(): Boolean

    /** The id information; null for a failed lookup. */
    abstract fun value(): AdvertisingIdClient.Info?
}

/** A lookup that gave no id (no Play services, an I/O failure). */
object AdIdEmpty : AdIdResult() {
    override fun isSuccess(): Boolean = false
    override fun value(): AdvertisingIdClient.Info? = null
}

class AdIdSuccess(private val info: AdvertisingIdClient.Info) : AdIdResult() {
    override fun isSuccess(): Boolean = true
    override fun value(): AdvertisingIdClient.Info = info
}
