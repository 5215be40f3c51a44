/*
 * Tells which of the two reader screens is showing: the page body or the page grid.
 */
package li.yapp.sdk.features.ebook.presentation.model

/** リーダーの画面。本文かページ一覧か */
enum class BookReaderScreenType {
    READER,
    GRID_LIST,
}
