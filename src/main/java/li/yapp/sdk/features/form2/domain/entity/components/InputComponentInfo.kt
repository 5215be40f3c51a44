package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context

/**
 * A component that takes a value; [key] is the name the value is sent under.
 */
interface InputComponentInfo : ComponentInfo {
    val key: String
    val name: String
    val required: Boolean
    val readonly: Boolean
    val multipleSelection: Boolean

    /** The value as the list and confirm screens show it. */
    fun getDisplayText(context: Context): String

    fun hasValue(): Boolean
}
