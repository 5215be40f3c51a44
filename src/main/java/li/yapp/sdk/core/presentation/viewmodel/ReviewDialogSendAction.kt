/*
 * Sends the chosen star rating, truncated to an integer, with the current trigger, then marks the
 * dialog sent.
 */
package li.yapp.sdk.core.presentation.viewmodel

/** レビューを送信する */
internal suspend fun YappliReviewDialogViewModel.sendReviewFromDialog() {
    val starCount = _starCount.value.toInt()

    reviewUseCase.sendReview(starCount, triggerType)
    _state.value = YappliReviewDialogViewModel.State.Sent
}
