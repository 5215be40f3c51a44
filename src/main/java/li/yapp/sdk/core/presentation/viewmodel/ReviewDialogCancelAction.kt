/*
 * Reports a non-answer for the current trigger, then marks the dialog cancelled.
 */
package li.yapp.sdk.core.presentation.viewmodel

/** レビューダイアログをキャンセルした場合の処理 */
internal suspend fun YappliReviewDialogViewModel.cancelReviewFromDialog() {
    reviewUseCase.sendReviewWithNonAnswer(triggerType)
    _state.value = YappliReviewDialogViewModel.State.Cancel
}
