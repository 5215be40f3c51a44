/*
 * Composable function object that draws PreviewCircleIndicator when invoked.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.runtime.Composable

private class PreviewCircleIndicatorContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PreviewCircleIndicator()
    }
}
