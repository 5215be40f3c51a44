package li.yapp.sdk.core.domain.entity

/**
 * When the review dialog is asked for: after some days of use, some hours after a coupon is used,
 * or never.
 */
sealed class ReviewTrigger {
    abstract val type: Type

    enum class Type {
        NOTHING,
        ACTIVE,
        COUPON,
    }

    data object Nothing : ReviewTrigger() {
        override val type: Type = Type.NOTHING
    }

    /** [days] after [since] (the first start with this trigger), once ([asked]). */
    data class Active(val days: Int, val since: Long? = null, val asked: Boolean = false) : ReviewTrigger() {
        override val type: Type = Type.ACTIVE
    }

    /** [hours] after a coupon was used ([usedAt]; null while none waits). */
    data class Coupon(val hours: Int, val usedAt: Long? = null) : ReviewTrigger() {
        override val type: Type = Type.COUPON
    }
}
