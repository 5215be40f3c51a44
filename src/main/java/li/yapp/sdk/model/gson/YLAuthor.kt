package li.yapp.sdk.model.gson

/**
 * An Atom author.
 */
open class YLAuthor(
    var name: String = "",
    var uri: String = "",
    var email: String = "",
)
