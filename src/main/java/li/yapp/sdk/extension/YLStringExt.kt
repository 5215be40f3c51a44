/*
 * Cuts a string to maxLength characters and adds an ellipsis when it is longer.
 */
package li.yapp.sdk.extension

fun String.ellipsize(maxLength: Int): String {
    return if(length > maxLength) this.substring(0 until maxLength) + "\u2026"
    else this
}
