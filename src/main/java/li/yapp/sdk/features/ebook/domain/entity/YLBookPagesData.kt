/*
 * Abstract contract for a book in the older reader: subclasses give its id, title, binding side,
 * buy-button label and an optional recommended book, report how many pages it has, and render each
 * page as a bitmap in a suspend call.
 */
package li.yapp.sdk.features.ebook.domain.entity

import android.content.Context
import android.graphics.Bitmap

/**
 * 旧リーダーの本のページ情報。ページごとにビットマップを作る
 */
abstract class YLBookPagesData {
    abstract val id: String
    abstract val title: String
    abstract val bindingDirection: BindingDirection
    abstract val buyButtonLabel: String
    abstract val recommendBook: RecommendBook?

    abstract suspend fun getPageBitmap(context: Context, position: Int): Bitmap

    abstract fun getPageCount(): Int

    enum class BindingDirection {
        Left,
        Right,
    }

    /** 読み終えたときに勧める本 */
    data class RecommendBook(
        val title: String,
        val imageUrl: String,
        val url: String,
    )
}
