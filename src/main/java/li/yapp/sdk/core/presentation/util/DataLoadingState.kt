package li.yapp.sdk.core.presentation.util

/**
 * データ (ダウンロードなど) を読み込む処理の状態
 */
sealed class DataLoadingState<out T> {
    /** 読み込みを始める前 */
    data object Loading : DataLoadingState<Nothing>()

    /**
     * 読み込み中
     *
     * @property progress 進み具合 (0.0〜1.0)
     */
    data class Progress(val progress: Float) : DataLoadingState<Nothing>()

    /** 読み込みが終わった */
    data class Loaded<T>(val data: T) : DataLoadingState<T>()

    /**
     * 読み込みに失敗した
     *
     * @property message 利用者に見せるメッセージ
     */
    data class Error(val message: String) : DataLoadingState<Nothing>()
}
