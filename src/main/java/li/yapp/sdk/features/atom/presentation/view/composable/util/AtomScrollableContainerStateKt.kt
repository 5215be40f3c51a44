/*
 * Supplies AtomScrollableContainerState through composition; without a provider, readers get
 * bounds of Rect.Zero and no scroll in progress.
 */
@file:JvmName("AtomScrollableContainerStateKt")

package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Rect

/**
 * [AtomScrollableContainerState]を受け渡す[CompositionLocal]。
 */
val LocalAtomScrollableContainerState = compositionLocalOf<AtomScrollableContainerState> {
  object : AtomScrollableContainerState {
    override val containerBoundsInWindow: Rect
      get() = Rect.Zero
    override val isScrollInProgress: Boolean
      get() = false
  }
}
