package li.yapp.sdk.features.animationlayout

import android.os.SystemClock
import android.view.MotionEvent
import app.home.animation.CircleFadeGestureListener
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the animated homes rest on: the link's "animation" picks the layout (the horizontal
 * list when it names none or one this app does not know), and a fling on the circle-fade home
 * steps through the cells in a ring, only while no fade runs.
 */
@RunWith(RobolectricTestRunner::class)
class AnimatedHomeRulesTest {

    @Test
    fun theLinksAnimationPicksTheLayout() {
        val context = RuntimeEnvironment.getApplication()
        fun screen(link: String) = YLRouter.getFragmentClassWithArgument(context, link)?.first
        assertEquals(YLHomeHorizontalFragment::class.java, screen("https://app.example/api/tab/animation/1?id=1"))
        assertEquals(YLHomeThumbnailFragment::class.java, screen("https://app.example/api/tab/animation/1?id=2&animation=thumbnail"))
        assertEquals(YLHomeCircleFadeFragment::class.java, screen("https://app.example/api/tab/animation/1?id=2&animation=circlefade"))
        assertEquals(YLHomeMosaicFragment::class.java, screen("https://app.example/api/tab/animation/1?id=2&animation=mosaic"))
        assertEquals(YLHomeVerticalFragment::class.java, screen("https://app.example/api/tab/animation/1?id=2&animation=vertical"))
        assertEquals(YLHomeHorizontalFragment::class.java, screen("https://app.example/api/tab/animation/1?id=2&animation=spiral"))
    }

    @Test
    fun aFlingStepsThroughTheCellsInARingWhileNoFadeRuns() {
        val home = YLHomeCircleFadeFragment().apply {
            frameCount = 3
            frameIndex = 0
            animationState = 1
        }
        val listener = CircleFadeGestureListener(home)
        val t = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0)

        // To the right from the first cell: the last one.
        listener.onFling(event, event, 1000f, 0f)
        assertEquals(2, home.nextFrameIndex)
        assertEquals(2, home.animationState)

        // While the fade runs another fling changes nothing.
        listener.onFling(event, event, -1000f, 0f)
        assertEquals(2, home.nextFrameIndex)

        // To the left from the last cell: the first one.
        home.frameIndex = 2
        home.animationState = 1
        listener.onFling(event, event, -1000f, 0f)
        assertEquals(0, home.nextFrameIndex)
    }

    /** A tap on a cell whose entry has no links opens nothing. */
    @Test
    fun aTapOnACellWithoutLinksOpensNothing() {
        val home = YLHomeCircleFadeFragment().apply { feed.entry.add(YLHomeJSON.Entry()) }
        val t = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0)
        assertFalse(CircleFadeGestureListener(home).onSingleTapUp(event))
    }
}
