/*
 * An image book's pages, one PageData per page in list order. pageCount equals the list's size, so
 * an empty list gives 0.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * ページごとの画像 URL からなる本
 */
data class BookImageListPagesData(
    override val id: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    override val scrollDirection: ScrollDirection,
    override val pagingType: PagingType,
    override val popup: Popup?,
    val pageData: List<PageData>,
) : BookPagesData() {

    /**
     * Another name for pageData.
     */
    val pages: List<PageData>
        get() = pageData

    override val pageCount: Int
        get() = pageData.size

    /**
     * @property width 画像の幅 (px)
     * @property height 画像の高さ (px)
     */
    data class PageData(
        val imageUrl: String,
        val width: Int,
        val height: Int,
    )
}
