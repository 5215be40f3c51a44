/*
 * Restarts collection each time the lifecycle reaches minState and cancels it when the lifecycle
 * drops below that state, so values reach the scope only while it is active.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

internal suspend fun <T> Flow<T>.RepeatOnLifecycle(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    coroutineContext: CoroutineContext,
    scope: ProduceStateScope<T>
): Unit = lifecycle.repeatOnLifecycle(minState) { LifecycleCollect(coroutineContext, scope) }
