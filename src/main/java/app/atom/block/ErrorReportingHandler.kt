/*
 * Reports a caught throwable to New Relic with an errorNo attribute, then emits it downstream as a
 * failed Result.
 */
package app.atom.block

import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorReportingHandler {
    suspend operator fun <T> invoke(
        collector: FlowCollector<Result<T>>,
        ex: Throwable,
    ) {
        NewRelic.recordHandledException(ex, mapOf("errorNo" to "202506-02"))
        collector.emit(Result.failure(ex))
    }
}
