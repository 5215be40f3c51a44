/*
 * A date input whose value is a var, so holders can change it in place. It never has multiple
 * selection.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/**
 * A date, held as yyyy-MM-dd; [minDate] and [maxDate] bound it when set.
 */
@Parcelize
data class InputDateComponentInfo(
    override val widthPercent: Float,
    override val key: String,
    override val name: String,
    override val required: Boolean,
    override val readonly: Boolean,
    var value: String,
    val placeholder: String,
    val minDate: String?,
    val maxDate: String?,
    val appearance: Appearance,
) : InputComponentInfo {

    @Parcelize
    data class Appearance(
        val margin: MarginAppearance,
        val text: TextAppearance,
        val itemTitle: TextAppearance,
        val backgroundShape: BackgroundShapeAppearance,
        val error: ErrorAppearance,
    ) : Parcelable

    override val multipleSelection: Boolean
        get() = false

    /**
     * Shows the stored string as is, with no formatting.
     */
    override fun getDisplayText(context: Context): String = value

    /**
     * Any non-empty string counts as a value; neither the format nor minDate and maxDate are
     * checked here.
     */
    override fun hasValue(): Boolean = value.isNotEmpty()
}
