package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.coupon.domain.CountdownState
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.domain.YLCouponData
import li.yapp.sdk.features.coupon.domain.YLCouponManager
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

/**
 * The coupon list: loads the coupons, opens one, toggles favourites and drops coupons whose time
 * runs out while the list is shown.
 */
class YLCouponViewModel(
    application: Application,
    private val couponUseCase: YLCouponUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    private val countdownUseCase: CountdownUseCase,
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "YLCouponViewModel"
    }

    sealed class State {
        data object Loading : State()
        class Success(val data: YLCouponData) : State()
        class Error(val errorType: ErrorType) : State()
    }

    /** What the screen must do in answer to a tap or a failed request. */
    sealed class Event {
        class OpenCoupon(val view: View, val cell: YLCouponCell) : Event()
        class StartRegistration(val cell: YLCouponCell) : Event()
        data object FavoriteError : Event()
        class ReloadError(val errorType: ErrorType) : Event()
    }

    var requestUrl: String? = null

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state.asStateFlow()

    val cellsFlow: Flow<List<YLCouponCell>> =
        state.filterIsInstance<State.Success>().map { it.data.cells }

    /** The "no coupons" message takes the list's body text colour. */
    val emptyMessageColor: Flow<Int> =
        getApplicationDesignSettingsUseCase.observe().map { it.list.bodyTextColor }

    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    val events: SharedFlow<Event> = _events.asSharedFlow()

    /**
     * Favourites that cannot be read leave every coupon unmarked; a failed reload keeps a list
     * already shown and reports the error.
     */
    fun reloadData() {
        val url = requestUrl ?: return
        viewModelScope.launch {
            val shown = _state.value is State.Success
            val favoriteIds = favoriteUseCase.getFavoriteIds().getOrDefault(emptySet())
            couponUseCase.reloadData(url, favoriteIds)
                .onSuccess { _state.value = State.Success(it) }
                .onFailure { error ->
                    LogInstrumentation.e(TAG, "[reloadData][error] error.message=${error.message}", error)
                    val errorType = ErrorType.fromNetWorkError(error)
                    if (shown) _events.emit(Event.ReloadError(errorType)) else _state.value = State.Error(errorType)
                }
        }
    }

    /** A coupon for registered members sends an unregistered one to registration instead. */
    fun onCouponClick(view: View, cell: YLCouponCell) {
        if (cell.registrationRequired && !YLDefaultManager.getInstance(getApplication()).registered) {
            _events.tryEmit(Event.StartRegistration(cell))
            return
        }
        if (cell.link._href.isNotEmpty()) {
            _events.tryEmit(Event.OpenCoupon(view, cell))
        }
    }

    fun onFavoriteClick(cell: YLCouponCell) {
        viewModelScope.launch {
            val favorite = !cell.isFavorite
            favoriteUseCase.setFavorite(cell.coupon.id, favorite)
                .onSuccess { replaceCells { if (it.coupon.id == cell.coupon.id) it.copy(isFavorite = favorite) else it } }
                .onFailure { _events.emit(Event.FavoriteError) }
        }
    }

    /**
     * Counts down every listed coupon that runs out after it is received and takes it off the
     * list when its time is up. Returns when all countdowns have ended.
     */
    suspend fun startExpirationCountdownForEach(cells: List<YLCouponCell>) = coroutineScope {
        cells.filter { it.coupon.type == YLCouponManager.Coupon.Type.REMAIN && it.coupon.remain > 0 }
            .forEach { cell ->
                launch {
                    countdownUseCase.getFlow((cell.coupon.remain / 1000).toInt()).collect { state ->
                        if (state is CountdownState.Completed) {
                            replaceCells { listed -> listed.takeUnless { it.coupon.id == cell.coupon.id } }
                        }
                    }
                }
            }
    }

    private fun replaceCells(transform: (YLCouponCell) -> YLCouponCell?) {
        val current = _state.value as? State.Success ?: return
        _state.value = State.Success(current.data.copy(cells = current.data.cells.mapNotNull(transform)))
    }
}
