/*
 * Draws a 48 dp row of four icon buttons. Every enabled flag and click handler comes from the
 * caller, so the bar keeps no state and shows only what it is given on each recomposition. Each
 * button goes through the private TabBarButton, which maps one flag and one callback onto a
 * Material IconButton.
 */
package li.yapp.sdk.features.webview.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Tool bar under a tab web view: back, forward, reload and close. A button whose action is not
 * possible is shown disabled and does nothing.
 */
@Composable
fun WebViewTabBar(
    canGoBack: Boolean,
    tapOnGoBack: () -> Unit,
    canGoForward: Boolean,
    tapOnGoForward: () -> Unit,
    canReload: Boolean,
    tapOnReload: () -> Unit,
    canClose: Boolean,
    tapOnClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row fills the parent width, and SpaceEvenly puts equal gaps around the buttons, so
    // adding or removing a button changes every gap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The call order here is the on-screen order from start to end. The literal strings become
        // the content descriptions that accessibility services read.
        TabBarButton(Icons.AutoMirrored.Filled.ArrowBack, "back", canGoBack, tapOnGoBack)
        TabBarButton(Icons.AutoMirrored.Filled.ArrowForward, "forward", canGoForward, tapOnGoForward)
        TabBarButton(Icons.Filled.Refresh, "reload", canReload, tapOnReload)
        TabBarButton(Icons.Filled.Close, "close", canClose, tapOnClose)
    }
}

@Composable
private fun TabBarButton(icon: ImageVector, description: String, enabled: Boolean, onClick: () -> Unit) {
    // When enabled is false, IconButton ignores taps, so onClick is never called for an action
    // that is not possible.
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(imageVector = icon, contentDescription = description)
    }
}
