/*
 * Shows a server-laid-out page as Compose UI inside a fragment. The page key is parsed from the
 * "entry" argument, and the view model is created with it. The view model's viewHierarchy drives
 * the content: Blueprint draws a BasicPageViewBlueprint itself and recurses into each space, and
 * hands every other blueprint to the builder registered for its exact class. While the view is
 * started, network warnings become a retry snackbar and emitted actions are passed to the view
 * model's redirect. All builders share one AtomScreenState held by the fragment.
 */
package li.yapp.sdk.features.atom.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.page.BasicPage
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.util.YLGsonUtil

/**
 * Screen of an atom page (a page the server lays out with blocks). The page url comes from the
 * "entry" argument the router gives; each blueprint is drawn by the builder registered for its
 * class, and the actions of tapped items are run through the router.
 */
@AndroidEntryPoint
class AtomFragment : Hilt_AtomFragment() {

    @Inject
    lateinit var viewModelFactory: AtomViewModel.Factory

    /**
     * Keyed by exact runtime class, so a blueprint whose class has no entry here is drawn as
     * nothing.
     */
    @Inject
    lateinit var builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>

    /** The url of the page shown. */
    val blockKey: String by lazy {
        val json = arguments?.getString(ARGUMENT_ENTRY)
        // A missing argument or a null urlLink yields an empty key; malformed JSON makes Gson
        // throw on first access.
        json?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }?.urlLink.orEmpty()
    }

    /**
     * Reading viewModel forces blockKey, so arguments must be set before the first access.
     */
    val viewModel: AtomViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<AtomViewModel.Factory> { factory ->
                factory.create(blockKey)
            }
        }
    )

    /** The snackbar warning that the page could not be loaded; null when none is shown. */
    var errorSnackbar: Snackbar? = null

    private val atomScreenState = AtomScreenState()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // Ties the composition to the view's lifecycle, so it is disposed in step with
            // onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val blueprint by viewModel.viewHierarchy.collectAsState()
                // Blueprints are compared by equality, so an equal re-emission does not fade; a
                // null state draws nothing.
                Crossfade(targetState = blueprint, label = "AtomFragment.Cross-fade") { current ->
                    if (current != null) {
                        Blueprint(current, Modifier)
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so no
            // warnings or actions are handled while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.networkWarning.collect { showNetworkWarning(view, it) } }
                launch {
                    viewModel.actions.collect { action ->
                        val activity = activity ?: return@collect
                        viewModel.redirect(activity, action)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Keeps the snackbar from outliving the view it was anchored to.
        errorSnackbar?.dismiss()
        errorSnackbar = null
        super.onDestroyView()
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.event(AtomInterface.Event.ReloadContent)
    }

    private fun showNetworkWarning(view: View, errorType: ErrorType?) {
        // Clears any snackbar already shown, so a null errorType only hides the warning; if there
        // is no activity, none is shown.
        errorSnackbar?.dismiss()
        errorSnackbar = null
        if (errorType == null) return
        errorSnackbar = activity?.makeLoadDataErrorSnackbar(view, errorType) {
            viewModel.event(AtomInterface.Event.ReloadContent)
        }?.also { it.show() }
    }

    @Composable
    private fun Blueprint(blueprint: ViewBlueprint, modifier: Modifier) {
        if (blueprint is BasicPageViewBlueprint) {
            BasicPage(modifier, blueprint) { space, spaceModifier -> Blueprint(space, spaceModifier) }
            return
        }
        // Remembered per class, so the Provider is called once for each blueprint class at this
        // spot.
        val builder = remember(blueprint::class.java) { builders[blueprint::class.java]?.get() } ?: return
        builder.Content(blueprint, modifier, viewModel, atomScreenState)
    }

    companion object {
        private const val ARGUMENT_ENTRY = "entry"
    }
}
