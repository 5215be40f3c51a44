/*
 * Shows the More list as Compose content drawn from a view model obtained through viewModels, and
 * passes each title that the view model emits to the navigation bar of the hosting activity. Title
 * collection runs only while the fragment's view is at least started.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.composable.MoreScreen
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel

/**
 * The "More" tab: the list of the layout's extra items; a tap opens the item's screen in the main
 * activity. The title of the list goes to the navigation bar.
 */
@AndroidEntryPoint
class YLMoreFragment : Hilt_YLMoreFragment() {

    private val viewModel: YLMoreViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the ComposeView leaves the window, so it lasts exactly as long as the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MoreScreen(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so no
            // title is set while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If the host is not a YLFragmentActivity, each title is dropped without any
                // error.
                viewModel.navigationBarTitle.collect { title ->
                    (activity as? YLFragmentActivity)?.setNavigationTitle(title)
                }
            }
        }
    }
}
