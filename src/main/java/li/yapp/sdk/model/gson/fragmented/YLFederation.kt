package li.yapp.sdk.model.gson.fragmented

/**
 * The id ([id]) that the outside service [name] knows this installation by.
 */
data class YLFederation(
    val name: String = "",
    val id: String = "",
) {
    enum class Name(val value: String) {
        KARTE("karte"),
    }
}
