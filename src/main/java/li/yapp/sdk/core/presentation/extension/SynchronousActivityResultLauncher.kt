/*
 * Pairs an activity result launcher with a flow of results, so that a coroutine can start an
 * activity and suspend until its answer arrives.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first

/**
 * Activityを起動し、その結果を待って返すランチャー
 *
 * 結果は [result] に流れてくるものを、起動後に最初の1件だけ受け取る。
 */
class SynchronousActivityResultLauncher<I, O>(
    private val launcher: ActivityResultLauncher<I>,
    private val result: SharedFlow<O>,
) {
    suspend fun launch(input: I): O {
        launcher.launch(input)
        // Returns the first value this collector receives from the flow.
        return result.first()
    }

    fun unregister() {
        launcher.unregister()
    }
}
