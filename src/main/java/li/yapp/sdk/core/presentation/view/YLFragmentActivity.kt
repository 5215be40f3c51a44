/*
 * Keeps the window title and the support action bar title in step; subclasses override
 * setNavigationTitle to send it elsewhere too.
 */
package li.yapp.sdk.core.presentation.view

import androidx.appcompat.app.AppCompatActivity

/**
 * Fragmentを載せる画面の基底Activity
 *
 * 載せたFragment ([YLFragment]) が表示されたときに、その画面のタイトルをナビゲーションバーに出す。
 */
open class YLFragmentActivity : AppCompatActivity() {

    /**
     * ナビゲーションバーのタイトルを設定する
     */
    open fun setNavigationTitle(title: String) {
        this.title = title
        supportActionBar?.title = title
    }
}
