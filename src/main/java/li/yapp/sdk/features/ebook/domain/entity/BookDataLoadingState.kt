package li.yapp.sdk.features.ebook.domain.entity

import android.net.Uri

/**
 * 本のデータ (PDF ファイル) の取得状態
 */
sealed class BookDataLoadingState {
    /** 取得中。progress は 0 から 100 */
    data class Loading(val progress: Int) : BookDataLoadingState()

    /** 取得済み。url は端末内のファイルの Uri */
    data class Loaded(val url: Uri) : BookDataLoadingState()

    data class Error(val exception: Exception) : BookDataLoadingState()
}
