/*
 * Holds one choice input: its options, the values chosen so far and how it is drawn.
 * selectedValues is a var, so the view model replaces the whole list as options are picked. Values
 * are what is stored, matched and sent, while labels are looked up only for display. An empty
 * selection counts as no value.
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
 * A choice from a list, picked in a bottom sheet (options, shops, prefectures).
 */
@Parcelize
data class SelectComponentInfo(
    override val widthPercent: Float,
    override val key: String,
    override val name: String,
    override val required: Boolean,
    override val readonly: Boolean,
    override val multipleSelection: Boolean,
    val options: List<Option>,
    var selectedValues: List<String>,
    val placeholder: String,
    val appearance: Appearance,
) : InputComponentInfo {

    /**
     * value is what goes into selectedValues and is sent; label is only shown.
     */
    @Parcelize
    data class Option(
        val value: String,
        val label: String,
    ) : Parcelable

    @Parcelize
    data class Appearance(
        val margin: MarginAppearance,
        val text: TextAppearance,
        val itemTitle: TextAppearance,
        val backgroundShape: BackgroundShapeAppearance,
        val error: ErrorAppearance,
    ) : Parcelable

    /**
     * The labels of the chosen options, in the order of the list.
     */
    override fun getDisplayText(context: Context): String =
        options.filter { it.value in selectedValues }.joinToString(", ") { it.label }

    /**
     * Reports a value as soon as one option is chosen; whether that option is still among the
     * options is not checked here.
     */
    override fun hasValue(): Boolean = selectedValues.isNotEmpty()
}
