/*
 * Answers a suspended coroutine with whether all queued work is finished, using only the first
 * list the LiveData delivers and then unsubscribing.
 */
package li.yapp.sdk.analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * エンキューされたworkerのオブザーバー
 */
class PendingWorkObserver(
    private val continuation: Continuation<Boolean>,
    private val liveData: LiveData<List<WorkInfo>>
): Observer<List<WorkInfo>>
{
    override fun onChanged(infos: List<WorkInfo>)
    {
        // workがない、または全てのworkが完了している場合にcontinuationよりtrueを返す
        val result = infos.isEmpty() || infos.all { workInfo -> workInfo.state.isFinished }
        // The observer is removed right after resuming, so a second delivery cannot resume the
        // same continuation again, which is not allowed.
        continuation.resume(result)
        // もうワーカーの変化はみない
        liveData.removeObserver(this)
    }
}
