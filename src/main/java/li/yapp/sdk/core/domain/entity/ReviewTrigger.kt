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

    data class Active(val days: Int) : ReviewTrigger() {
        override val type: Type = Type.ACTIVE
    }

    data class Coupon(val hours: Int) : ReviewTrigger() {
        override val type: Type = Type.COUPON
    }
}
