package li.yapp.sdk.core.domain.entity

import android.content.Context
import androidx.annotation.StringRes

/**
 * A message given as a string resource, resolved when it is shown.
 */
data class MessageString(@StringRes val resId: Int) {
    fun getString(context: Context): String = context.getString(resId)

    operator fun get(context: Context): String = getString(context)
}
