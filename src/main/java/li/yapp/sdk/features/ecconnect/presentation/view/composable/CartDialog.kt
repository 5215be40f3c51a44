/*
 * Builds a stateless popup with a close button at the top end, above a white card that holds a
 * title and two full-width buttons. Each control only invokes its matching lambda, so the caller
 * decides what dismissing or navigating does.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.PopupCloseButton
import li.yapp.sdk.core.presentation.view.composable.SmallTextButton
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

@Composable
internal fun CartDialog(
    onClickClose: () -> Unit,
    onClickBuyPage: () -> Unit,
    onClickContinueShopping: () -> Unit,
) {
    YappliTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Because it is aligned to End, the close button sits at the trailing edge outside the
            // white card.
            PopupCloseButton(
                modifier = Modifier
                    .clickable { onClickClose() }
                    .align(Alignment.End)
            )
            // Modifier order matters here. The 12dp top padding comes before background, so it
            // leaves a transparent gap above the card. The 24dp padding comes after background, so
            // it insets the content inside the white area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .background(color = Color.White)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.ec_connect_added_cart_title),
                    color = Color(0xFF00174F),
                )
                // The primary action has a dark fill with white text, and its 24dp top padding
                // separates it from the title.
                SmallTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    buttonText = stringResource(R.string.ec_connect_detail_move_buy_page),
                    textColor = Color.White,
                    buttonColor = Color(0xFF00174F),
                    onClick = { onClickBuyPage() }
                )
                // The secondary action inverts that styling with a transparent fill, a 2dp dark
                // border and dark text, placed 16dp below the first button.
                SmallTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    buttonText = stringResource(R.string.ec_connect_detail_continue_shopping),
                    textColor = Color(0xFF00174F),
                    buttonColor = Color.Transparent,
                    borderColor = Color(0xFF00174F),
                    borderWidth = 2.dp,
                    onClick = { onClickContinueShopping() }
                )
            }
        }
    }
}
