/*
 * Shows only a Compose loading indicator in a dialog with a transparent window. Back and outside
 * taps cannot close it, so whoever shows it must dismiss it.
 */
package li.yapp.sdk.core.presentation.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize

/**
 * 画面の中央にくるくる更新インジケータだけを出すダイアログ
 *
 * 読み込み中はユーザーが閉じられない。
 */
class YLLoadingDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): YLLoadingDialogFragment = YLLoadingDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is built, so it starts out non-cancelable.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // dialog is null when the fragment is embedded rather than shown as a dialog; the content
        // still returns.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, not on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoadingIndicator(size = LoadingIndicatorSize.Dialog)
            }
        }
    }
}
