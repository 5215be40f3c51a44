/*
 * Sends a pair of Long values to the direct or deferred emitter by mode, with this dispatcher as
 * the target.
 */
package photoframe.flow

import support.emitDeferred
import support.emitDirect

private suspend fun FlowDispatcher.dispatchValue(mode: DispatchMode, first: Long, second: Long) {
    when (mode) {
        DispatchMode.DIRECT -> emitDirect(first, second, this as DispatchTarget)
        DispatchMode.DEFERRED -> emitDeferred(first, second, this as DispatchTarget)
    }
}
