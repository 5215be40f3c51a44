/*
 * Creates a fresh PagerState sized to pageCount each time it is invoked.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import com.google.accompanist.pager.PagerState

class PagerStateFactory(private val pageCount: Int) : () -> PagerState {
    override fun invoke(): PagerState = PagerState(pageCount)
}
