package li.yapp.sdk.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import li.yapp.sdk.R

/**
 * 画面やリストの見た目を、アプリに設定された色に揃える (旧世代の画面用)
 *
 * 色は新しい世代の li.yapp.sdk.core.presentation.util.YLCustomView と同じものを使う。
 */
object YLCustomView {

    /**
     * 画面全体の背景色を設定する
     */
    @JvmStatic
    fun customActivityView(activity: Activity) {
        li.yapp.sdk.core.presentation.util.YLCustomView.customActivityView(activity)
    }

    /**
     * Fragmentの画面の背景色を設定する
     */
    @JvmStatic
    fun customFragmentView(fragment: Fragment, rootView: View) {
        rootView.setBackgroundColor(
            ContextCompat.getColor(fragment.requireContext(), R.color.custom_activity_background_color)
        )
    }

    /**
     * リストの行の詳細の文字色を設定する
     */
    @JvmStatic
    fun customListViewCellDetailText(context: Context, textView: TextView) {
        li.yapp.sdk.core.presentation.util.YLCustomView.customListViewCellDetailText(context, textView)
    }
}
