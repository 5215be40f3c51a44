/*
 * Registers a listener on the source's o list, then holds the producer open until it closes,
 * running a dispatcher built from that same listener.
 */
package drawable

import app.coupon.detail.ActionDispatcher
import app.form2.BackStackListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import s2.Y_2

suspend fun collectDataSource(holder: ProducerScope<Any?>, source: Y_2) {
    val listener = BackStackListener(
        kind = 1,
        consumerHolder = holder,
        backStack = source
    )
    source.o.add(listener)

    val dispatcher = ActionDispatcher(
        kind = 14,
        action = source,
        backStackListener = listener
    )

    holder.awaitClose(dispatcher)
}
