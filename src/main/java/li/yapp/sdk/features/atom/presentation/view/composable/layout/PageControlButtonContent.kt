/*
 * Wraps the page control button's arguments in a composable function object; invoking it draws
 * PageControlButton with these stored values.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import android.net.Uri
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Holds every argument up front so the button can be passed around as a plain composable lambda
 * and drawn later, for example as content inside a Box.
 */
private class PageControlButtonContent(
    private val boxScope: BoxScope,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val horizontalAlignment: Alignment.Horizontal,
    private val uri: Uri?,
    private val sizeDp: Dp,
    private val paddingValues: PaddingValues,
    private val index: Int,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The stored BoxScope becomes the receiver, so BoxScope members are in scope for the call
        // below.
        with(boxScope) {
            PageControlButton(
                modifier,
                isEnabled,
                horizontalAlignment,
                uri,
                sizeDp,
                paddingValues,
                index,
                onClick
            )
        }
    }
}
