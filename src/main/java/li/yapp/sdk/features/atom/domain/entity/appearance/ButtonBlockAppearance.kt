/*
 * Styling for a block holding one Button, with its own background, border, spacing, corners and
 * elevation, plus a width setting and horizontal alignment for that button.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

data class ButtonBlockAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val button: Button,
    val buttonWidthSetting: ButtonWidthSetting,
    val buttonAlignment: HorizontalAlignment,
) : Appearance {
    /**
     * Width choice for the button; only two cases exist.
     */
    enum class ButtonWidthSetting {
        CONTENT,
        FULL
    }
}
