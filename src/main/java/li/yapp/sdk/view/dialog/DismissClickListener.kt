/*
 * Click listener that dismisses its target when that target is a YLPhotoPagerDialog and ignores
 * any other target.
 */
package li.yapp.sdk.view.dialog

import android.view.View

/**
 * YLPhotoPagerDialogを閉じる用のリスナー.
 */
internal class DismissClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(target){
            is YLPhotoPagerDialog -> {
                target.dismiss()
            }
        }
    }
}
