/*
 * Builds the health care screen's state. loadData fetches the screen's settings by id, reads
 * today's steps and the last 30 days of daily steps, and publishes one Loaded state that combines
 * them. Only a failed settings fetch gives Error; failed step reads fall back to 0 and an empty
 * history. Every publish replaces the whole HealthCareState in one MutableStateFlow, which the
 * view reads through healthCareState. Each loadData call cancels the previous job, so a superseded
 * load stops rather than writing its result later.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.extension.onFailureWithoutCancel
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase
import li.yapp.sdk.features.healthcare.presentation.entity.HealthCareErrorType
import li.yapp.sdk.features.healthcare.presentation.entity.HealthCareViewData
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState
import li.yapp.sdk.features.healthcare.presentation.view.composable.Period
import li.yapp.sdk.features.introduction.presentation.model.GraphData

/**
 * The health care screen [healthCareId]: its settings from the API and the steps from the device's
 * health data store.
 */
@HiltViewModel(assistedFactory = HealthCareViewModel.Factory::class)
class HealthCareViewModel @AssistedInject constructor(
    @Assisted private val healthCareId: String,
    private val healthCareUseCase: HealthCareUseCase,
) : ViewModel() {

    /**
     * Starts as LoadingState.Initial until loadData is first called.
     */
    private val mutableHealthCareState = MutableStateFlow(HealthCareState())
    val healthCareState: StateFlow<HealthCareState> = mutableHealthCareState.asStateFlow()

    /**
     * The running load, kept so the next loadData can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Loads the settings and the steps; a load still running is replaced.
     */
    fun loadData() {
        loadJob?.cancel()
        // Loading is set before the coroutine starts, so collectors see it at once, even when a
        // Loaded state was showing.
        mutableHealthCareState.value = HealthCareState(LoadingState.Loading)
        loadJob = viewModelScope.launch {
            healthCareUseCase.getHealthData(healthCareId)
                .onSuccess { cacheable ->
                    val healthData = cacheable.get()
                    // A failed read of today's steps shows 0 steps instead of turning the screen
                    // into an error.
                    val today = healthCareUseCase.getTodaySteps().getOrDefault(0L)
                    // Always reads the month span (Period.MONTH.value = 30 days), whichever period
                    // the graph shows. A failed read gives an empty graph.
                    val history = healthCareUseCase.getDailySteps(Period.MONTH.value).getOrDefault(emptyList())
                    val target = healthData.targetStep
                    // Example: 4500 of 9000 steps gives 0.5, and 12000 of 9000 gives 1.33, which
                    // is capped at 1. A target of 0 or less counts as reached (1) and avoids
                    // dividing by zero.
                    val progress = if (target <= 0) 1f else (today.toFloat() / target).coerceAtMost(1f)
                    // Each history entry (day, steps) becomes a bar. For example, March 5 gets the
                    // label "5" and the date "3/5".
                    mutableHealthCareState.value = HealthCareState(
                        LoadingState.Loaded(
                            HealthCareViewData(
                                currentStep = today.toInt(),
                                targetStep = target,
                                appearance = healthData.appearance,
                                label = LocalDate.now().format(DATE_FORMAT),
                                progress = progress,
                                incentive = healthData.incentive,
                                graphDataList = history.map { (day, steps) ->
                                    GraphData(
                                        label = day.dayOfMonth.toString(),
                                        value = steps.toInt(),
                                        date = day.format(DATE_FORMAT),
                                    )
                                },
                            )
                        )
                    )
                }
                .onFailureWithoutCancel { error ->
                    Log.e(TAG, "[loadData] error.message=" + error.message, error)
                    // Every failure is logged with its stack trace and shown as the single error
                    // type Other.
                    mutableHealthCareState.value = HealthCareState(LoadingState.Error(HealthCareErrorType.Other))
                }
        }
    }

    /**
     * Hilt creates the view model through this factory, so healthCareId is supplied when it is
     * created.
     */
    @AssistedFactory
    interface Factory {
        fun create(healthCareId: String): HealthCareViewModel
    }

    companion object {
        private const val TAG = "HealthCareViewModel"
        /**
         * "M/d" has no leading zeros and no year: March 5 formats as "3/5".
         */
        private val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("M/d")
    }
}
