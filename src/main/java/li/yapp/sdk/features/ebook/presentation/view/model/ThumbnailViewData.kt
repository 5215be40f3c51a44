/*
 * Works out the horizontal padding and scale for PDF thumbnails so that the first and last pages
 * can sit centred across a parent width. The internal constructor scales the normal thumbnail
 * height by orientation and computes the start and end padding. It then hands off to the landscape
 * constructor, which turns the flag into the stored scale.
 */
package li.yapp.sdk.features.ebook.presentation.view.model

import android.util.Size
import li.yapp.sdk.features.ebook.domain.entity.PdfPages

data class ThumbnailViewData(
    val startThumbnailPaddingPx: Int,
    val endThumbnailPaddingPx: Int,
    val scale: Float,
    val pages: PdfPages?
) {
    constructor(
        startThumbnailPaddingPx: Int,
        endThumbnailPaddingPx: Int,
        landscape: Boolean,
        pdfPages: PdfPages?
    ) : this(
        startThumbnailPaddingPx,
        endThumbnailPaddingPx,
        thumbnailScale(landscape),
        pdfPages
    )

    /**
     * Start padding uses the first page's ratio and end padding the last page's, both on the
     * scaled height; for example, a normal height of 200 in portrait becomes 300.
     */
    internal constructor(
        parentWidthPx: Int,
        thumbnailNormalHeightPx: Int,
        firstContentRatio: Float,
        lastContentRatio: Float,
        contentsPaddingPx: Int,
        landscape: Boolean,
        pdfPages: PdfPages?
    ) : this(
        startThumbnailPaddingPx =
        calculatePadding(
            parentWidthPx = parentWidthPx,
            thumbnailHeightPx = (thumbnailNormalHeightPx * thumbnailScale(landscape)).toInt(),
            firstContentRatio = firstContentRatio,
            contentsPaddingPx = contentsPaddingPx
        ),
        endThumbnailPaddingPx =
        calculatePadding(
            parentWidthPx = parentWidthPx,
            thumbnailHeightPx = (thumbnailNormalHeightPx * thumbnailScale(landscape)).toInt(),
            firstContentRatio = lastContentRatio,
            contentsPaddingPx = contentsPaddingPx
        ),
        landscape = landscape,
        pdfPages = pdfPages
    )

    /**
     * PDF のサムネイルの縦横比に使う大きさ。最初のページの大きさで、ページがなければ 0x0
     */
    val thumbnailSize: Size
        get() = pages?.getPage(0)?.let { Size(it.width, it.height) } ?: Size(0, 0)

    companion object {
        // Subtracts the ratio times the height from the parent width, halves the rest to centre
        // it, then removes the content padding: (1000 − 0.7×300)/2 = 395, minus 10 gives 385; it
        // goes negative when the parent is too narrow.
        private fun calculatePadding(parentWidthPx: Int, thumbnailHeightPx: Int, firstContentRatio: Float, contentsPaddingPx: Int): Int =
            ((parentWidthPx - (firstContentRatio * thumbnailHeightPx)) / 2).toInt() - contentsPaddingPx

        private fun thumbnailScale(landscape: Boolean): Float = if (landscape) 1.2F else 1.5F

    }
}
