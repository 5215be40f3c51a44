package li.yapp.sdk.exception

/**
 * The answer arrived but lacks the data the screen needs (e.g. a book manifest without its viewer
 * entry).
 */
class DataNotFoundException(message: String? = null) : Exception(message)
