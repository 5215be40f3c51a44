/*
 * Extends ViewPager with a scrollable flag and an optional XML attribute that gives every page
 * scroll a fixed duration. When scrollable is false, the pager neither intercepts nor handles
 * touches. The attribute constructor reads the duration once and, if it is positive, installs a
 * FixedSpeedScroller by reflection. The context-only constructor keeps the default scroller.
 */
package li.yapp.sdk.features.shop.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Field
import li.yapp.sdk.R

/**
 * ViewPagerに固定時間でページ遷移するカスタム属性を実装.
 * 固定時間の属性は[R.styleable.YLLockableViewPager_scrollDuration].<br/>
 * 時間は0以下の値以外を設定可能.
 * 設定しない場合、[ViewPager]のスクロールをそのまま利用する.
 * 画面の操作を停止するプロパティ[scrollable]を実装.
 */
@Instrumented
class YLLockableViewPager : ViewPager {

    /**
     * ページのドラッグの可否.
     */
    var scrollable = true

    /**
     * コンストラクタ.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.YLLockableViewPager, 0, 0
        )
        try {
            // A missing attribute reads as 0, and takeIf drops 0 or negative values, so 300
            // installs a 300 ms scroller while -1 keeps ViewPager's own timing.
            typedArray.getInteger(R.styleable.YLLockableViewPager_scrollDuration, 0)
                .takeIf { it > 0 }
                ?.also { settingScroller(duration = it) }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * [ViewPager]のスクロールに、指定時間を適用する.
     * @param duration スクロールする時間.
     */
    private fun settingScroller(duration: Int) {
        try {
            val scrollerClass: Class<*> = ViewPager::class.java
            // Looks up the ViewPager field by the name in the string and overwrites it on this
            // instance with a new FixedSpeedScroller.
            val field: Field? = scrollerClass.getDeclaredField("k0")
            field?.let {
                field.isAccessible = true
                field.set(
                    this,
                    FixedSpeedScroller(context = context, fixedDuration = duration)
                )
            }
        } catch (e: Throwable) {
            // Any reflection failure is logged and reported to New Relic with an error number, and
            // the pager keeps its default scrolling.
            LogInstrumentation.e(TAG, "[settingScroller][error] e.message=${e.message}", e)
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-297"))
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false while locked stops the pager from claiming swipes, so drags pass to
        // child views instead.
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }

    /**
     * スクロールする時間を指定する[Scroller]
     */
    class FixedSpeedScroller(
        context: Context,
        // スクロール時間
        private val fixedDuration: Int
    ) : Scroller(context, LinearInterpolator()) {

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, fixedDuration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // The duration passed in is discarded, so every scroll uses fixedDuration with linear
            // interpolation.
            super.startScroll(startX, startY, dx, dy, fixedDuration)
        }

    }

    companion object {

        const val TAG = "YLLockableViewPager"
    }

}
