/*
 * Represents one selectable photo frame with share text and analytics; a view click forwards the
 * cell and the clicked view's left and right edges to an optional callback.
 */
package li.yapp.sdk.model.data

import android.view.View
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.model.gson.YLAnalyticsEvent

class YLPhotoFrameCell(
    /** フレームのタイトル */
    val title: String,
    /** フレームのURL */
    val url: String,
    /** 記事のシェア用メッセージ */
    val shareMessage: String,
    /** アナリティクス情報 */
    val analytics: YLAnalyticsEvent,
    /** このセルが選択中かどうか */
    var isSelected : MutableLiveData<Boolean> = MutableLiveData()
) {

    companion object {
        private val TAG = YLPhotoFrameCell::class.java.simpleName
    }

    interface CallBack {
        fun onSelectFrame(cell: YLPhotoFrameCell, left :Int, right :Int)
    }

    var callback: CallBack? = null

    fun onSelectFrame(v: View) {
        // Nothing happens when no callback has been assigned.
        callback?.onSelectFrame(this, v.left, v.right)
    }

}
