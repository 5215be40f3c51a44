package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Rect
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState

internal class DradeZaScrollableContainerState(
    private val scrollState: DradeZaState,
    containerBounds: State<Rect>,
) : AtomScrollableContainerState {
    /**
     * This value is read from containerBounds on each access and follows later changes to
     * containerBounds.
     */
    override val containerBoundsInWindow by containerBounds

    override val isScrollInProgress: Boolean
        get() {
        return scrollState.isScrollInProgress
    }
}
