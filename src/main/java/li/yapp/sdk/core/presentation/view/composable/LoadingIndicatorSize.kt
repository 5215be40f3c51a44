/*
 * Holds loading indicator diameters: FullScreen and Dialog use 56dp, ScreenWithNavigationBar uses
 * 36dp, and Custom takes any Dp.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class LoadingIndicatorSize(val size: Dp) {
  data object FullScreen: LoadingIndicatorSize(
    size = 56.dp
  )
  data object Dialog: LoadingIndicatorSize(
    size = 56.dp
  )
  /**
   * Custom is a plain class, so two instances with the same size are not equal.
   */
  class Custom(customSize: Dp): LoadingIndicatorSize(
    size = customSize
  )

  data object ScreenWithNavigationBar: LoadingIndicatorSize(
    size = 36.dp
  )
}
