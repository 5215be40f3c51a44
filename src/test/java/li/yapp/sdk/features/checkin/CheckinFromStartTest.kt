package li.yapp.sdk.features.checkin

import androidx.work.impl.WorkManagerImpl
import app.di.factory.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * From the app's start: the app's check-in use case (from its own graph) sends the position to
 * the check-in point; near the shop the server names the shop to check in at, far away none (the
 * fragment then shows the "no shop" dialog).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class CheckinFromStartTest {

    /**
     * The app's start initialises WorkManager once per process; this JVM starts the app once per
     * test, so the next test's start needs it cleared.
     */
    @After
    fun clearWorkManager() {
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun checkinNearTheShopFindsItAndFarAwayFindsNone() {
        val app = RuntimeEnvironment.getApplication()
        val server = StandInServer.start(File("data/example"), 0)
        try {
            YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
            AppSession(app, File("target/test-app")).launch()
            @Suppress("UNCHECKED_CAST")
            val component = (app as GeneratedComponentManager<Any>).generatedComponent() as AppComponent
            val useCase = component.provider85.get() as CheckinUseCase

            // About 310 m from the shop, inside its 500 m radius.
            val near = runBlocking { useCase.checkin("stationst", 35.6840, 139.7671) }.getOrThrow()
            assertEquals(listOf("Station store"), near.map { it.title })
            assertEquals("api/tab/shop/1", near.single().transitionUrl)
            assertEquals("checkin", near.single().analytics.category)
            assertTrue(server.requests().toString(), server.requests().contains("GET /api/shop/stationst/checkin?lat=35.684&lng=139.7671"))

            // Osaka, about 400 km away.
            val far = runBlocking { useCase.checkin("stationst", 34.6937, 135.5023) }.getOrThrow()
            assertTrue(far.isEmpty())

            // An unknown check-in point fails, which the fragment shows as a connection error.
            assertTrue(runBlocking { useCase.checkin("unknown0", 35.6840, 139.7671) }.isFailure)
        } finally {
            server.stop()
        }
    }
}
