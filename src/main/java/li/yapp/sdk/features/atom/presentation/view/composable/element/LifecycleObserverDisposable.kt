/*
 * Removes the given observer from the owner's lifecycle when the Compose effect that returned it
 * is disposed, undoing that effect's addObserver call.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
