package li.yapp.sdk.core.presentation.view.dialog

import androidx.fragment.app.Fragment

/**
 * Fragment配下にあるFragment群がDialogを表示しているかどうかを取得
 */
fun Fragment.isInPopup(): Boolean =
    parentFragment is FragmentPopupDialog || parentFragment?.isInPopup() == true
