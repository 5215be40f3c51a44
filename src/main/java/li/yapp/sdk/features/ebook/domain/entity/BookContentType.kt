package li.yapp.sdk.features.ebook.domain.entity

/** 本の中身の形式。画像の並びか PDF ファイルか */
enum class BookContentType {
    IMAGE,
    PDF,
}
