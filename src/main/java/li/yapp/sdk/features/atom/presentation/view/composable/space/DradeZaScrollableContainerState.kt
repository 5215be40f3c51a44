package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState

internal class DradeZaScrollableContainerState(
    private val scrollState: DradeZaState,
    containerBounds: State<Rect>,
) : AtomScrollableContainerState {
    /**
     * This value is read once when the object is created and does not follow later changes to
     * containerBounds.
     */
    override val containerBoundsInWindow = containerBounds.value

    override val isScrollInProgress: Boolean
        get() {
        return scrollState.isScrollInProgress
    }
}
