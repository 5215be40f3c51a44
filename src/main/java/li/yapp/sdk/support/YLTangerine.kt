package li.yapp.sdk.support

import Va.b_2
import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.PermissionManager
import s2.E_2

/**
 * Unlike the other support classes, this one caches nothing: each createInstance call repeats the
 * lookup.
 */
@Instrumented
open class YLTangerine {
    companion object {
        private const val TAG = "YLTangerine"

        fun createInstance(): YLTangerine {
            // A failed lookup and a result of the wrong type both produce a base YLTangerine,
            // whose methods only log.
            return runCatching {
                b_2.a(Class.forName("li.yapp.tangerine.YLTangerineModule").kotlin)?.a()
            }.getOrElse { null } as? YLTangerine ?: YLTangerine()
        }
    }

    /**
     * The base implementation ignores every argument and only logs.
     */
    open suspend fun setup(activity: E_2,
                           permissionManager: PermissionManager,
                           shouldShowPermission: Boolean,
                           launchIntentUri: Uri?) {
        LogInstrumentation.d(TAG, "[setup] activity=$activity")
    }

    open fun isTangerineEnabled(context: Context): Boolean {
        LogInstrumentation.d(TAG, "[isTangerineEnabled");
        // Without the module the feature is always reported as disabled.
        return false
    }

    open fun addCustomButton(content: ViewGroup) {
        LogInstrumentation.d(TAG, "[addCustomButton] content=$content");
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int) {
        // The log label reads onRequestPermissionsResult although this is onActivityResult.
        LogInstrumentation.d(TAG, "[onRequestPermissionsResult] requestCode=$requestCode resultCode=$resultCode")
    }

    open fun release(application: Application) {
        // The base implementation has nothing to release.
        LogInstrumentation.d(TAG, "[release]")
    }
}
