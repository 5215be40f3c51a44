/*
 * Handles the back key for the search screen: one instance serves the search bar (mode 0) and one
 * the root view (mode 1). A press is consumed only on key-down and only while the parent's child
 * back stack holds no screen above the search screen. It then closes the search view, unless a
 * child screen is already opening.
 */
package li.yapp.sdk.view.fragment

import android.view.KeyEvent
import android.view.View

// mode 0: search bar, mode 1: root view
class BackKeyListener(
    private val mode: Int,
    private val fragment: YLEcConnectSearchFragment
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val viewChildCount = fragment.parentFragment?.childFragmentManager?.backStackEntryCount?:0
        // The search fragment's own back-stack entry counts only when hasChildFragment is true.
        // For example, with it true, a count of 1 means no child screen is open and 2 means one
        // is.
        val isViewChild = when(fragment.hasChildFragment) {
            true -> (viewChildCount >= 2)
            false -> (viewChildCount >= 1)
        }
        return when (mode) {
            0 -> {
                when(keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if(event?.action == KeyEvent.ACTION_DOWN && !isViewChild) {
                            v?.clearFocus()
                            if(!fragment.isChildOpening) fragment.closeSearchView()
                            true
                        }
                        else false
                    }
                    else -> false
                }
            }
            1 -> {
                when(keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if(event?.action == KeyEvent.ACTION_DOWN && !isViewChild) {
                            if(!fragment.isChildOpening) fragment.closeSearchView()
                            true
                        }
                        else false
                    }
                    else -> false
                }
            }
            else -> throw IllegalStateException()
        }
    }
}
