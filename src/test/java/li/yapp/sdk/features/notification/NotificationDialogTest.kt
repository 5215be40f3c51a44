/*
 * Checks the in-app notification dialog in two cases: a launch intent carrying an FcmId, the way a
 * tapped push starts the app, and a message handed to the messaging service while the main screen
 * is open. Both cases find the dialog by its fragment tag in the current activity, polling with
 * waitFor. They then check read state through the Hilt ReadNotificationUseCase. The second test
 * relies on the order close, wait until the item is read, then send the same push again.
 */
package li.yapp.sdk.features.notification

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.di.factory.AppComponent
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.service.YLFirebaseMessagingService
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J43: the in-app notification dialog, at start (a tapped push) and for a push while the app is open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class NotificationDialogTest {
    @get:Rule
    val run = AppRule()
    private lateinit var app: Application
    private lateinit var session: AppSession

    @Before
    fun setUp() {
        app = run.application()
        session = run.session()
    }

    /**
     * Gives null while the current activity is not a FragmentActivity or no fragment carries the
     * tag, so waitFor keeps polling.
     */
    private fun dialog(): YLNotificationDialogFragment? =
        (session.current() as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentByTag(YLNotificationDialogFragment.TAG) as? YLNotificationDialogFragment

    /**
     * Fetched from the generated component on each call, so it works after either test has started
     * the app.
     */
    private fun readUseCase(): ReadNotificationUseCase =
        ((app as YappliApplication).generatedComponent() as AppComponent).readNotificationUseCase.get() as ReadNotificationUseCase

    @Test
    fun theAppStartedFromATappedPushShowsItInADialogAndMarksItRead() {
        // The "fcmId" extra names push "push-2"; the title and body checked below are those of the
        // served notification with that id.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("fcmId", FcmId("push-2"))
        session.start(launch)

        val shown = waitFor { dialog() }
        assertNotNull("no notification dialog", shown)
        assertEquals("Winter sale", shown!!.notificationItem.title)
        assertEquals("All coats 20% off until Sunday.", shown.notificationItem.body)
        // Showing the dialog at start has already marked the item read.
        assertTrue(runBlocking { readUseCase().isReadItem(shown.notificationItem).getOrThrow() })
    }

    @Test
    fun aPushWhileTheAppIsOpenShowsTheDialogOnlyWhileUnread() {
        session.launch()
        assertNotNull("the main screen did not open", waitFor { session.current() as? YLMainActivity })
        assertNull(dialog())
        // Robolectric builds and creates the service, so onMessageReceived runs in the test
        // process.
        val service = Robolectric.buildService(YLFirebaseMessagingService::class.java).create().get()
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("id" to "push-1", "message" to "Thank you for installing the app.")).build()

        service.onMessageReceived(message)
        val shown = waitFor { dialog() }
        assertNotNull("no notification dialog", shown)
        assertEquals("Welcome", shown!!.notificationItem.title)

        // Closing it; the same push again is read by now and shows nothing.
        shown.viewModel.onClickCloseButton()
        // The probe gives true once the fragment is gone, and null keeps waitFor looping until
        // then.
        waitFor { if (dialog() == null) true else null }
        assertNull(dialog())
        // Waits up to 3 s for the item to count as read before the same message is sent again.
        waitFor(3000) { if (runBlocking { readUseCase().isReadItem(shown.notificationItem).getOrThrow() }) true else null }
        service.onMessageReceived(message)
        // Gives a dialog up to 3 s to appear; waitFor returns null after the timeout, and the
        // assert requires that none was shown.
        waitFor(3000) { dialog() }
        assertNull(dialog())
    }
}
