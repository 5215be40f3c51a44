package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.event.EventSingleton

/**
 * Base of the app's content screens: the navigation title of [YLFragment], a refresh on the app's
 * reload event while the screen is resumed, and the load error snackbar with its reload action.
 */
open class YLBaseFragment : YLFragment() {

    private var reloadDataErrorSnackbar: Snackbar? = null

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
    }
}
