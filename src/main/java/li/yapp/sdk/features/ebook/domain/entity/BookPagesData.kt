/*
 * Each subclass supplies pageCount from its own page list: the image list's size or the PDF's page
 * count.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * リーダーが表示する本のページ情報。画像の本と PDF の本がある
 */
sealed class BookPagesData {
    abstract val id: String
    abstract val title: String
    abstract val bindingDirection: BindingDirection
    abstract val scrollDirection: ScrollDirection
    abstract val pagingType: PagingType
    abstract val popup: Popup?

    /** 本文のページ数 */
    abstract val pageCount: Int
}
