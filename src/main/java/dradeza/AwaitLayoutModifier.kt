package dradeza

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A modifier that lets a scroll wait until the content it is attached to has been laid out.
 * [layoutCount] is the number of layouts seen so far (0 for new content).
 */
class AwaitLayoutModifier(private var layoutCount: Int) : OnGloballyPositionedModifier {

    private var continuation: Continuation<Unit>? = null

    /**
     * Returns at once when a layout has happened already, otherwise suspends until the next one.
     */
    suspend fun waitForLayout() {
        if (layoutCount == 0) {
            val oldContinuation = continuation
            suspendCoroutine<Unit> { continuation = it }
            oldContinuation?.resume(Unit)
        }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        layoutCount++
        continuation?.let {
            continuation = null
            it.resume(Unit)
        }
    }
}
