/*
 * Checks what HealthCareViewModel shows after a load. Each case builds the view model over a
 * HealthCareUseCase whose step store holds at most today's steps and whose YLService proxy answers
 * only the settings request with a target. After loadData, the main looper is drained and the
 * loading state is read: the loaded view data holds the current steps, the target, the progress
 * and the graph, and a failed settings read gives the Error state.
 */
package li.yapp.sdk.features.healthcare

import android.content.Context
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.LocalDate
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.healthcare.data.ApiDataSource
import li.yapp.sdk.features.healthcare.data.api.HealthCareJSON
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase
import li.yapp.sdk.features.healthcare.presentation.entity.HealthCareErrorType
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import retrofit2.Response

/**
 * The health care screen's rules: how far today's steps reach the goal, and the history it draws
 * (a bar per day of the month, oldest first, labelled by day); a failed settings read is an error.
 */
@RunWith(RobolectricTestRunner::class)
class HealthCareViewModelTest {

    private fun loaded(todaySteps: Long?, target: Int?): LoadingState.Loaded {
        // Each call builds its own view model for id "1", so repeated calls in one test do not
        // share state.
        val viewModel = HealthCareViewModel("1", HealthCareUseCase(stepsOfToday(todaySteps), ApiDataSource(service(target))))
        viewModel.loadData()
        // Lets queued main-looper work finish, so the state read next reflects the finished load.
        shadowOf(Looper.getMainLooper()).idle()
        // If the load ended in any other state, the cast throws and the test fails.
        return viewModel.healthCareState.value.loadingState as LoadingState.Loaded
    }

    @Test
    fun progressIsTodaysStepsOverTheGoalAndStopsAtTheGoal() {
        val half = loaded(4000, 8000).viewData
        assertEquals(4000, half.currentStep)
        assertEquals(8000, half.targetStep)
        // 4000 of 8000 steps is 4000 / 8000 = 0.5.
        assertEquals(0.5f, half.progress, 0.0001f)
        // Beyond the goal the gauge stays full.
        assertEquals(1f, loaded(12050, 8000).viewData.progress, 0.0001f)
        // A goal of 0 counts as reached; a missing goal falls back to 8000 steps.
        assertEquals(1f, loaded(10, 0).viewData.progress, 0.0001f)
        val fallback = loaded(2000, null).viewData
        assertEquals(8000, fallback.targetStep)
        // With no target served, the goal is 8000, so 2000 steps give 2000 / 8000 = 0.25.
        assertEquals(0.25f, fallback.progress, 0.0001f)
        // No record for today: 0 steps, no progress.
        assertEquals(0, loaded(null, 8000).viewData.currentStep)
        // Each loaded call makes a new view model, so this is a second, separate load with no
        // record for today.
        assertEquals(0f, loaded(null, 8000).viewData.progress, 0.0001f)
    }

    @Test
    fun historyIsAMonthOfDaysOldestFirst() {
        val today = LocalDate.now()
        val history = loaded(5230, 8000).viewData.graphDataList
        // 30 bars are expected: today and the 29 days before it.
        assertEquals(30, history.size)
        // The label is the bare day of the month, so it is "5" on the 5th, with no leading zero.
        assertEquals(today.dayOfMonth.toString(), history.last().label)
        // The date is month/day without padding, for example "1/5".
        assertEquals("${today.monthValue}/${today.dayOfMonth}", history.last().date)
        assertEquals(5230, history.last().value)
        val first = today.minusDays(29)
        assertEquals("${first.monthValue}/${first.dayOfMonth}", history.first().date)
        // The store holds only today's record, so every earlier day, including the oldest, has the
        // value 0.
        assertEquals(0, history.first().value)
    }

    @Test
    fun unreadableSettingsGiveTheErrorState() {
        // Today's steps can be read here, so only the settings call fails.
        val viewModel = HealthCareViewModel("1", HealthCareUseCase(stepsOfToday(100), ApiDataSource(failingService())))
        viewModel.loadData()
        shadowOf(Looper.getMainLooper()).idle()
        // A failed settings read alone turns the whole state into Error with type Other.
        assertEquals(LoadingState.Error(HealthCareErrorType.Other), viewModel.healthCareState.value.loadingState)
    }

    /** A store holding only today's [steps] (none when null). */
    private fun stepsOfToday(steps: Long?) = object : HealthCareDataSource {
        override suspend fun readDailySteps(start: LocalDate, end: LocalDate): Map<LocalDate, Long> {
            val today = LocalDate.now()
            // Today counts only when it lies in the asked range, both ends included, the way a
            // range query on a real store would behave.
            return if (steps == null || today.isBefore(start) || today.isAfter(end)) emptyMap() else mapOf(today to steps)
        }
        // Deleting does nothing in this store.
        override fun delete(context: Context, item: HealthCareBlockViewBlueprint.Item.Gauge) = Unit
    }

    /** An API answering the settings with the daily [target] (none when null). */
    private fun service(target: Int?): YLService = Proxy.newProxyInstance(
        YLService::class.java.classLoader,
        arrayOf(YLService::class.java),
    ) { _, method, _ ->
        if (method.name != "requestHealthCare") throw UnsupportedOperationException(method.name)
        // Any other YLService method throws, so a load that needs another endpoint fails loudly.
        // The settings answer is a successful Retrofit response whose target_step may be null.
        Response.success(HealthCareJSON().apply { target_step = target })
    } as YLService

    /**
     * Every call throws IOException, which models an unreachable host.
     */
    private fun failingService(): YLService = Proxy.newProxyInstance(
        YLService::class.java.classLoader,
        arrayOf(YLService::class.java),
    ) { _, method, _ -> throw IOException("unreachable: ${method.name}") } as YLService
}
