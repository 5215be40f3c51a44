/*
 * Takes the icon and label resource ids carried by an ErrorActionType, tints both with textColor,
 * and draws them into the caller's RowScope, so placement inside the button comes from the Row it
 * is called in.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.presentation.view.model.ErrorActionType

/**
 * エラー画面のボタンの中身
 *
 * ボタンの種類のアイコンと文言を、同じ色で横に並べる。
 */
@Composable
fun RowScope.ErrorActionContent(type: ErrorActionType, textColor: Color) {
    Icon(
        painter = painterResource(id = type.icon),
        contentDescription = "",
        tint = textColor,
    )
    // The 12 dp gap between icon and label is fixed and does not follow the 15 sp label size.
    Spacer(modifier = Modifier.width(12.dp))
    Text(
        text = stringResource(id = type.text),
        color = textColor,
        fontSize = 15.sp,
    )
}
