package li.yapp.sdk.features.ebook.domain.entity

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow

/**
 * PDF のページの一覧。各ページは求められた大きさのビットマップを描く
 */
interface PdfPages {
    val pages: List<Page>

    fun getPage(index: Int): Page? = pages.getOrNull(index)

    interface Page {
        /** ページの幅と高さ (PDF のポイント単位) */
        val width: Int
        val height: Int

        val aspectRatio: Float
            get() = width.toFloat() / height.toFloat()

        /**
         * width x height に収まるように描いたページを流す。大きさが 0 のときは null
         * @param keep 最後に描いたビットマップを持っておき、同じ大きさなら描き直さない
         */
        fun bitmap(width: Int, height: Int, keep: Boolean = true): Flow<Bitmap?>
    }
}
