/*
 * Collects the flow into a produce-state scope, either in the caller's coroutine or inside
 * withContext, where CollectFlow performs the same writes.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Switches context only when a non-empty one was supplied.
internal suspend fun <T> Flow<T>.LifecycleCollect(
    coroutineContext: CoroutineContext,
    scope: ProduceStateScope<T>
): Unit = when (coroutineContext == EmptyCoroutineContext) {
    // With an empty context, values are written directly in the current coroutine.
    true -> collect { scope.value = it }
    else -> withContext(coroutineContext) { CollectFlow(scope) }
}
