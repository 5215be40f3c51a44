/*
 * An address input whose value lives in four parts. Its display text and value check are both
 * derived from those parts.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context
import kotlinx.parcelize.Parcelize

/**
 * An address in parts: zip code, prefecture, city and the rest; each part is sent under its own
 * key.
 */
@Parcelize
data class InputAddressComponentInfo(
    override val widthPercent: Float,
    override val key: String,
    override val name: String,
    override val required: Boolean,
    override val readonly: Boolean,
    val zipCode: InputTextComponentInfo,
    val prefecture: SelectComponentInfo,
    val city: InputTextComponentInfo,
    val street: InputTextComponentInfo,
) : InputComponentInfo {

    /**
     * The order is zip, prefecture, city, street. This order fixes the display order and the order
     * of these fields in the form's inputFields.
     */
    val parts: List<InputComponentInfo>
        get() = listOf(zipCode, prefecture, city, street)

    override val multipleSelection: Boolean
        get() = false

    /**
     * Empty parts are skipped, so only the city and street set shows as those two joined by a
     * space.
     */
    override fun getDisplayText(context: Context): String =
        parts.map { it.getDisplayText(context) }.filter { it.isNotEmpty() }.joinToString(" ")

    /**
     * True when every required part has a value and at least one part has one. For example, with
     * only the zip required, a zip alone is enough, but all parts empty gives false.
     */
    override fun hasValue(): Boolean = parts.all { !it.required || it.hasValue() } && parts.any { it.hasValue() }
}
