package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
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
    ): View = FrameLayout(inflater.context).apply {
        // The container sits in a frame, so that the progress overlay can lie over it.
        addView(FragmentContainerView(inflater.context).apply { id = R.id.content_fragment })
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    /** The overlay that addProgress shows over the container; null while none shows. */
    private var progressLayout: FrameLayout? = null

    /** Told when a screen in the container scrolls. */
    var childScrollListener: (() -> Unit)? = null

    /** Shows a progress indicator over the container, which takes every touch while it shows; at most one. */
    fun addProgress() {
        if (progressLayout != null) return
        val root = view as? ViewGroup ?: return
        val layout = FrameLayout(root.context).apply {
            setOnTouchListener { _, _ -> true }
            val size = resources.getDimensionPixelSize(R.dimen.progress_bar_size)
            addView(ProgressBar(root.context), FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        }
        root.addView(layout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        progressLayout = layout
    }

    /** Takes the progress indicator of addProgress away. */
    fun removeProgress() {
        progressLayout?.let { (view as? ViewGroup)?.removeView(it) }
        progressLayout = null
    }

    /** A screen in the container scrolled. */
    fun onChildScroll() {
        childScrollListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title the tab (or More item) gives goes to the navigation bar when the root resumes.
        navigationTitle = arguments?.getString(Router.ARGUMENT_NAVIGATION_TITLE)
        // After a re-creation the child fragment manager restores the shown screen itself; a link
        // opened outside this root is not opened again when its view is made again (Back).
        if (savedInstanceState == null && currentFragment == null && !isRedirected) {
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
            // A root pushed for the link (a More item) leaves no empty screen: the screen below stays.
            if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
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
