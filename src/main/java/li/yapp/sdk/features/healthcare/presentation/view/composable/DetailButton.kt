/*
 * Draws a full-width Material 3 button with 8dp rounded corners and a semibold label from a string
 * resource. The incentive decides only whether it is enabled; the click goes to the caller's
 * lambda, which gets no URL and must find the address itself.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R
import li.yapp.sdk.features.healthcare.domain.entity.HealthData

/**
 * The incentive's button: opens the incentive's page; without a page address it does nothing.
 */
@Composable
fun DetailButton(incentive: HealthData.Incentive, onClick: () -> Unit) {
    // The 16dp top padding separates the button from the content above it. An empty buttonUrl
    // disables the button: "" gives enabled = false, so onClick cannot fire.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        shape = RoundedCornerShape(8.dp),
        enabled = incentive.buttonUrl.isNotEmpty(),
        onClick = onClick,
    ) {
        Text(
            text = stringResource(R.string.healthcare_incentive_detail),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
        )
    }
}
