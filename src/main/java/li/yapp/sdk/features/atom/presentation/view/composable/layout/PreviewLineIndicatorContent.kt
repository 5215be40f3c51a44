/*
 * Composable function object that draws PreviewLineIndicator when invoked.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.runtime.Composable

private class PreviewLineIndicatorContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PreviewLineIndicator()
    }
}
