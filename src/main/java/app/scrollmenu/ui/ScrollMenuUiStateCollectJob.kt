/*
 * Collects the view model's UI state into a ScrollMenuStateCollector, passing the caller's
 * cachedState so the last rendered data carries across repeated collections.
 */
package app.scrollmenu.ui

import kotlin.jvm.internal.Ref
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal suspend fun collectUiState(
    fragment: YLScrollMenuFragment,
    binding: FragmentScrollmenuBinding,
    cachedState: Ref.ObjectRef<ScrollMenuData?>
) {
    fragment.viewModel.uiState.collect(ScrollMenuStateCollector(binding, fragment, cachedState))
}
