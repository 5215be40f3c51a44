/*
 * Observes shop design settings only while the dialog is STARTED, relaunching the observer on each
 * return to STARTED.
 */
package shop.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.shop.presentation.view.dialog.ShopListFragmentDialog

suspend fun ShopDesignStarter(dialog: ShopListFragmentDialog) {
    dialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ShopDesignObserver(dialog)
    }
}
