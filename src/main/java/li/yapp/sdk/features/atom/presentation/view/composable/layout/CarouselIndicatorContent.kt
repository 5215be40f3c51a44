/*
 * Holds indicator settings, the current page and the item count, so the carousel indicator can be
 * drawn later by invoking this object.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance

class CarouselIndicatorContent(
    private val modifier: Modifier,
    private val indicator: CarouselBlockAppearance.Indicator,
    private val currentPage: Int,
    private val itemCount: Int
) {
    /**
     * All values are fixed at construction, so showing a different page takes a new instance.
     */
    @Composable
    operator fun invoke() = Indicator(
        modifier = modifier,
        indicator = indicator,
        currentPage = currentPage,
        itemCount = itemCount
    )
}
