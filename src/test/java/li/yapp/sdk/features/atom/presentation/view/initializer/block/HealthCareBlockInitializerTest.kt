/*
 * Runs HealthCareBlockInitializer.initialize against fakes. The step source either throws
 * SecurityException or returns 1200 steps for today. The permission checker records the activity
 * of each call and returns a fixed answer. The page records every event it receives. The tests
 * then compare the recorded checks and events with whether steps were refused and whether the
 * check granted them.
 */
package li.yapp.sdk.features.atom.presentation.view.initializer.block

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.PermissionSerialExecutor
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.healthcare.data.ApiDataSource
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The health care block's permission check: it runs only when the health data store refuses
 * today's steps, and the page is loaded again only when the check lets the app read them.
 */
@RunWith(RobolectricTestRunner::class)
class HealthCareBlockInitializerTest {

    /**
     * Each instance is one scenario; its checks and events are read after initialize has returned.
     */
    private class Run(stepsRefused: Boolean, granted: Boolean) {
        val checks = mutableListOf<FragmentActivity>()
        val events = mutableListOf<AtomInterface.Event>()
        /**
         * A real activity set up by Robolectric is handed to initialize, and the checker must
         * receive this same instance.
         */
        val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        private val steps = object : HealthCareDataSource {
            override suspend fun readDailySteps(start: LocalDate, end: LocalDate): Map<LocalDate, Long> {
                // A refused read is modelled by this SecurityException.
                if (stepsRefused) throw SecurityException("no permission to read steps")
                return mapOf(LocalDate.now() to 1200L)
            }
            override fun delete(context: Context, item: HealthCareBlockViewBlueprint.Item.Gauge) = Unit
        }

        private val checker = object : HealthCarePermissionChecker {
            override suspend fun checkPermission(activity: FragmentActivity): Boolean {
                checks += activity
                return granted
            }
        }

        private val page = object : AtomInterface {
            override fun event(event: AtomInterface.Event) {
                events += event
            }
        }

        fun initialize() {
            val fragment = Fragment()
            // Any call on this service throws UnsupportedOperationException naming the method.
            val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, _ ->
                throw UnsupportedOperationException(method.name)
            } as YLService
            val initializer = HealthCareBlockInitializer_Factory.newInstance(
                fragment,
                PermissionManager(fragment, fragment.lifecycle),
                HealthCareUseCase(steps, ApiDataSource(service)),
                checker,
                PermissionSerialExecutor(),
            )
            // runBlocking waits for the suspending initialize, so every check and event is
            // recorded before the asserts run.
            runBlocking { initializer.initialize(activity, page) }
        }
    }

    @Test
    fun readableStepsNeedNoCheck() {
        val run = Run(stepsRefused = false, granted = false).apply { initialize() }
        // The checker's answer (false) does not matter here because it is never asked.
        assertEquals(0, run.checks.size)
        assertEquals(emptyList<AtomInterface.Event>(), run.events)
    }

    @Test
    fun refusedStepsAreCheckedAndThePageReloadsOnlyWhenGranted() {
        val granted = Run(stepsRefused = true, granted = true).apply { initialize() }
        assertEquals(listOf(granted.activity), granted.checks)
        // A grant leads to exactly one ReloadContent event.
        assertEquals(listOf<AtomInterface.Event>(AtomInterface.Event.ReloadContent), granted.events)

        val denied = Run(stepsRefused = true, granted = false).apply { initialize() }
        assertEquals(listOf(denied.activity), denied.checks)
        assertEquals(emptyList<AtomInterface.Event>(), denied.events)
    }
}
