/*
 * Collects source.a with a d_2 built from a new empty list, state and 0.
 */
package e0

import u0.Y_2

class e_2(
    private val source: l_2,
    private val state: Y_2,
) {
    suspend fun run() {
        val result = mutableListOf<Any>()
        source.a.collect(d_2(result, state, 0))
    }
}
