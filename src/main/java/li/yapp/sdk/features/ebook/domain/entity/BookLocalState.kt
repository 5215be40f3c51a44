package li.yapp.sdk.features.ebook.domain.entity

/**
 * 本ごとに保存した読書位置
 * @property id 本の ID
 * @property hash 保存時の本の内容を表すハッシュ。内容が変わった本の位置は使わない
 * @property initialPosition 次に開くときのページ位置
 */
data class BookLocalState(
    val id: String,
    val hash: Long,
    val initialPosition: Int,
)
