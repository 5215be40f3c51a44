/*
 * Names the two directions, horizontal or vertical, in which pages advance.
 */
package li.yapp.sdk.features.ebook.domain.entity

/** ページを送る方向 */
enum class ScrollDirection {
    Horizontal,
    Vertical,
}
