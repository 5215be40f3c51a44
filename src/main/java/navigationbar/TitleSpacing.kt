package navigationbar

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem

/** Room to keep free before ([start]) and after ([end]) the title of the navigation bar. */
data class TitleOffsets(val start: Dp, val end: Dp)

/** Width of one button slot and the spacing between slots, as the navigation bar lays them out. */
private val ButtonSlotWidth = 48.dp
private val ButtonSlotSpacing = 4.dp

/**
 * Keeps a centred title in the middle of the bar: the side with fewer buttons gets the room of
 * the buttons it lacks (n slots and n-1 spacings). A shown back button stands for all left
 * buttons. With any other title alignment no room is added.
 */
fun TitleSpacing(
    hasMenu: Boolean,
    leftButtons: List<NavigationItem>,
    rightButtons: List<NavigationItem>,
    applicationDesignSettings: ApplicationDesignSettings,
): TitleOffsets {
    if (applicationDesignSettings.navigationBar.titleLogoAlignment != Alignment.CenterHorizontally) {
        return TitleOffsets(0.dp, 0.dp)
    }
    val leftCount = if (hasMenu) 1 else leftButtons.size
    val rightCount = rightButtons.size
    val missingLeft = maxOf(rightCount - leftCount, 0)
    val missingRight = maxOf(leftCount - rightCount, 0)
    return TitleOffsets(
        start = ButtonSlotWidth * missingLeft + ButtonSlotSpacing * maxOf(missingLeft - 1, 0),
        end = ButtonSlotWidth * missingRight + ButtonSlotSpacing * maxOf(missingRight - 1, 0),
    )
}
