/*
 * Shows a Material alert dialog with a message, an optional title and one OK button. Both the
 * button and a dismiss request call onDismissRequest, whose default does nothing, so the caller
 * must stop showing it.
 */
package li.yapp.sdk.core.presentation.view.dialog.composable

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun MessageDialog(
    title: String?,
    message: String,
    onDismissRequest: () -> Unit = {},
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = title?.let { { Text(text = it) } },
        text = { Text(text = message) },
    )
}
