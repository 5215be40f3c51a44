package li.yapp.sdk.model

import android.app.Activity
import android.view.WindowManager

/**
 * Raises the screen brightness (for example while a code is shown) or gives it back to the system.
 */
object YLBrightness {
    const val BRIGHTNESS_HIGH = 1.0f
    const val BRIGHTNESS_RESET = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE

    @JvmStatic
    fun switchBrightness(activity: Activity, brightness: Float) {
        val window = activity.window
        val params = window.attributes
        params.screenBrightness = brightness
        window.attributes = params
    }
}
