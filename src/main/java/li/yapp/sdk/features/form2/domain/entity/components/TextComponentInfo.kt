/*
 * Carries a fixed text of a form page with its width share, margin and text style; it takes no
 * input, so it implements ComponentInfo but not InputComponentInfo.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/**
 * A text shown in the form (a heading or an explanation).
 */
@Parcelize
data class TextComponentInfo(
    override val widthPercent: Float,
    val text: String,
    val appearance: Appearance,
) : ComponentInfo {

    @Parcelize
    data class Appearance(
        val margin: MarginAppearance,
        val text: TextAppearance,
    ) : Parcelable
}
