package li.yapp.sdk.core.presentation.view.composable.tabbar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.utils.SelectableColor

/**
 * The title under a tab icon: one line, cut with an ellipsis, in the selected or normal color and
 * the weight the tab bar settings ask for.
 */
@Composable
fun TabBarLabel(
    modifier: Modifier = Modifier,
    text: String,
    color: SelectableColor,
    selected: Boolean,
    bold: ApplicationDesignSettings.TabBar.TextBold,
) {
    Text(
        text = text,
        modifier = modifier,
        color = if (selected) color.selected else color.normal,
        fontSize = 10.sp,
        fontWeight = when (bold) {
            ApplicationDesignSettings.TabBar.TextBold.NORMAL -> FontWeight.Normal
            ApplicationDesignSettings.TabBar.TextBold.BOLD -> FontWeight.Bold
        },
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
