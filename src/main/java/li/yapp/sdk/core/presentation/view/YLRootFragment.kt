package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * Root of a tab (or of a More item): it opens the screen that the link of its entry maps to in its
 * own container, and the screens opened from there go onto its own back stack. A link that maps
 * to no screen of the app is handed to the router (another app, the browser), and the root counts
 * as redirected, so that the tab builds a new root when it is selected again.
 */
open class YLRootFragment : YLFragment(), FragmentContainerFragment {

    companion object {
        private const val TAG = "YLRootFragment"
        const val ARGUMENT_ENTRY = "entry"
    }

    /** True once the link was opened outside this tab. */
    var isRedirected: Boolean = false
        private set

    /** The screen shown in the root's container. */
    val currentFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.content_fragment)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentContainerView(inflater.context).apply {
        id = R.id.content_fragment
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title the tab (or More item) gives goes to the navigation bar when the root resumes.
        navigationTitle = arguments?.getString(Router.ARGUMENT_NAVIGATION_TITLE)
        // After a re-creation the child fragment manager restores the shown screen itself.
        if (savedInstanceState == null && currentFragment == null) {
            openEntryLink()
        }
    }

    private fun openEntryLink() {
        val json = arguments?.getString(ARGUMENT_ENTRY) ?: return
        val entry = YLGsonUtil.gson().fromJson(json, YLCommonEntry::class.java) ?: return
        val url = entry.urlLink
        if (url.isNullOrEmpty()) {
            LogInstrumentation.w(TAG, "[openEntryLink] the entry has no link")
            return
        }
        val screen = YLRouter.getFragmentClassWithArgument(requireActivity(), url)
        if (screen == null) {
            isRedirected = true
            (activity as? YLMainActivity)?.router?.startActivity(requireActivity(), url)
            return
        }
        val (fragmentClass, screenArguments) = screen
        val fragment = fragmentClass.getDeclaredConstructor().newInstance().apply {
            arguments = Bundle(this@YLRootFragment.requireArguments()).apply { putAll(screenArguments) }
        }
        childFragmentManager.commit {
            replace(R.id.content_fragment, fragment)
        }
    }

    /** Back first leaves the screens opened inside this tab. */
    override fun popFirstBackStack(): Boolean {
        if (childFragmentManager.backStackEntryCount == 0) return false
        childFragmentManager.popBackStack()
        return true
    }
}
