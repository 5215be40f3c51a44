package actiondata

/**
 * What a native action hands back to the screen that ran it, beside its kind: e.g. the favourite
 * toggle's state, which becomes known only after the action returned.
 */
class ActionData private constructor(val value: Any) {

    /** The value as [T], or null when it is something else. */
    inline fun <reified T> valueAs(): T? = value as? T

    companion object {
        @JvmStatic
        fun of(value: Any): ActionData = ActionData(value)
    }
}
