/*
 * Launches the resolution intent carried by a ResolvableApiException. It then suspends until the
 * fragment reports the outcome and returns that boolean.
 */
package app.form2

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.flow.first
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment

class ResolutionIntentHandler(
    private val fragment: Form2InputPageFragment
) {
    suspend operator fun invoke(exception: ResolvableApiException): Boolean {
        val intentSender = exception.resolution.intentSender
        fragment.resolutionLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
        // first() suspends until a value arrives, such as the one LocationSettingResolutionEmitter
        // emits, then stops collecting.
        return fragment.locationSettingResolutionResult.first()
    }
}
