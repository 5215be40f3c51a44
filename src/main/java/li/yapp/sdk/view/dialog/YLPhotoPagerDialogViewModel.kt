/*
 * Holds the LiveData the photo pager dialog binds to: indicator visibility and text set by the
 * dialog, plus design colors that start as fixed defaults.
 */
package li.yapp.sdk.view.dialog

import android.graphics.Color
import androidx.lifecycle.MutableLiveData

/**
 * YLPhotoPagerDialogフラグメント用のViewModel.
 */
class YLPhotoPagerDialogViewModel {

    /**
     * Holds a View visibility constant, either VISIBLE or GONE.
     */
    val indicatorVisibility = MutableLiveData<Int>()
    val indicatorText = MutableLiveData<String>()

    val designConfig = DesignConfig()

    class DesignConfig {
        val backGroundColor = MutableLiveData<Int>().apply {
            value = Color.parseColor("#333333")
        }
        val indicatorBackGroundColor = MutableLiveData<Int>().apply {
            value = Color.parseColor("#000000")
        }
        val iconColor = MutableLiveData<Int>().apply {
            value = Color.parseColor("#FFFFFF")
        }
    }
}
