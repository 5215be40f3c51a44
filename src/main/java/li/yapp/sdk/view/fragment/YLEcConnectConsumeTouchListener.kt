package li.yapp.sdk.view.fragment

import android.view.MotionEvent
import android.view.View

// Consumes every touch so that it does not reach the views below
internal object YLEcConnectConsumeTouchListener : View.OnTouchListener{

    /**
     * Returning true marks every event as handled, so it is not passed on.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = true

}
