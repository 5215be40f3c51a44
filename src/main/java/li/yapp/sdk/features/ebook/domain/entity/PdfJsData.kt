package li.yapp.sdk.features.ebook.domain.entity

/**
 * PDF.JS で本を表示するためのデータ
 * @property skuId 本の ID
 * @property skuTitle 本のタイトル
 * @property src PDF.JS のビューアー URL
 * @property utmParam ビューアー URL に付ける utm パラメータ (key と value の組)
 */
data class PdfJsData(
    val skuId: String,
    val skuTitle: String,
    val src: String,
    val utmParam: List<Pair<String, String>>,
)
