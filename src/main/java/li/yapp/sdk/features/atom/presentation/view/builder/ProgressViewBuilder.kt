/*
 * Builder that ignores every argument it receives and always shows the full loading screen with a
 * navigation bar.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Because the blueprint, modifier and callbacks go unused, the output is identical for any
 * blueprint this builder is used with.
 */
class ProgressViewBuilder: ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState
    ) {
        LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
    }
}
