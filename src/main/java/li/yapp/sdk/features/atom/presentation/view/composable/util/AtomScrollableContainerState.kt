package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.ui.geometry.Rect

/**
 * AtomのスクロールコンテナのState。
 */
interface AtomScrollableContainerState {
  /**
   * スクロールコンテナの表示上の座標。
   */
  val containerBoundsInWindow: Rect

  /**
   * コンテナの状態。
   */
  val isScrollInProgress: Boolean
}
