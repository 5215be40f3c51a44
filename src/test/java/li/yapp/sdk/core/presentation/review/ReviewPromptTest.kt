package li.yapp.sdk.core.presentation.review

import android.widget.Button
import android.widget.RatingBar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.di.factory.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.presentation.ReviewDialogManager
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import li.yapp.sdk.run.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeUtils

/**
 * The in-app review prompt on a copy of the data folder data/review (the app's own dialog, "closed"
 * mode, with an active trigger of 7 days) whose coupon trigger is 1 hour (data/review's asks at
 * once): the start takes the setting; a start an hour after a coupon use asks for a rating (one
 * seconds after does not); sending it shows the thanks and ends the request. Seven days after the
 * first start, a start asks once.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class ReviewPromptTest {
    @get:Rule
    val run = AppRule().data(RunningApp.copyOf(File("data/review"), File("target/review-1h")).also {
        File(it, "api/activation.json").run { writeText(readText().replace("\"hours\": 0", "\"hours\": 1")) }
    })

    @Test
    fun aUsedCouponBringsTheRatingDialogOnTheNextStart() {
        val app = run.application()
        // A member id is on the device (the start syncs it before it takes the review setting).
        YLDefaultManager.getInstance(app).externalMemberId = "M-0001"
        val first = run.launch()
        assertNull(dialogOf(first.current() as FragmentActivity))

        val reviewUseCase = reviewSettingTaken(app, first)
        // What the coupon screen does when a coupon is used.
        GlobalScope.launch(Dispatchers.Main) { reviewUseCase.requestReview(ReviewTrigger.Type.COUPON) }
        Thread.sleep(50)
        first.waitFor(500)

        // The trigger's hour has not passed at the next start: no dialog yet.
        assertNull(dialogOnNextStart(app))
        DateTimeUtils.setCurrentMillisOffset(2 * DateTimeConstants.MILLIS_PER_HOUR.toLong())
        val next = AppSession(app, File("target/test-app"))
        val dialog = dialogOnNextStart(app, next)!!
        assertEquals(ReviewTrigger.Type.COUPON, dialog.requireArguments().getSerializable(ReviewDialogManager.ARGUMENT_USED_TRIGGER_TYPE_NAME))
        assertTrue(textsOf(dialog!!.requireView()).contains("How do you like this app?"))
        val view = dialog!!.requireView()
        val bar = view.findViewById<RatingBar>(R.id.rating_bar)!!
        bar.onRatingBarChangeListener.onRatingChanged(bar, 4f, true)
        Thread.sleep(50)
        next.waitFor(100)
        view.findViewById<Button>(R.id.review_send_button)!!.performClick()
        for (i in 0 until 100) {
            if (view.findViewById<View>(R.id.thanks)!!.visibility == View.VISIBLE) break
            Thread.sleep(50)
            next.waitFor(100)
        }

        val state = (dialog as YappliReviewDialogFragment).viewModel.state.value
        assertEquals("state $state", View.VISIBLE, view.findViewById<View>(R.id.thanks)!!.visibility)
        // The answer ends the request: no trigger waits any more.
        assertEquals(ReviewTrigger.Nothing, readOnMain(next, ReviewTrigger.Nothing) { reviewUseCase.requestingReviewTrigger() })
    }

    /** The app's review use case, once the start has taken the served review setting (the data hub's dialog). */
    private fun reviewSettingTaken(app: android.app.Application, session: AppSession): ReviewUseCase {
        @Suppress("UNCHECKED_CAST")
        val reviewUseCase = AppComponent.createReviewUseCase((app as GeneratedComponentManager<Any>).generatedComponent() as AppComponent)
        assertEquals(ReviewDialogType.YappliDataHub, readOnMain(session, ReviewDialogType.YappliDataHub) { reviewUseCase.dialogType() })
        return reviewUseCase
    }

    /** Reads [read] on the main thread, again while the app runs on, until it gives [expected] or time is up. */
    private fun <T> readOnMain(session: AppSession, expected: T, read: suspend () -> T): T? {
        var value: T? = null
        for (i in 0 until 50) {
            GlobalScope.launch(Dispatchers.Main) { value = read() }
            Thread.sleep(50)
            session.waitFor(100)
            if (value == expected) break
        }
        return value
    }

    @Test
    fun sevenActiveDaysBringTheRatingDialogOnce() {
        val app = run.application()
        YLDefaultManager.getInstance(app).externalMemberId = "M-0001"
        val first = run.launch()
        // The first start takes the setting; the active days count from it.
        val reviewUseCase = reviewSettingTaken(app, first)
        DateTimeUtils.setCurrentMillisOffset(6 * DateTimeConstants.MILLIS_PER_DAY.toLong())
        assertNull(dialogOnNextStart(app))
        DateTimeUtils.setCurrentMillisOffset(8 * DateTimeConstants.MILLIS_PER_DAY.toLong())
        val dialog = dialogOnNextStart(app)!!
        assertEquals(ReviewTrigger.Type.ACTIVE, dialog.requireArguments().getSerializable(ReviewDialogManager.ARGUMENT_USED_TRIGGER_TYPE_NAME))
        dialog.dismiss()
        GlobalScope.launch(Dispatchers.Main) { reviewUseCase.sendReviewWithNonAnswer(ReviewTrigger.Type.ACTIVE) }
        Thread.sleep(50)
        first.waitFor(300)
        // Asked once: later starts do not ask again.
        assertNull(dialogOnNextStart(app))
    }

    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    /** Starts the app again; the review dialog that shows within about 2.5 s, if any. */
    private fun dialogOnNextStart(app: android.app.Application, session: AppSession = AppSession(app, File("target/test-app"))): DialogFragment? {
        session.launch()
        for (i in 0 until 25) {
            val dialog = dialogOf(session.current() as FragmentActivity)
            if (dialog?.view != null) return dialog
            Thread.sleep(50)
            session.waitFor(100)
        }
        return null
    }

    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogOf(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(ReviewDialogManager.REVIEW_DIALOG_TAG) as? DialogFragment
}
