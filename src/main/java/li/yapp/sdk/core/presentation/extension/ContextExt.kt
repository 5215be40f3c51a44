/*
 * Unwraps ContextWrapper layers until it meets an Activity, and returns null when the chain ends
 * without one.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * このContextが属するActivityを返す (ContextWrapperを剥がしてたどる)
 *
 * @return Activityに属していなければ null
 */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        // Activity is itself a ContextWrapper.
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
