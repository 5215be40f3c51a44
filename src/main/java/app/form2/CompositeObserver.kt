/*
 * Routes LiveData-style changes to one of three handlers chosen by kind. Kind 0 moves the form
 * input pager to the selected input screen. Kind 1 renders point-card loading, loaded and error
 * states on a motion-layout binding. Any other kind turns form layout info into an initial screen,
 * passes it to the binding object and refreshes the view model held as owner. binding and owner
 * are untyped and are cast per kind, so they must match the kind chosen.
 */
package app.form2

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.d0_2

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerAdapter
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel

/**
* 複数のViewBindingに対する処理をまとめるObserver
* */
class CompositeObserver(
    val kind: Int,
    val binding: Any?,
    val owner: Any?
) : Observer<Any?> {
    /**
     * A value, binding or owner that does not match kind throws ClassCastException on the first
     * change.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val screen = value as Form2ViewModel.Screen
                // Only Input screens are acted on, and all other Screen subtypes are ignored.
                when (screen) {
                    is Form2ViewModel.Screen.Input -> {
                        val binding = binding as FragmentForm2InputPagerBinding

                        // If the adapter is not set or is another type, no page is notified, but
                        // the pager still moves.
                        val pagerAdapter = binding.viewPager.adapter as? Form2InputPagerAdapter
                        if (pagerAdapter != null) {
                            // selectedIndex is read before the pager moves, so it still names the
                            // old page. A value of -1 means no page is selected and none is
                            // notified.
                            val inactivePageIndex = pagerAdapter.selectedIndex
                            if (inactivePageIndex != -1) {
                                // The stored reference can yield null, and then nothing is
                                // notified.
                                val inactivePage = pagerAdapter.pageRefs[inactivePageIndex].get() as Form2InputPageFragment?
                                inactivePage?.onUnselected()
                            }
                        }

                        // Scrolls smoothly only while the owning fragment is resumed, and
                        // otherwise jumps. For example, with screen.index 2, both the pager and
                        // the indicator go to page 2.
                        binding.viewPager.setCurrentItem(screen.index, (owner as Form2InputPagerFragment).isResumed)
                        binding.pageIndicator.setSelectIndex(screen.index)
                    }
                    else -> {}
                }
            }
            1 -> {
                val state = value as YLPointCardViewModel.State
                when (state) {
                    // The initial state changes nothing on screen.
                    YLPointCardViewModel.State.Initial -> {}
                    YLPointCardViewModel.State.Loading -> {
                        // 進捗をリセットして開始状態に戻す
                        binding as FragmentPointCardBinding
                        binding.root.progress = 0f
                        binding.root.setTransition(R.id.start_open, R.id.end_open)
                        binding.root.setState(R.id.start_open, -1, -1)
                    }
                    is YLPointCardViewModel.State.Loaded -> {
                        binding as FragmentPointCardBinding
                        val fragment = owner as YLPointCardFragment
                        // The navigation title comes from the screen-tracking name of the loaded
                        // info.
                        fragment.updateNavigationTitle(state.info.screenTracking.name)

                        fragment.applyAppearance(state.info.appearance)
                        binding.close.setColorFilter(state.info.closeButton.appearance.color)
                        // The transition must be set back to start_open→end_open because the Error
                        // branch replaces it with start_open→error. Without this, a load after an
                        // error would animate to the error layout.
                        binding.root.setTransition(R.id.start_open, R.id.end_open)
                        binding.root.transitionToEnd()

                        // スクロールメニュー内の縦型カードは表示比率を固定する
                        if (fragment.isScrollMenuChild) {
                            // Only PORTRAIT cards inside a scroll menu get the fixed ratio, and
                            // other designs keep their layout constraints.
                            if (state.info.entry.cardDesign == CardDesign.PORTRAIT) {
                                // Visits every constraint set the root holds, so the ratio holds
                                // whichever state is shown.
                                binding.root.constraintSetIds.forEach { id ->
                                    binding.root.getConstraintSet(id)?.apply {
                                        val ratio = "300:380"
                                        k(binding.card.id).e.z = ratio
                                        k(binding.cardSpace.id).e.z = ratio
                                        b(binding.root)
                                    }
                                }
                            }
                        }

                        // タブバー内では閉じる遷移を無効にし、閉じるボタンを非表示にする
                        if (fragment.isTabBarChild) {
                            binding.root.getTransition(R.id.point_card_close)
                                .a(false)
                            binding.close.visibility = View.GONE
                        }
                    }
                    is YLPointCardViewModel.State.Error -> {
                        binding as FragmentPointCardBinding
                        // Switches to the error transition and animates to its end state.
                        binding.root.setTransition(R.id.start_open, R.id.error)
                        binding.root.transitionToEnd()
                        val fragment = owner as YLPointCardFragment
                        fragment.applyAppearance(state.info.appearance)
                        binding.close.setColorFilter(state.info.closeButton.appearance.color)
                        if (fragment.isTabBarChild) {
                            binding.close.visibility = View.GONE
                        }
                        // The snackbar is anchored to the parent fragment's view. It is shown only
                        // when that view and the activity both exist, and only if a snackbar is
                        // returned.
                        val view = fragment.parentFragment?.view
                        if (view != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                activity.makeErrorMessageSnackbar(view, state.errorType)?.show()
                            }
                        }
                    }
                }
            }
            else -> {
                // Reached for any kind other than 0 or 1.
                val info = value as FormLayoutInfo
                // showList selects the list screen. Otherwise the input screen starts at page
                // index 0 with null as its third argument.
                val screen = if (info.appearance.showList) {
                    Form2ViewModel.Screen.List(
                        appearance = info.appearance.list
                    )
                } else {
                    Form2ViewModel.Screen.Input(info.appearance.input, 0, null)
                }
                (binding as d0_2<Form2ViewModel.Screen>).l(screen)
                (owner as Form2ViewModel).refresh()
            }
        }
    }
}
