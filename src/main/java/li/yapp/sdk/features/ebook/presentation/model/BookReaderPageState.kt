package li.yapp.sdk.features.ebook.presentation.model

/**
 * 表示している/すべきページ番号を保持するモデル
 * @property firstPage 本文ページのページ番号の最小値
 * @property lastPage 本文ページのページ番号の最大値
 * @property selectedPosition 閲覧していた本文ページのページ位置のレイアウト上の位置
 * @property lastCaller どのシーンから呼び出されて表示されたかの識別子
 */
data class BookReaderPageState(
    val firstPage: Int,
    val lastPage: Int,
    val selectedPosition: Int,
    val lastCaller: BookReaderCaller,
)
