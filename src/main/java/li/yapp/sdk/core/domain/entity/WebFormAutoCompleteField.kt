package li.yapp.sdk.core.domain.entity

/**
 * A saved value of a web form input, by the input's name.
 */
data class WebFormAutoCompleteField(
    val itemKey: String,
    val value: String,
)
