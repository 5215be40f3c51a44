package li.yapp.sdk.model.gson

/**
 * An Atom contributor; the app list of a feed uses its name and uri.
 */
open class YLContributor(
    var name: String = "",
    var uri: String = "",
)
