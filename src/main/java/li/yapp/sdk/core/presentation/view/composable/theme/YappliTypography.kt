/*
 * Builds the navigation bar title and list cell title text styles from the design settings. Each
 * copies the default text style with its configured color at 18sp.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

class YappliTypography(
    applicationDesignSettings : ApplicationDesignSettings,
    defaultTextStyle: TextStyle
) {
    val navigationBarTitle = defaultTextStyle.copy(
        color = Color(applicationDesignSettings.navigationBar.titleColor),
        fontSize = 18.sp,
    )
    val listCellTitle = defaultTextStyle.copy(
        color = Color(applicationDesignSettings.list.titleColor),
        fontSize = 18.sp
    )
}
