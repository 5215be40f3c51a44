package li.yapp.sdk.core.domain.entity

/**
 * Autofill settings that a page hands over: values per target address, and the keys of the
 * encryption settings.
 */
class WebFormAutoCompleteSetting {

    data class Item(
        val targetUrl: String,
        val fields: List<Field>,
    ) {
        data class Field(
            val itemKey: String,
            val value: String,
        )
    }

    data class EncryptionSettings(
        val overrideKey: String,
        val credentialKey: String,
    )
}
