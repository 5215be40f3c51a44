/*
 * Collects the flow, writing every emitted value into the scope's value.
 */
package app.lifecycle

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.CollectFlow(
    scope: ProduceStateScope<T>
): Unit = collect { scope.value = it }
