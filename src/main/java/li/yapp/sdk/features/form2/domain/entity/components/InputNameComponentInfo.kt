/*
 * A name input split into two text parts, family name first. Its display text and value check come
 * from those parts.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context
import kotlinx.parcelize.Parcelize

/**
 * A name in two fields (family name, given name), each sent under its own key.
 */
@Parcelize
data class InputNameComponentInfo(
    override val widthPercent: Float,
    override val key: String,
    override val name: String,
    override val required: Boolean,
    override val readonly: Boolean,
    val lastName: InputTextComponentInfo,
    val firstName: InputTextComponentInfo,
) : InputComponentInfo {

    val parts: List<InputTextComponentInfo>
        get() = listOf(lastName, firstName)

    override val multipleSelection: Boolean
        get() = false

    /**
     * Non-empty parts are joined with a space, so a name with only the given name set shows just
     * that name.
     */
    override fun getDisplayText(context: Context): String =
        parts.map { it.getDisplayText(context) }.filter { it.isNotEmpty() }.joinToString(" ")

    /**
     * Both parts must have a value, whatever each part's own required flag says, unlike the
     * address check.
     */
    override fun hasValue(): Boolean = parts.all { it.hasValue() }
}
