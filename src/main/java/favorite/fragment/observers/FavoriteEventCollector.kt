package favorite.fragment.observers

import kotlinx.coroutines.flow.FlowCollector

// FavoriteEventCollector wraps a suspend lambda into a FlowCollector for use with collect.
internal class FavoriteEventCollector(
    private val block: suspend (Any?) -> Unit
) : FlowCollector<Any?> {
    /**
     * Every emitted value goes straight to block, so any cast inside block decides the accepted
     * type.
     */
    override suspend fun emit(value: Any?) {
        block(value)
    }
}
