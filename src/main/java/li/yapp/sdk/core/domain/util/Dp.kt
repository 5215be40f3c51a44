/*
 * Wraps a float length in dp and gives it a number's arithmetic and ordering. It also turns the
 * length into Compose's Dp, or into pixels for a given screen.
 */
package li.yapp.sdk.core.domain.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * A length in density-independent pixels, kept apart from Compose so that domain entities can hold it.
 */
@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {

    val composeDp: androidx.compose.ui.unit.Dp
        get() = androidx.compose.ui.unit.Dp(value)

    /**
     * Pixels scale with the screen density: 16 dp on a screen of density 2.0 gives 32 px.
     */
    fun toPixel(resources: Resources): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    operator fun plus(other: Dp): Dp = Dp(value + other.value)

    operator fun minus(other: Dp): Dp = Dp(value - other.value)

    operator fun times(other: Float): Dp = Dp(value * other)

    operator fun div(other: Float): Dp = Dp(value / other)

    operator fun unaryMinus(): Dp = Dp(-value)

    override fun compareTo(other: Dp): Int = value.compareTo(other.value)
}

val Int.dp: Dp get() = Dp(toFloat())

val Float.dp: Dp get() = Dp(this)

val Double.dp: Dp get() = Dp(toFloat())
