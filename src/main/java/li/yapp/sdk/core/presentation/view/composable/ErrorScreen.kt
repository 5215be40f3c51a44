/*
 * Renders a centred error block with an optional action button. ErrorScreen turns an ErrorType
 * into title and message strings and paints a backdrop of black at 40% opacity. It then passes
 * everything to ErrorScreenContent, which stacks the title, then the message, then a button when
 * an ErrorActionType is given.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType

@Composable
fun ErrorScreen(modifier: Modifier, errorType: ErrorType, type: ErrorActionType?) {
    val textColor = Color.White
    // The backdrop is applied before ErrorScreenContent adds its 40dp horizontal padding, so the
    // backdrop also covers the padded margins. No actionContent is passed.
    ErrorScreenContent(
        modifier.background(
            Color.Black.copy(alpha = 0.4f),
            RectangleShape
        ),
        textColor,
        stringResource(errorType.titleResId), stringResource(id = errorType.messageResId), type, null
    )
}

@Composable
fun ErrorScreenContent(
    modifier: Modifier, textColor: Color,
    title: String, message: String, type: ErrorActionType?,
    // Not used by the layout.
    actionContent: (@Composable RowScope.() -> Unit)?
) {
    Box {
        // The caller's modifier goes on the Column, not on the outer Box, so its sizing and
        // background apply to the text block itself.
        Column(
            modifier = modifier
                .padding(horizontal = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                title,
                modifier = Modifier.fillMaxWidth(1f),
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                message,
                modifier = Modifier.fillMaxWidth(1f),
                color = textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // With a null type the block ends after the message, and the 40dp gap is not added
            // either. Otherwise the button's click calls buttonType.onAction directly, and
            // ErrorActionContent draws its label in textColor.
            type?.let { buttonType ->
                Spacer(modifier = Modifier.height(40.dp))
                Button(
                    onClick = buttonType.onAction,
                ) {
                    ErrorActionContent(type = buttonType, textColor = textColor)
                }
            }
        }
    }
}
