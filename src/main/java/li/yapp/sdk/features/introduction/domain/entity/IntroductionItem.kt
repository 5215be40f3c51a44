package li.yapp.sdk.features.introduction.domain.entity

import java.io.Serializable

/**
 * 紹介画面 (ウェルカム画面) の1ページ
 *
 * @property image ページに表示する画像 (またはWebページ) のURL
 * @property aspect 画像の種類 (縦横比の指定を含む MIME type)
 * @property sameSizeWithParent 画面いっぱいに表示するか
 */
data class IntroductionItem(
    val image: String,
    val aspect: String,
    val sameSizeWithParent: Boolean,
) : Serializable {

    /** Web ページとして開くときの URL ([image] と同じ) */
    val url: String
        get() = image
}
