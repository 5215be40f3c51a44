package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import app.home.animation.HomeFragmentAction
import app.home.animation.HomeRedirectCoroutine
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel

/**
 * The base of the animated home layouts: loads the layout's settings (the cells) for the screen's
 * link and hands them to the layout, shows the error screen when nothing could be loaded, and
 * opens a tapped cell's link.
 */
abstract class YLHomeFragment : YLBaseFragment() {

    companion object {
        private const val TAG = "YLHomeFragment"
    }

    /** Made for the link's function, animation id and sku (see [HomeFragmentAction]). */
    private val viewModel: HomeViewModel by viewModels(
        extrasProducer = { HomeFragmentAction(this, 2).invoke() as CreationExtras },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationTitle = arguments?.getString(Router.ARGUMENT_NAVIGATION_TITLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect { state ->
                        when (state) {
                            is HomeViewModel.State.Loaded -> showHome(state.homeJSON)
                            is HomeViewModel.State.Error -> showErrorView(
                                state.errorType,
                                ErrorActionType.fromErrorType(
                                    state.errorType,
                                    { HomeFragmentAction(this@YLHomeFragment, 0).invoke() },
                                    { HomeFragmentAction(this@YLHomeFragment, 1).invoke() },
                                ),
                            )
                            else -> Unit
                        }
                    }
                }
                launch {
                    viewModel.reloadSnackBarError.collect { showReloadDataErrorSnackbar(it) }
                }
            }
        }
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.fetchLayoutJSON()
    }

    /** Shows the loaded layout settings. */
    protected abstract fun showHome(homeJSON: YLHomeJSON)

    /** Opens the link of the tapped [entry]. */
    fun redirect(entry: YLHomeJSON.Entry) {
        viewLifecycleOwner.lifecycleScope.launch {
            HomeRedirectCoroutine(this@YLHomeFragment, entry).run()
        }
    }
}
