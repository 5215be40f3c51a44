/*
 * Reloads the notification screen by fetching the layout for tabUrl and publishing the outcome as
 * a UiState. A failed fetch is logged and becomes Error. A successful one applies the layout, then
 * becomes Success: a cached result carries an error type taken from its exception, or UnknownError
 * if it has none.
 */
package li.yapp.sdk.features.notification.presentation.viewmodel

import android.util.Log
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel.Companion.TAG
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel.UiState

internal suspend fun YLNotificationViewModel.reloadData() {
    screenLayoutUseCase.fetchLayout(tabUrl)
        .onFailure {
            Log.e(
                TAG,
                "[reloadData][error] error.message=${it.message}", it
            )
            val errorType = ErrorType.fromNetWorkError(it)
            mutableState.value = UiState.Error(errorType)
        }
        .onSuccess {
            // applyLayout finishes on mainDispatcher before the state is set, so observers of the
            // new state get a layout that is already applied.
            withContext(mainDispatcher) {
                applyLayout(it.get())
            }
            mutableState.value = if (it.isCache) {
                UiState.Success(it.exception?.let(ErrorType.Companion::fromNetWorkError) ?: ErrorType.UnknownError)
            } else {
                UiState.Success(null)
            }
        }
}
