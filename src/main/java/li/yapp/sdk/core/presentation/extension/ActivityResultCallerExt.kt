/*
 * Wraps registerForActivityResult so that each output is emitted, from a coroutine in the given
 * scope, into a shared flow paired with the launcher.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Activityを起動し、その結果を同期的に受け取れるランチャーを登録する
 *
 * 結果は [coroutineScope] 上で SharedFlow に流される
 */
internal fun <I, O> ActivityResultCaller.registerForSynchronousActivityResult(
    contract: ActivityResultContract<I, O>,
    coroutineScope: CoroutineScope
): SynchronousActivityResultLauncher<I, O> {
    // Each launcher gets its own flow with no replay, so an output emitted while nothing collects
    // it is dropped.
    val result = MutableSharedFlow<O>()
    return SynchronousActivityResultLauncher(
        registerForActivityResult(contract) { output ->
            coroutineScope.launch { result.emit(output) }
        },
        result
    )
}
