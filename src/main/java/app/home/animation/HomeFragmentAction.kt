/*
 * Wraps one of three home-fragment actions as a no-argument function selected by kind: 0 hides the
 * error view and then reloads, 1 triggers back navigation, and any other value builds creation
 * extras from the home tab link.
 */
package app.home.animation

import android.net.Uri
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment
import dagger.hilt.android.lifecycle.withCreationCallback

class HomeFragmentAction(val fragment: YLHomeFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        YLHomeFragment.Companion.run {
            when (kind) {
                0 -> {
                    fragment.hideErrorView()
                    fragment.reloadData()
                }
                // Does nothing if the fragment has no activity.
                1 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                else -> {
                    val homeTab = fragment.tabbarLink

                    val uri = Uri.parse(homeTab.href)
                    // A missing path segment or query parameter becomes an empty string, e.g. a
                    // link ending in /home?id=5 gives title home, id 5 and an empty sku.
                    val title = uri.lastPathSegment ?: ""
                    val stkey = uri.getQueryParameter("id") ?: ""
                    val layout = uri.getQueryParameter("sku") ?: ""

                    return fragment.defaultViewModelCreationExtras.withCreationCallback(HomeViewModelCallback(title, stkey, layout))
                }
            }
        }
        // Kinds 0 and 1 return Unit; only the else branch returns a value.
        return Unit
    }


}
