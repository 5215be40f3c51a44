package li.yapp.sdk.features.healthcare

import android.content.Context
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import androidx.work.impl.WorkManagerImpl
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase
import li.yapp.sdk.features.healthcare.data.ApiDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HealthCareTest {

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
            override fun delete(context: Context, item: HealthCareBlockViewBlueprint.Item.Gauge) = Unit
        }
        val useCase = HealthCareUseCase(store, ApiDataSource(FailingService.create()))
        val days = useCase.getDailySteps(4).getOrThrow()
        assertEquals(listOf(today.minusDays(3), today.minusDays(2), today.minusDays(1), today), days.map { it.first })
        assertEquals(listOf(0L, 300L, 0L, 100L), days.map { it.second })
        // With no record for today, today's steps are 0.
        val empty = HealthCareUseCase(object : HealthCareDataSource {
            override suspend fun readDailySteps(start: LocalDate, end: LocalDate) = emptyMap<LocalDate, Long>()
            override fun delete(context: Context, item: HealthCareBlockViewBlueprint.Item.Gauge) = Unit
        }, ApiDataSource(FailingService.create()))
        assertEquals(0L, empty.getTodaySteps().getOrThrow())
    }

    /** A store that cannot be read gives a failed result, not a crash; so does an unreachable API. */
    @Test
    fun unreadableStoreAndApiGiveFailures() = runBlocking {
        val useCase = HealthCareUseCase(object : HealthCareDataSource {
            override suspend fun readDailySteps(start: LocalDate, end: LocalDate): Map<LocalDate, Long> =
                throw IllegalStateException("no store")
            override fun delete(context: Context, item: HealthCareBlockViewBlueprint.Item.Gauge) = Unit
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
