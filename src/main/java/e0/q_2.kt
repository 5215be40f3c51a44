/*
 * Casts source to l_2, throwing for other types, and collects its a with a d_2 given 1.
 */
package e0

import u0.Y_2

class q_2(
    private val source: k,
    private val state: Y_2,
) {
    suspend fun run() {
        val result = mutableListOf<Any>()
        (source as l_2).a.collect(d_2(result, state, 1))
    }
}
