package li.yapp.sdk.support

import androidx.compose.runtime.Composable
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface
import li.yapp.sdk.features.healthcare.presentation.view.composable.HealthScreen
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareState

/**
 * Entry to the optional health care module. Like the other support classes, the module's class is
 * looked up by name; without it this base class serves, which draws the shared health screen and
 * tells callers that the health care implementation is not enabled.
 */
open class HealthCare {
    companion object {
        private const val MODULE_CLASS_NAME = "li.yapp.healthcare.HealthCareModule"

        private val instance: HealthCare by lazy {
            // A failed lookup and a result of the wrong type both leave the base class.
            runCatching {
                Class.forName(MODULE_CLASS_NAME).getDeclaredConstructor().newInstance()
            }.getOrElse { null } as? HealthCare ?: HealthCare()
        }

        /** True when no health care module is in the build (only the base class is at hand). */
        fun isHealthCareImplNotEnable(): Boolean = !instance.isEnabled()

        /** Draws the health care screen for [state]; user actions go to [hci]. */
        @Composable
        fun UI(state: HealthCareState, hci: HealthCareInterface) {
            instance.Content(state, hci)
        }
    }

    /** The base class stands for a missing module. */
    protected open fun isEnabled(): Boolean = false

    @Composable
    protected open fun Content(state: HealthCareState, hci: HealthCareInterface) {
        HealthScreen(state.loadingState, hci)
    }
}
