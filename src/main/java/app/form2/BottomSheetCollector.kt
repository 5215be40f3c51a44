/*
 * Reads bottom-sheet actions from the channel one at a time and moves the sheet to its expanded or
 * collapsed state. When an action carries a message, an ActionDispatcher is built for it. It runs
 * at once if the sheet is already in the target state. Otherwise it is handed to a transition
 * listener.
 */
package app.form2

import app.coupon.detail.ActionDispatcher
import kotlinx.coroutines.channels.ReceiveChannel

import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.presentation.view.BottomSheetTransitionListener
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * Runs until the channel is closed, and each action is fully handled before the next one is
 * received.
 */
suspend fun collectBottomSheet(
    channel: ReceiveChannel<Form2ViewModel.BottomSheet.Action>,
    binding: FragmentForm2InputPagerBinding,
    fragment: Form2InputPagerFragment
) {
    for (action in channel) {
        // scene変更
        val sn = when (action) {
            is Form2ViewModel.BottomSheet.Action.Expand -> R.id.bottom_sheet_expanded
            is Form2ViewModel.BottomSheet.Action.Collapse -> R.id.bottom_sheet_collapsed
        }
        // 現在の状態と異なる場合のみ遷移する
        val update = binding.bottomSheet.currentState != sn
        if (update) {
            binding.bottomSheet.transitionToState(sn)
        }

        if (action.message.isNotEmpty()) {
            val onTransitionCompleted = ActionDispatcher(3, fragment, action)
            // Runs the dispatcher only once a transition has actually been started, and leaves it
            // to the listener that wraps it.
            if (update) {
                binding.bottomSheet.addTransitionListener(
                    BottomSheetTransitionListener(
                        binding,
                        onTransitionCompleted
                    )
                )
            } else {
                onTransitionCompleted()
            }
        }
    }
}
