package flow.retry

import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import s0.A_2
import s0.Q0_2
import s0.z

// Emits a fallback value for I/O errors and rethrows anything else.
private suspend inline fun FlowCollector<m2.b_2>.retryOnIoException(cause: Throwable) {
    // Non-I/O failures propagate so the flow still fails for them.
    if (cause !is IOException) {
        throw cause
    }
    emit(m2.b_2(true))
}

/**
 * Runs block with this receiver's Y cast to A_2; a non-A_2 Y throws ClassCastException.
 */
private fun f9.c_2.collectSubject(
    block: suspend (A_2) -> Unit,
): suspend z.(Q0_2) -> Unit = {
    block(this@collectSubject.Y as A_2)
}
