/*
 * Provides an optional feature through a module class built by reflection, with this base class as
 * the fallback. The base members only log through LogInstrumentation.d, and isTangerineEnabled
 * returns false. Nothing is cached: createInstance builds a new object on every call, so each
 * caller holds its own instance.
 */
package li.yapp.sdk.support

import kotlin.reflect.full.primaryConstructor
import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.PermissionManager
import androidx.fragment.app.FragmentActivity

@Instrumented
open class YLTangerine {
    companion object {
        private const val TAG = "YLTangerine"

        fun createInstance(): YLTangerine {
            // Any thrown exception, a null primary constructor, or an object of another type all
            // end in a fresh YLTangerine().
            return runCatching {
                Class.forName("li.yapp.tangerine.YLTangerineModule").kotlin.primaryConstructor?.call()
            }.getOrElse { null } as? YLTangerine ?: YLTangerine()
        }

        /**
         * Each check constructs a new instance, so the answer is the module's isTangerineEnabled,
         * or false when the module is absent.
         */
        fun useTangerine(context: Context): Boolean = createInstance().isTangerineEnabled(context)
    }

    internal open suspend fun setup(activity: FragmentActivity,
                           permissionManager: PermissionManager,
                           shouldShowPermission: Boolean,
                           launchIntentUri: Uri?) {
        LogInstrumentation.d(TAG, "[setup] activity=$activity")
    }

    open fun isTangerineEnabled(context: Context): Boolean {
        LogInstrumentation.d(TAG, "[isTangerineEnabled");
        return false
    }

    open fun addCustomButton(content: ViewGroup) {
        LogInstrumentation.d(TAG, "[addCustomButton] content=$content");
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int) {
        LogInstrumentation.d(TAG, "[onRequestPermissionsResult] requestCode=$requestCode resultCode=$resultCode")
    }

    open fun release(application: Application) {
        LogInstrumentation.d(TAG, "[release]")
    }
}
