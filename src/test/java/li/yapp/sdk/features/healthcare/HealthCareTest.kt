package li.yapp.sdk.features.healthcare

import androidx.work.impl.WorkManagerImpl
import app.di.factory.AppComponent
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase
import li.yapp.sdk.features.healthcare.data.ApiDataSource
import li.yapp.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HealthCareTest {

    /**
     * The app's health care use case (from the app's own graph) reads today's steps and the week's
     * history from the run's data, and the goal and incentive of health care screen 1 from the API.
     */
    @Test
    fun stepsHistoryAndGoalComeFromTheRunsData() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val server = StandInServer.start(File("data/example"), 0)
        try {
            YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
            val component = (app as YappliApplication).generatedComponent() as AppComponent
            val useCase = component.healthCareUseCaseProvider.get() as HealthCareUseCase

            assertEquals(5230L, useCase.getTodaySteps().getOrThrow())
            val week = useCase.getDailySteps(7).getOrThrow()
            assertEquals(listOf(6420L, 8000L, 3180L, 12050L, 7400L, 9100L, 5230L), week.map { it.second })
            assertEquals(LocalDate.now(), week.last().first)

            val health = useCase.getHealthData("1").getOrThrow().get()
            assertEquals(8000, health.targetStep)
            assertEquals("Reach your goal", health.incentive?.title)
            assertTrue(server.requests().toString(), server.requests().any { it.contains("api/healthcare/steps") })
        } finally {
            server.stop()
        }
    }

    /** Each test starts the app again; the work manager it set up belongs to the last run. */
    @After
    fun resetWorkManager() {
        WorkManagerImpl.setDelegate(null)
    }

    /** Days without records count 0 and the history runs oldest first, ending today. */
    @Test
    fun dailyStepsFillMissingDaysWithZero() = runBlocking {
        val today = LocalDate.now()
        val store = object : HealthCareDataSource {
            override suspend fun readDailySteps(start: LocalDate, end: LocalDate): Map<LocalDate, Long> =
                mapOf(today to 100L, today.minusDays(2) to 300L).filterKeys { !it.isBefore(start) && !it.isAfter(end) }
        }
        val useCase = HealthCareUseCase(store, ApiDataSource(FailingService.create()))
        val days = useCase.getDailySteps(4).getOrThrow()
        assertEquals(listOf(today.minusDays(3), today.minusDays(2), today.minusDays(1), today), days.map { it.first })
        assertEquals(listOf(0L, 300L, 0L, 100L), days.map { it.second })
        // With no record for today, today's steps are 0.
        val empty = HealthCareUseCase(object : HealthCareDataSource {
            override suspend fun readDailySteps(start: LocalDate, end: LocalDate) = emptyMap<LocalDate, Long>()
        }, ApiDataSource(FailingService.create()))
        assertEquals(0L, empty.getTodaySteps().getOrThrow())
    }

    /** A store that cannot be read gives a failed result, not a crash; so does an unreachable API. */
    @Test
    fun unreadableStoreAndApiGiveFailures() = runBlocking {
        val useCase = HealthCareUseCase(object : HealthCareDataSource {
            override suspend fun readDailySteps(start: LocalDate, end: LocalDate): Map<LocalDate, Long> =
                throw IllegalStateException("no store")
        }, ApiDataSource(FailingService.create()))
        assertTrue(useCase.getTodaySteps().isFailure)
        assertTrue(useCase.getDailySteps(7).isFailure)
        assertTrue(useCase.getHealthData("1").isFailure)
        assertNull(useCase.getHealthData("1").getOrNull())
    }
}

/** An API whose host cannot be reached: every call fails. */
private object FailingService {
    fun create(): YLService = Proxy.newProxyInstance(
        YLService::class.java.classLoader,
        arrayOf(YLService::class.java),
    ) { _, method, _ -> throw IOException("unreachable: ${method.name}") } as YLService
}
