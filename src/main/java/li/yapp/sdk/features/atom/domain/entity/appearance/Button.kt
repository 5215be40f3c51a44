/*
 * Immutable styling values for one button: spacing, corners, elevation, background, border, text
 * style, alignment, and flags that hide its text or its icon.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

data class Button(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val gap: Dp,
    val text: Text,
    val textHidden: Boolean,
    val iconHidden: Boolean,
    val iconPosition: IconPosition,
    val align: HorizontalAlignment,
) {
    /**
     * Which side the icon takes; only two cases exist.
     */
    enum class IconPosition {
        START,
        END
    }
}
