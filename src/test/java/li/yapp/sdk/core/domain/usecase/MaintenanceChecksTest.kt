package li.yapp.sdk.core.domain.usecase

import app.di.factory.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.content.res.Resources
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel
import org.robolectric.util.ReflectionHelpers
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
 * (data folder data/unsupported) marks the device unsupported and the main screen shows that page
 * without the tab bar, the example layout does not; an app whose stored activation code is one the
 * build had before loses its settings at the start (the test starts the application again); the QA
 * build is told by its SKU alone.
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
    fun theUnsupportedFirstTabMarksTheDeviceAndTheMainScreenDropsTheTabBar() {
        assertEquals(true, unsupportedOn("data/unsupported"))
        val main = run.session().current() as YLMainActivity
        assertTrue(run.await { (main.viewModel.uiState.value as? YLMainViewModel.UiState.Content.Main)?.showBottomBar == false })
    }

    @Test
    fun anAppBackUnderANewActivationStartsWithoutItsOldSettings() {
        val app = run.application() as BaseApplication
        val defaults = YLDefaultManager.getInstance(app)
        defaults.activationCode = "OLD-CODE"
        defaults.externalMemberId = "M-0001"
        // The build lists the code it had before (before_activation_codes; this build's list is empty).
        val base = app.baseContext
        val real = base.resources
        @Suppress("DEPRECATION")
        ReflectionHelpers.setField(base, "mResources", object : Resources(real.assets, real.displayMetrics, real.configuration) {
            override fun getStringArray(id: Int): Array<String> =
                if (id == R.array.before_activation_codes) arrayOf("OLD-CODE") else super.getStringArray(id)
        })
        app.onCreate()
        assertEquals(null, defaults.activationCode)
        assertEquals("", defaults.externalMemberId)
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
