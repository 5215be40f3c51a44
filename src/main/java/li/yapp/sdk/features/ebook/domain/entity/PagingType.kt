/*
 * Set per book, in both its settings and its page data.
 */
package li.yapp.sdk.features.ebook.domain.entity

/** ページ移動の UI。スライダーかサムネイル一覧か */
enum class PagingType {
    Slider,
    Thumbnails,
}
