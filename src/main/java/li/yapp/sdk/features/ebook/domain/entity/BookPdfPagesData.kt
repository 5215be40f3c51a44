/*
 * A PDF book whose pages and getPage come from pageData by delegation.
 */
package li.yapp.sdk.features.ebook.domain.entity

import android.util.Size

/**
 * 端末に保存した PDF ファイルからなる本。ページの一覧 (PdfPages) としても使える
 */
data class BookPdfPagesData(
    override val id: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    override val scrollDirection: ScrollDirection,
    override val pagingType: PagingType,
    override val popup: Popup?,
    val pageData: PdfPages,
) : BookPagesData(), PdfPages by pageData {

    override val pageCount: Int
        get() = pageData.pages.size

    /** ページの大きさ (PDF のポイント単位) */
    fun getPageSize(index: Int): Size {
        // An index outside 0 until pageCount throws here, unlike getPage, which returns null.
        val page = pageData.pages[index]
        return Size(page.width, page.height)
    }
}
