/*
 * Shows a load-error snackbar and suspends until the snackbar is dismissed, so it must run in a
 * coroutine. A network error offers a reload action; any other error shows a generic message with
 * no action.
 */
package li.yapp.sdk.core.presentation.view.composable

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.model.ErrorType

suspend fun showComposableLoadErrorSnackBar(
  context: Context,
  snackbarHostState: SnackbarHostState,
  errorType: ErrorType,
  duration: SnackbarDuration? = null,
  reload: () -> Unit,
) {
  when (errorType) {
    ErrorType.NetworkError -> {
      // The default is Indefinite, so the offline warning stays until the user acts or it is
      // dismissed. reload runs only for ActionPerformed, not on dismissal.
      val result = snackbarHostState.showSnackbar(
        message = context.getString(R.string.snackbar_load_data_offline_warning_message),
        actionLabel = context.getString(R.string.common_text_reload),
        duration = duration ?: SnackbarDuration.Indefinite
      )
      if (result == SnackbarResult.ActionPerformed) {
        reload()
      }
    }
    else -> {
      snackbarHostState.showSnackbar(
        message = context.getString(R.string.snackbar_load_data_unknown_error_message),
        duration = duration ?: SnackbarDuration.Long
      )
    }
  }
}
