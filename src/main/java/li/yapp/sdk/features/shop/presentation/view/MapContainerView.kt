package li.yapp.sdk.features.shop.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds the map of a [YLSupportMapFragment] and tells the screen that hosts the map (the parent
 * fragment, else the activity) when the user starts dragging it.
 */
@SuppressLint("ViewConstructor")
class MapContainerView(
    private val fragment: YLSupportMapFragment,
    context: Context,
) : FrameLayout(context) {

    private var moving = false

    /** Looks at every touch without taking it, so the map still gets all of them. */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> moving = false
            MotionEvent.ACTION_MOVE -> if (!moving) {
                moving = true
                val listener = fragment.parentFragment as? YLSupportMapFragment.OnMapMoveGestureListener
                    ?: fragment.activity as? YLSupportMapFragment.OnMapMoveGestureListener
                listener?.onMoveGesture()
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
