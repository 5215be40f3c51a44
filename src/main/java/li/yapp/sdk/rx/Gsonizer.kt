package li.yapp.sdk.rx

/**
 * The older entry to [li.yapp.sdk.core.rx.Gsonizer].
 */
class Gsonizer<T>(klass: Class<T>) : li.yapp.sdk.core.rx.Gsonizer<T>(klass)
