package li.yapp.sdk.core.extension

import kotlin.coroutines.cancellation.CancellationException

/**
 * Like [Result.onFailure], but a cancellation is thrown on instead of being handled, so that a
 * cancelled coroutine stays cancelled.
 */
inline fun <T> Result<T>.onFailureWithoutCancel(action: (exception: Throwable) -> Unit): Result<T> {
    exceptionOrNull()?.let {
        if (it is CancellationException) throw it
        action(it)
    }
    return this
}
