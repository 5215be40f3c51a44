/*
 * Hosts the health care screen for the setting id held in its arguments. It creates a
 * HealthCareViewModel for that id through the Factory given to withCreationCallback, and renders
 * the view model's state with HealthCare.UI inside a ComposeView. A load starts each time the view
 * is created and again on reloadData. The composed UI calls back through HealthCareInterface to
 * reload, reread steps, or open pages via YLRouter.
 */
package li.yapp.sdk.features.healthcare.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel
import li.yapp.sdk.support.HealthCare

/**
 * The health care screen of the health care setting named by the "id" argument: today's steps
 * against the target, the step history and the incentive, drawn by [HealthCare.UI].
 */
@AndroidEntryPoint
class HealthConnectFragment : Hilt_HealthConnectFragment(), HealthCareInterface {

    companion object {
        private const val TAG = "HealthConnectFragment"

        /** The argument holding the health care setting's id. */
        const val ARGUMENT_ID = "id"

        /**
         * Create the fragment through this function so the id argument is set; reading
         * healthCareId fails without it.
         */
        fun newInstance(id: String): HealthConnectFragment = HealthConnectFragment().apply {
            arguments = Bundle().apply { putString(ARGUMENT_ID, id) }
        }
    }

    /** The id is required: without it the screen has nothing to show. */
    private val healthCareId: String by lazy {
        // Lazy, so the arguments are read on first use, which happens when the view model is
        // created. A missing id throws IllegalArgumentException.
        requireNotNull(arguments?.getString(ARGUMENT_ID))
    }

    /**
     * Created on first access, with healthCareId passed to its factory. Later accesses reuse the
     * instance kept by the fragment's ViewModelStore, including across configuration changes.
     */
    private val viewModel: HealthCareViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<HealthCareViewModel.Factory> { factory ->
                factory.create(healthCareId)
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the navigation title passed in the arguments, or null when none was given.
        navigationTitle = arguments?.getString(Router.ARGUMENT_NAVIGATION_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle rather than the fragment's, so it is
            // disposed when the view is destroyed on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes the UI each time the view model emits a new state.
                val state by viewModel.healthCareState.collectAsState()
                HealthCare.UI(state, this@HealthConnectFragment)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view asks for a load, so returning from the back stack also loads again.
        loadData()
    }

    override fun reloadData() {
        super.reloadData()
        loadData()
    }

    // HealthCareInterface

    override fun loadData() {
        LogInstrumentation.d(TAG, "[loadData] id=$healthCareId")
        viewModel.loadData()
    }

    /** The steps are read with the settings, so reading them again is a new load. */
    override fun updateHealthDataFromHealthConnect() {
        viewModel.loadData()
    }

    override fun openWebViewInApp(url: String) {
        // Runs in the view's lifecycle scope, so the redirect is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            YLRouter.redirectToUrl(this@HealthConnectFragment, url)
        }
    }

    override fun incentiveAction(action: Action, eventTargetId: String) {
        LogInstrumentation.d(TAG, "[incentiveAction] action=$action, eventTargetId=$eventTargetId")
        // When hasAction is false nothing happens. Otherwise only the action's URL is passed to
        // the router.
        if (!action.hasAction) return
        viewLifecycleOwner.lifecycleScope.launch {
            YLRouter.redirectToUrl(this@HealthConnectFragment, action.url.toString())
        }
    }
}
