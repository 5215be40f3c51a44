/*
 * Renders each UiState from the view model onto the fragment's binding: Loading shows the loading
 * screen, Loaded hides it and fills or repositions the pager, and Error hides it and shows an
 * error view with retry and back actions. The cachedState reference comes from the caller and is
 * updated here, so it can persist across repeated collections; Loaded compares against it to avoid
 * rebuilding pages for unchanged data.
 */
package app.scrollmenu.ui

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel

internal class ScrollMenuStateCollector(
    private val binding: FragmentScrollmenuBinding,
    private val fragment: YLScrollMenuFragment,
    private val cachedState: Ref.ObjectRef<ScrollMenuData?>,
) : FlowCollector<ScrollMenuFragmentViewModel.UiState> {
    override suspend fun emit(value: ScrollMenuFragmentViewModel.UiState) {
        val uiState = value
        when (uiState) {
            is ScrollMenuFragmentViewModel.UiState.Loading -> binding.loadingScreen.visibility = View.VISIBLE
            is ScrollMenuFragmentViewModel.UiState.Loaded -> {
                binding.loadingScreen.visibility = View.GONE
                // Unregistering first keeps the programmatic page change below from reaching
                // pageChangeCallback, which is registered again at the end of this branch.
                binding.pager.unregisterOnPageChangeCallback(fragment.pageChangeCallback)

                // Data equality decides the rebuild: a null cache or any changed data calls
                // setupData, while equal data keeps the existing pages.
                val shouldRecreate = uiState.data != cachedState.element
                if (shouldRecreate) {
                    // The online flag is false when the fragment has no context.
                    fragment.setupData(uiState.data, fragment.context?.let { YLNetworkUtil.isOnline(it) } ?: false)
                    cachedState.element = uiState.data
                }

                // Smooth scroll only when the pages were not rebuilt
                if (binding.pager.currentItem != uiState.selectedIndex) {
                    binding.pager.setCurrentItem(uiState.selectedIndex, !shouldRecreate)
                }

                binding.pager.registerOnPageChangeCallback(fragment.pageChangeCallback)
            }
            is ScrollMenuFragmentViewModel.UiState.Error -> {
                binding.loadingScreen.visibility = View.GONE
                fragment.showErrorView(
                    errorType = uiState.errorType,
                    errorActionType = ErrorActionType.fromErrorType(
                        errorType = uiState.errorType,
                        retry = ScrollMenuRetryAction(fragment, 0),
                        back = ScrollMenuRetryAction(fragment, 1)
                    )
                )
            }
        }
    }
}
