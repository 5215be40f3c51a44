/*
 * Resolves a pager page index to the carousel item it shows, which lets pageCount differ from the
 * number of items.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.runtime.State
import li.yapp.sdk.features.atom.presentation.entity.CarouselViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

class CarouselItemProvider(
    val pageCount: Int,
    private val contentState: State<CarouselViewBlueprint.Content>
) : (Int) -> ViewBlueprint {

    override fun invoke(i: Int): ViewBlueprint =
        contentState.value.items[pagePositionToItemPosition(
            i,
            pageCount,
            contentState.value.items.size
        )]
}
