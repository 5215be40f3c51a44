/*
 * Shows a dialog with a transparent theme and no title bar that closes on a touch outside it. Once
 * the view exists, it tints the window's status bar using the app's injected design settings.
 * Those settings are read only in onViewCreated, after injection has run.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.setStatusBarColor

@AndroidEntryPoint
open class FullScreenDialog : Hilt_FullScreenDialog() {

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase


    override fun getTheme() = R.style.TransparencyDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.d(TAG, "[onCreateDialog] savedInstanceState=$savedInstanceState")
        return Dialog(requireContext(), theme).apply {
            setCanceledOnTouchOutside(true)
            // Window features must be requested before the window gets its content, so this runs
            // here, while the dialog is still being built.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no design settings available, the status bar keeps the look its theme gives it.
        val designSettings = applicationDesignSettingsUseCase.getOrNull() ?: return
        dialog?.window?.setStatusBarColor(designSettings.statusBar.backgroundColor, designSettings.statusBar.style)
    }

    companion object {
        private const val TAG = "FullScreenDialog"
    }
}
