/*
 * Hosts Compose content inside a classic Android View. `build` creates a ComposeView, applies the
 * caller's layout params and ties disposal of the composition to the lifecycle passed to the
 * constructor. It then sets the subclass's `Content` as what the view draws.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * A [ViewBuilder] whose view is a ComposeView drawing [Content]; the composition is disposed when
 * [lifecycle] (the fragment view's) is destroyed.
 */
abstract class ComposableViewBuilder(
    private val context: Context,
    private val lifecycle: Lifecycle,
) : ViewBuilder {

    @Composable
    abstract fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface)

    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface,
    ): View = ComposeView(context).apply {
        layoutParams = layoutParamsHint
        // With this strategy the composition lives until the lifecycle is destroyed, so detaching
        // and reattaching the view does not rebuild it.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        setContent {
            // A bare Modifier is passed because the view's size comes from the layout params set
            // above.
            Content(blueprint, Modifier, atomInterface)
        }
    }
}
