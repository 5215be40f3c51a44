/*
 * Forwards one value to a flow collector, suspending until emit returns.
 */
package drawable

import kotlinx.coroutines.flow.FlowCollector

suspend fun emitFlowValue(flow: FlowCollector<Any?>, value: Any?) {
    flow.emit(value)
}
