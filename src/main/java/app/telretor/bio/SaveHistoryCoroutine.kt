/*
 * Records an input id and value as history via the view model's use case.
 */
package app.telretor.bio

import li.yapp.sdk.features.telretor.YLBioViewModel

internal suspend fun YLBioViewModel.saveHistoryCoroutine(
    inputId: String,
    inputValue: String,
) {
    useCase.historySave(inputId, inputValue)
}
