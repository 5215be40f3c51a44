package li.yapp.sdk.core.domain.util

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp as composeSpOf

/**
 * A font size in scale-independent pixels, kept apart from Compose so that domain entities can hold it.
 */
@JvmInline
value class Sp(val value: Float) {

    val composeSp: TextUnit
        get() = value.composeSpOf
}

val Int.sp: Sp get() = Sp(toFloat())

val Float.sp: Sp get() = Sp(this)

val Double.sp: Sp get() = Sp(toFloat())
