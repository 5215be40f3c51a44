package li.yapp.sdk.model.gson.fragmented

/**
 * The ids that outside services know this installation by.
 */
data class YLBootstrapJSON(
    val federations: List<YLFederation> = emptyList(),
)
