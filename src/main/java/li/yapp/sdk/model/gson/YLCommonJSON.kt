package li.yapp.sdk.model.gson

/**
 * Base of the feed JSON classes that are cached: the signature tells whether a fresh response
 * differs from the cached one.
 */
abstract class YLCommonJSON {
    abstract fun signature(): String
}
