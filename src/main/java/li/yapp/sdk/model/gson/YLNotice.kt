package li.yapp.sdk.model.gson

/**
 * A notice line that a result feed shows to the user.
 */
data class YLNotice(
    var title: String = "",
    var summary: String = "",
) {
    override fun toString(): String = if (summary.isEmpty()) title else "$title\n$summary"
}
