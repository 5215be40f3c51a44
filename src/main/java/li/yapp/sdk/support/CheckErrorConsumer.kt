/*
 * Passes each received error on to an Observable emitter of strings, terminating that stream with
 * the same Throwable.
 */
package li.yapp.sdk.support

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class CheckErrorConsumer internal constructor (private val emitter: ObservableEmitter<String>) : Consumer<Throwable> {

    @Throws(java.lang.Exception::class)
    override fun accept(error: Throwable) {
        emitter.onError(error)
    }
}
