/*
 * Turns the result of the location settings resolution activity into a boolean and emits it to the
 * fragment's locationSettingResolutionResult. The value is true only for RESULT_OK.
 */
package app.form2

import android.app.Activity
import androidx.activity.result.ActivityResult
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment

class LocationSettingResolutionEmitter(
    private val fragment: Form2InputPageFragment,
    private val result: ActivityResult
) {
    suspend operator fun invoke() {
        fragment.locationSettingResolutionResult.emit(
            result.resultCode == Activity.RESULT_OK
        )
    }
}
