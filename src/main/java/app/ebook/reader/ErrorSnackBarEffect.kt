/*
 * When an error is present, shows a long load-error snackbar whose retry action asks the view
 * model to reload its data. It does nothing while the error state holds null.
 */
package app.ebook.reader

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import li.yapp.sdk.core.presentation.view.composable.showComposableLoadErrorSnackBar
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

private suspend fun ErrorSnackBarEffect(
    context: Context,
    snackbarHostState: SnackbarHostState,
    vm: BookReaderViewModel,
    errorState: MutableState<ErrorType?>
) {
    // The error value is read once per call, so a later error only shows if this effect runs
    // again.
    errorState.value?.let { error ->
        context.showComposableLoadErrorSnackBar(
            snackbarHostState,
            error,
            SnackbarDuration.Long,
            { vm.loadData() },
        )
    }
}
