/*
 * Asks the package manager, which reads the merged manifest, for a service that answers the
 * authenticator intent in the app's own package. It checks that the answer is YLAccountService,
 * then builds that service with Robolectric and requires onBind to return a binder. The plain
 * Application in Config runs the test without the app's own application class.
 */
package li.yapp.sdk.core.service

import android.accounts.AccountManager
import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The system finds the app's account authenticator through the manifest and binds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YLAccountServiceTest {

    @Test
    fun theSystemFindsAndBindsTheAuthenticator() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
        // With no flags nothing is filtered out, and null means that no service declared this
        // intent.
        val found = app.packageManager.resolveService(intent, 0)
        assertNotNull(found)
        assertEquals(YLAccountService::class.java.name, found!!.serviceInfo.name)

        val service = Robolectric.buildService(YLAccountService::class.java, intent).create().get()
        assertNotNull(service.onBind(intent))
    }
}
