/*
 * Loads the view model's reload target through its use case, then either logs and emits an error
 * type or reports the screen event and posts the data.
 */
package app.ar.reload

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel

/**
 * Reloads the augmented image data and publishes it, or emits an error type when loading fails.
 */
class ReloadDataSuspendLambda(private val viewModel: YLARCoreAugmentedImageViewModel) {
    suspend fun invokeSuspend() {
        val result = viewModel.useCase.reloadData(viewModel.reloadTarget)
        // A failure takes this branch; let yields Unit, so run executes only on success.
        result.exceptionOrNull()?.let { th ->
            LogInstrumentation.e(
                YLARCoreAugmentedImageViewModel.TAG,
                "[reloadData][error] error.message=${th.message}",
                th
            )
            viewModel._error.emit(ErrorType.fromNetWorkError(th))
        } ?: run {
            val arData = result.getOrThrow()
            // Without a screen name the event is skipped but the data is still posted.
            arData.screenName?.let { screenName ->
                viewModel.sendEventForAr(screenName, arData.id)
            }
            viewModel.augmentedImageData.postValue(arData)
        }
    }
}
