/*
 * Contract shared by the atom view builders: each implementation receives a generic blueprint, a
 * modifier, the screen's action interface and the shared screen state, and emits the Compose UI
 * for that blueprint.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

interface ComposableBuilder {
    /**
     * blueprintに従ってViewを作成します。
     */
    @Composable
    fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    )
}
