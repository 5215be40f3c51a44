/*
 * Mutable data class pairing an integer icon with a title string.
 */
package li.yapp.sdk.model

data class YLShareItem(var icon: Int, var title: String) {
}
