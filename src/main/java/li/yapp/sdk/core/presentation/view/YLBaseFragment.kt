package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.interfaces.NavigationBarTitleSource
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.core.util.YLGsonUtil

/**
 * Base of the app's content screens: the navigation title of [YLFragment], a refresh on the app's
 * reload event while the screen is resumed, and the load error snackbar with its reload action.
 */
open class YLBaseFragment : YLFragment(), NavigationBarTitleSource {

    private var reloadDataErrorSnackbar: Snackbar? = null

    private var link: YLLink? = null

    /**
     * The link this screen shows: by default the "link" argument a screen passes to the screen it
     * opens, else the link of the "entry" argument the router gives (an empty link without
     * either); a screen that learns its link later sets it.
     */
    var tabbarLink: YLLink
        get() = link ?: (linkArgument() ?: entryLink() ?: YLLink()).also { link = it }
        set(value) {
            link = value
        }

    /** The screen's arguments (a screen without arguments has none given: an empty bundle). */
    val args: Bundle
        get() = arguments ?: Bundle()

    /** Whether the screen is a page of a scroll menu. */
    val isScrollMenuChild: Boolean
        get() = args.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)

    private fun linkArgument(): YLLink? {
        val json = arguments?.getString(ARGUMENT_LINK) ?: return null
        return YLGsonUtil.gson().fromJson(json, YLLink::class.java)
    }

    private fun entryLink(): YLLink? {
        val json = arguments?.getString(YLRootFragment.ARGUMENT_ENTRY) ?: return null
        return YLGsonUtil.gson().fromJson(json, YLCommonEntry::class.java)?.urlYLLink
    }

    private val updatedNavigationTitle = MutableStateFlow<String?>(null)

    /**
     * The navigation bar title: the screen's [navigationTitle] until the screen updates it with
     * [updateNavigationTitle]; screens with their own title override it.
     */
    override fun observeNavigationTitle(): Flow<String> =
        updatedNavigationTitle.map { it ?: navigationTitle.orEmpty() }

    /** Shows [title] as the screen's navigation title, from now on and when the screen resumes. */
    fun updateNavigationTitle(title: String) {
        navigationTitle = title
        updatedNavigationTitle.value = title
        (activity as? YLFragmentActivity)?.setNavigationTitle(title)
    }

    /**
     * Opens [link] in place of this screen, without a back stack entry, passing [bundle] to the
     * new screen; a router error is shown in a snackbar while the screen still has its view.
     */
    suspend fun showRedirect(link: String, bundle: Bundle?) {
        val builder = YLRedirectConfig.from(this)
            .fakeEntry(link)
            .skipBackstack()
        if (bundle != null) builder.bundle(bundle)
        val result = builder.build().redirect(requireActivity())
        if (result is Router.RedirectResult.Error) {
            val view = view ?: return
            val context = activity ?: return
            context.makeSnackbar(view, result.errorMessage.get(context)).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reload events that arrive while the screen is not resumed are dropped, not queued.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                EventSingleton.reloadFragment.events.collect {
                    onRefresh()
                }
            }
        }
    }

    override fun onDestroyView() {
        hideReloadDataErrorSnackbar()
        super.onDestroyView()
    }

    /** Called for the app's reload event; loads the data again. */
    open fun onRefresh() {
        reloadData()
    }

    /** Loads the screen's data again; screens add their own loading. */
    open fun reloadData() {
        hideReloadDataErrorSnackbar()
    }

    /**
     * Shows the load error snackbar for [errorType]; its reload action runs [retry], or
     * [reloadData] when none is given. A screen without a view shows nothing.
     */
    fun showReloadDataErrorSnackbar(errorType: ErrorType, retry: (() -> Unit)? = null) {
        hideReloadDataErrorSnackbar()
        val view = view ?: return
        reloadDataErrorSnackbar = requireActivity().makeLoadDataErrorSnackbar(view, errorType) {
            if (retry != null) retry() else reloadData()
        }?.also { it.show() }
    }

    fun hideReloadDataErrorSnackbar() {
        reloadDataErrorSnackbar?.dismiss()
        reloadDataErrorSnackbar = null
    }

    companion object {
        private const val TAG = "YLBaseFragment"

        /** The argument that carries the link (JSON) a screen passes to the screen it opens. */
        const val ARGUMENT_LINK = "link"
    }
}
