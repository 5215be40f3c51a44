package li.yapp.sdk.core.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.usecase.ReviewUseCase

/**
 * The app's own review dialog: the stars the user picks, and the answer (a rating, or none when
 * the user cancels) that goes out for the trigger that asked.
 */
class YappliReviewDialogViewModel(
    internal val reviewUseCase: ReviewUseCase,
    internal val triggerType: ReviewTrigger.Type,
) : ViewModel() {

    /** Makes the view model for the trigger type the dialog was shown for. */
    interface ViewModelAssistedFactory {
        fun create(type: ReviewTrigger.Type): YappliReviewDialogViewModel
    }

    sealed class State {
        data object Initial : State()
        data object Sending : State()
        data object Sent : State()
        data object Cancel : State()
        data object Close : State()
        data class Error(val throwable: Throwable) : State()
    }

    internal val _starCount = MutableStateFlow(0f)

    /** Whole stars chosen. */
    val starCount: StateFlow<Int> = _starCount.map { it.toInt() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    internal val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state.asStateFlow()

    val isSending: StateFlow<Boolean> = _state.map { it == State.Sending }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Sending needs at least one star and no answer on its way. */
    val isSendEnabled: StateFlow<Boolean> = combine(starCount, isSending) { stars, sending -> !sending && stars > 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Only the user's own changes count; the bar echoing the count back changes nothing. */
    fun updateStarCount(rating: Float, isUserAction: Boolean) {
        if (isUserAction) _starCount.value = rating
    }

    fun sendReview() {
        if (!isSendEnabled.value) return
        _state.value = State.Sending
        viewModelScope.launch {
            try {
                sendReviewFromDialog()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.value = State.Error(e)
            }
        }
    }

    fun cancelReview() {
        viewModelScope.launch {
            cancelReviewFromDialog()
        }
    }

    /** Closes the dialog after the thanks. */
    fun closeReview() {
        _state.value = State.Close
    }
}
