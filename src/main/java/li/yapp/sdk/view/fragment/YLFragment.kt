/*
 * Base fragment that pushes its navigationTitle to the host on each resume, but only for a
 * YLFragmentActivity host and a non-null title.
 */
package li.yapp.sdk.view.fragment

import androidx.fragment.app.Fragment
import li.yapp.sdk.view.activity.YLFragmentActivity

internal open class YLFragment : Fragment() {

    var navigationTitle: String? = null

    override fun onResume() {
        super.onResume()
        navigationTitle?.let { title ->
            (activity as? YLFragmentActivity)?.setNavigationTitle(title)
        }
    }
}
