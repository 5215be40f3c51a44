package li.yapp.sdk.core.domain.usecase

import app.di.factory.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.util.SKUUtil
import li.yapp.sdk.run.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Maintenance checks of the running app: a layout whose first tab is the "unsupported" page
 * (data folder data/unsupported) marks the device unsupported, the example layout does not; the
 * QA build is told by its SKU alone.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class MaintenanceChecksTest {
    @get:Rule
    val run = AppRule()

    private fun unsupportedOn(dataDir: String): Boolean? {
        val app = run.data(dataDir).application()
        // A member id is on the device (the start syncs it).
        YLDefaultManager.getInstance(app).externalMemberId = "M-0001"
        val session = run.launch()
        @Suppress("UNCHECKED_CAST")
        val component = (app as GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        val useCase = component.checkUnsupportedDeviceUseCaseProvider.get() as CheckUnsupportedDeviceUseCase
        var answer: Boolean? = null
        GlobalScope.launch(Dispatchers.Main) { answer = useCase.isUnsupportedDevice() }
        for (i in 0 until 80) {
            if (answer != null) break
            Thread.sleep(50)
            session.waitFor(100)
        }
        return answer
    }

    @Test
    fun theUnsupportedFirstTabMarksTheDevice() {
        assertEquals(true, unsupportedOn("data/unsupported"))
    }

    @Test
    fun theExampleLayoutIsSupportedAndOnlyTheQaSkuIsTheQaBuild() {
        assertEquals(false, unsupportedOn("data/example"))
        val defaults = YLDefaultManager.getInstance(RuntimeEnvironment.getApplication())
        defaults.sku = "2C418401"
        assertTrue(SKUUtil(defaults).isQAApp())
        defaults.sku = "2c418401"
        assertFalse(SKUUtil(defaults).isQAApp())
    }
}
