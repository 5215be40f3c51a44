/*
 * Keeps one coupon's detail in state flows the screen observes, and sends one-time actions through
 * the events flow. requestUrl must be set before reloadData, which fills couponData and isFavorite
 * and restarts the countdown for a countdown coupon that is already counting. The copy, use and
 * favourite handlers act on the last loaded couponData and do nothing before a load. Using takes
 * two steps: onUseClick asks for confirmation, then onConfirmUseClick calls the use case, marks
 * the shown cell used, may start the countdown and requests a review.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.coupon.domain.CountdownState
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.domain.YLCouponExpiration
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

/**
 * One coupon's detail: loads it, asks before it is used, uses it, counts down a coupon that is
 * valid for a while after use, and toggles it as a favourite. A used coupon may ask for a review
 * of the app (the coupon trigger of the review settings).
 */
internal class YLCouponDetailViewModel(
    application: Application,
    private val couponDetailUseCase: YLCouponDetailUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val countdownUseCase: CountdownUseCase,
    getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "YLCouponDetailViewModel"
    }

    /** What the screen must do in answer to a tap or a request. */
    sealed class Event {
        data object Finish : Event()
        data object ShowConfirmation : Event()
        data object HideConfirmation : Event()
        data object Used : Event()
        data object UseError : Event()
        data object CodeCopied : Event()
        data object FavoriteError : Event()
        class LoadError(val errorType: ErrorType) : Event()
    }

    var requestUrl: String? = null

    private val _couponData = MutableStateFlow<YLCouponDetailCell?>(null)
    val couponData: StateFlow<YLCouponDetailCell?> = _couponData.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isCloseVisible = MutableStateFlow(true)
    val isCloseVisible: StateFlow<Boolean> = _isCloseVisible.asStateFlow()

    private val _isFavorite = MutableStateFlow(false)
    val isFavorite: StateFlow<Boolean> = _isFavorite.asStateFlow()

    /** The time left of a running countdown coupon as of its start, 0 once it ends; empty while none runs. */
    private val _countdownRemain = MutableStateFlow("")
    val countdownRemain: StateFlow<String> = _countdownRemain.asStateFlow()

    val backgroundColor: Flow<Int> =
        getApplicationDesignSettingsUseCase.observe().map { it.background.backgroundColor }

    /**
     * With no replay, an event emitted while nothing collects is lost; the buffer of 8 lets the
     * handlers' tryEmit succeed while a collector is still busy.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    val events: SharedFlow<Event> = _events.asSharedFlow()

    /**
     * Held so startCountdown can cancel a running countdown before it starts another, so at most
     * one of them writes countdownRemain.
     */
    private var countdownJob: Job? = null

    fun reloadData() {
        // Without a URL nothing loads and isLoading stays false.
        val url = requestUrl ?: return
        viewModelScope.launch {
            _isLoading.value = true
            couponDetailUseCase.reloadData(url)
                .onSuccess { cell ->
                    _couponData.value = cell
                    // A favourite lookup that fails shows the coupon as not a favourite rather
                    // than failing the load.
                    _isFavorite.value = favoriteUseCase.isFavorite(cell.coupon.id).getOrDefault(false)
                    // Each reload of a coupon still counting restarts its countdown from the
                    // freshly loaded countdownRemainingSec and replaces any countdown already
                    // running.
                    if (cell.isCountdownCoupon && cell.inCountdown) startCountdown(cell.countdownRemainingSec)
                }
                .onFailure { error ->
                    LogInstrumentation.e(TAG, "[reloadData][error] error.message=${error.message}", error)
                    _events.emit(Event.LoadError(ErrorType.fromNetWorkError(error)))
                }
            // Reached after either branch, so the loading flag clears on success and on failure
            // alike.
            _isLoading.value = false
        }
    }

    fun onCloseClick() {
        _events.tryEmit(Event.Finish)
    }

    /** Nothing is copied when the coupon has no code. */
    fun onCopyClick() {
        val code = _couponData.value?.couponCode ?: return
        YLStringUtil.copyToClipboard(getApplication(), code)
        _events.tryEmit(Event.CodeCopied)
    }

    /** A coupon that can still be used asks for confirmation first. */
    fun onUseClick() {
        if (_couponData.value?.canUse == true) _events.tryEmit(Event.ShowConfirmation)
    }

    fun onNotUseClick() {
        _events.tryEmit(Event.HideConfirmation)
    }

    /** Uses the coupon on the server; a countdown coupon then counts its time down. */
    fun onConfirmUseClick() {
        // Before any load there is no cell, so no request is made.
        val cell = _couponData.value ?: return
        _events.tryEmit(Event.HideConfirmation)
        viewModelScope.launch {
            // The close button is hidden while the request runs and is shown again at the end,
            // whatever the outcome.
            _isCloseVisible.value = false
            couponDetailUseCase.useCoupon(cell.coupon.id)
                .onSuccess {
                    // The used date comes from the device clock at the moment of success and is
                    // formatted with the coupon_used_date_format pattern.
                    val usedDate = SimpleDateFormat(getApplication<Application>().getString(R.string.coupon_used_date_format)).format(Date())
                    // Built from the cell captured before the request, so the screen shows the
                    // coupon as used without a reload.
                    _couponData.value = cell.copy(isUsed = true, usedDate = usedDate)
                    if (cell.isCountdownCoupon) startCountdown(cell.countdownRemainingSec)
                    reviewUseCase.requestReview(ReviewTrigger.Type.COUPON)
                    _events.emit(Event.Used)
                }
                .onFailure { _events.emit(Event.UseError) }
            _isCloseVisible.value = true
        }
    }

    fun onFavoriteClick() {
        val cell = _couponData.value ?: return
        viewModelScope.launch {
            // The new value is the opposite of the shown one; isFavorite changes only after
            // setFavorite succeeds, so a failure leaves it as it was.
            val favorite = !_isFavorite.value
            favoriteUseCase.setFavorite(cell.coupon.id, favorite)
                .onSuccess { _isFavorite.value = favorite }
                .onFailure { _events.emit(Event.FavoriteError) }
        }
    }

    /**
     * Shows the starting time at once, then rewrites it for each state of the countdown flow:
     * OnStarted sets the seconds it carries and Completed sets 0. For example, 90 shows the text
     * for 90 straight away and the text for 0 when Completed arrives.
     */
    private fun startCountdown(remainSeconds: Int) {
        countdownJob?.cancel()
        var remain = remainSeconds
        _countdownRemain.value = YLCouponExpiration.remainText(getApplication(), remain.toLong())
        countdownJob = viewModelScope.launch {
            // The flow starts from the remainSeconds argument; remain only records the latest
            // state.
            countdownUseCase.getFlow(remainSeconds).collect { state ->
                when (state) {
                    is CountdownState.OnStarted -> remain = state.remainSeconds
                    CountdownState.Completed -> remain = 0
                }
                _countdownRemain.value = YLCouponExpiration.remainText(getApplication(), remain.toLong())
            }
        }
    }
}
