/*
 * Applies colors from the app's color resources to an activity window and to list rows; each
 * method reads its color from the given context and sets it at once.
 */
package li.yapp.sdk.core.presentation.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import li.yapp.sdk.R

/**
 * 画面やリストの見た目を、アプリに設定された色に揃える
 */
object YLCustomView {

    /**
     * 画面全体の背景色を設定する
     */
    @JvmStatic
    fun customActivityView(activity: Activity) {
        // The decor view lies behind all content, so this color shows wherever the layout draws no
        // background of its own.
        activity.window.decorView.setBackgroundColor(
            ContextCompat.getColor(activity, R.color.custom_activity_background_color)
        )
    }

    /**
     * リストの行の背景色を設定する
     */
    @JvmStatic
    fun customListViewCell(context: Context, view: View) {
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.custom_list_cell_background_color))
    }

    /**
     * リストの行の見出しの文字色を設定する
     */
    @JvmStatic
    fun customListViewCellText(context: Context, textView: TextView) {
        // Only the text color changes; a reused row keeps it until another call sets a color.
        textView.setTextColor(ContextCompat.getColor(context, R.color.custom_list_cell_text_color))
    }

    /**
     * リストの行の詳細の文字色を設定する
     */
    @JvmStatic
    fun customListViewCellDetailText(context: Context, textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.custom_list_cell_detail_text_color))
    }
}
