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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The in-app review prompt on the data folder data/review (the app's own dialog, "closed" mode,
 * with a coupon trigger): the start takes the setting; once a coupon is used, the next start asks
 * for a rating; sending it shows the thanks and ends the request.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class ReviewPromptTest {
    @get:Rule
    val run = AppRule().data("data/review")

    @Test
    fun aUsedCouponBringsTheRatingDialogOnTheNextStart() {
        val app = run.application()
        // A member id is on the device (the start syncs it before it takes the review setting).
        YLDefaultManager.getInstance(app).externalMemberId = "M-0001"
        val first = run.launch()
        assertNull(dialogOf(first.current() as FragmentActivity))

        @Suppress("UNCHECKED_CAST")
        val component = (app as GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        val reviewUseCase: ReviewUseCase = AppComponent.createReviewUseCase(component)
        var type: ReviewDialogType? = null
        for (i in 0 until 50) {
            GlobalScope.launch(Dispatchers.Main) { type = reviewUseCase.dialogType() }
            Thread.sleep(50)
            first.waitFor(100)
            if (type == ReviewDialogType.YappliDataHub) break
        }
        assertEquals(ReviewDialogType.YappliDataHub, type)
        // What the coupon screen does when a coupon is used.
        GlobalScope.launch(Dispatchers.Main) { reviewUseCase.requestReview(ReviewTrigger.Type.COUPON) }
        Thread.sleep(50)
        first.waitFor(500)

        val next = AppSession(app, File("target/test-app"))
        next.launch()
        var dialog: DialogFragment? = null
        for (i in 0 until 50) {
            dialog = dialogOf(next.current() as FragmentActivity)
            if (dialog?.view != null) break
            Thread.sleep(50)
            next.waitFor(100)
        }
        dialog!!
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
        var waiting: ReviewTrigger? = null
        for (i in 0 until 50) {
            GlobalScope.launch(Dispatchers.Main) { waiting = reviewUseCase.requestingReviewTrigger() }
            Thread.sleep(50)
            next.waitFor(100)
            if (waiting == ReviewTrigger.Nothing) break
        }
        assertEquals(ReviewTrigger.Nothing, waiting)
    }

    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogOf(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(ReviewDialogManager.REVIEW_DIALOG_TAG) as? DialogFragment
}
