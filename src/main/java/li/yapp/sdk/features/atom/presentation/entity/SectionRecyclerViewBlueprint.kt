/*
 * Describes a container whose sections arrive as a Flow of lists, with outer styling for the whole
 * view; each Section lays its items out in rows of columnCount cells and has its own styling.
 */
package li.yapp.sdk.features.atom.presentation.entity

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

/**
 * セクションRecyclerViewのBlueprint
 */
data class SectionRecyclerViewBlueprint(
    val sections: Flow<List<Section>>,
    val margin: RectDp,
    val padding: RectDp,
    val elevation: Dp,
    val backgroundColor: Int,
    val backgroundImageUri: Uri,
    val borderColor: Int,
    val borderWidth: RectDp,
    val cornerRadius: Dp,
): ViewBlueprint {
    data class Section(
        val items: List<Item>,
        val columnCount: Int,
        val margin: RectDp,
        val padding: RectDp,
        val elevation: Dp,
        val horizontalDividerWidth: Dp,
        val verticalDividerHeight: Dp,
        val backgroundColor: Int,
        val backgroundImageUri: Uri,
        val borderColor: Int,
        val borderWidth: RectDp,
        val cornerRadius: Dp,
        val fitHeightOfAllCellsInRow: Boolean,
    ) {
        /**
         * Rounds up: 7 items in 3 columns gives (7+2)/3 = 3 rows. columnCount must be positive,
         * since zero throws at construction.
         */
        val lineCount: Int = (items.size + columnCount - 1) / columnCount
    }

    /**
     * Wraps any child blueprint with its own margin, which defaults to RectDp.EMPTY.
     */
    data class Item(
        val margin: RectDp = RectDp.EMPTY,
        val blueprint: ViewBlueprint,
    )

}
