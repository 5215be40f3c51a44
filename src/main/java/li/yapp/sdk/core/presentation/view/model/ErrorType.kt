/*
 * Sorts a failure into one of three kinds, each with a title and a message string resource.
 * fromNetWorkError checks HttpException, then IOException, and sends everything else to
 * UnknownError.
 */
package li.yapp.sdk.core.presentation.view.model

import androidx.annotation.StringRes
import li.yapp.sdk.R
import retrofit2.HttpException
import java.io.IOException

/**
 * 画面に表示するエラーの種別
 *
 * タイトルとメッセージの文字列リソースを持つ。
 */
enum class ErrorType(@StringRes val titleResId: Int, @StringRes val messageResId: Int) {
    /** 通信できない (オフライン、タイムアウトなど) */
    NetworkError(R.string.error_network_title, R.string.offline_error_message),

    /** サーバーがエラーを返した */
    ServerError(R.string.error_server_title, R.string.error_server_message),

    /** 上記以外 */
    UnknownError(R.string.error_unknown_title, R.string.unknown_error_message);

    /**
     * For example, a timeout raised as an IOException gives NetworkError, and an
     * IllegalStateException gives UnknownError.
     */
    companion object {
        /**
         * 通信処理で発生した例外からエラー種別を決める
         */
        @JvmStatic
        fun fromNetWorkError(error: Throwable): ErrorType = when (error) {
            is HttpException -> ServerError
            is IOException -> NetworkError
            else -> UnknownError
        }
    }
}
