/*
 * Shows a fixed-width text label through a classic Android TextView embedded in Compose.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun LeftLabel(
    modifier: Modifier,
    label: String
) {
    // The TextView is created once by factory; update reassigns the text whenever label changes on
    // recomposition.
    AndroidView(
        modifier = modifier
            .width(48.dp)
            .padding(
                start = 0.dp,
                end = 4.dp
            ),
        factory = { context -> TextView(context) },
        update = { it.text = label }
    )
}
