/*
 * Holds the load state of the page at the assisted url: reloadData sets Loading, then asks the
 * point card use case on viewModelScope and publishes either the feed's entries or an error type.
 * Nothing loads until reloadData is called, so state stays Loading until then, and the url reaches
 * the constructor only through Factory.
 */
package li.yapp.sdk.features.point1.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.extension.onFailureWithoutCancel
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.point1.data.api.YLPointCard1JSON
import li.yapp.sdk.features.point1.domain.PointCard1UseCase

/**
 * The two-view member page at [url]: the views it shows, each with the link it loads.
 */
@HiltViewModel(assistedFactory = MyPageTwoViewModel.Factory::class)
class MyPageTwoViewModel @AssistedInject constructor(
    @Assisted private val url: String,
    private val pointCard1UseCase: PointCard1UseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = mutableState.asStateFlow()

    fun reloadData() {
        // Set before the launch, so observers see Loading at once, even when reloading after
        // Loaded or Error.
        mutableState.value = State.Loading
        viewModelScope.launch {
            // Each call launches a new request without cancelling earlier ones, so whichever
            // finishes last sets the state.
            pointCard1UseCase.requestPointCard(url)
                .onSuccess { mutableState.value = State.Loaded(it.get().feed.entry) }
                .onFailureWithoutCancel { error ->
                    Log.e(TAG, "[reloadData] error.message=" + error.message, error)
                    // The error is logged with its stack trace and turned into an ErrorType by
                    // fromNetWorkError.
                    mutableState.value = State.Error(ErrorType.fromNetWorkError(error))
                }
        }
    }

    /**
     * Exactly one of these holds at a time; Loaded carries the feed's entries in their order.
     */
    sealed class State {
        data object Loading : State()
        data class Loaded(val views: List<YLPointCard1JSON.Entry>) : State()
        data class Error(val errorType: ErrorType) : State()
    }

    @AssistedFactory
    interface Factory {
        /**
         * The url is given per instance here, not taken from the dependency graph.
         */
        fun create(url: String): MyPageTwoViewModel
    }

    companion object {
        private const val TAG = "MyPageTwoViewModel"
    }
}
