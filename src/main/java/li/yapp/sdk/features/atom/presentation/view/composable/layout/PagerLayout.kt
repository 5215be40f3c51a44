/*
 * Packs the pager's settings into a composable function object that calls Pager with them when
 * invoked.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

private class PagerLayout(
    private val modifier: Modifier,
    private val pagerState: PagerState,
    private val pageCount: Int,
    private val pageSpacing: Float,
    private val contentPadding: Float,
    private val isEnabled: Boolean,
    private val blueprintProvider: (Int) -> ViewBlueprint,
    private val content: @Composable (ViewBlueprint, Modifier) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so this order must match Pager's parameter order,
        // or values of the same type, such as pageSpacing and contentPadding, would silently swap.
        Pager(
            modifier,
            pagerState,
            pageCount,
            pageSpacing,
            contentPadding,
            isEnabled,
            blueprintProvider,
            content
        )
    }
}
