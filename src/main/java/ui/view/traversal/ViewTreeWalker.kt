/*
 * Yields the given view, then its direct children, without descending into grandchildren.
 */
package ui.view.traversal

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.sequences.SequenceScope

internal suspend inline fun SequenceScope<View>.walkViewTree(view: View) {
    yield(view)

    if (view is ViewGroup) {
        yieldAll(view.children)
    }
}
