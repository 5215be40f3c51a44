package li.yapp.sdk.features.ebook.domain.entity

/**
 * 本を読み終えたときなどに出すおすすめのポップアップ
 * @property buttonColor ボタンの背景色 (#RRGGBB など、Color.parseColor が読める文字列)
 * @property buttonLabelColor ボタンの文字色 (同上)
 */
data class Popup(
    val imageUrl: String,
    val title: String,
    val body: String,
    val buttonLabel: String,
    val buttonColor: String,
    val buttonLabelColor: String,
)
