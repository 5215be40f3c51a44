/*
 * Pairs each kind of error screen button with its icon, label and action, and fromErrorType
 * chooses the kind for an ErrorType. The subclasses only fix the resources and pass the caller's
 * lambda through as onAction.
 */
package li.yapp.sdk.core.presentation.view.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import li.yapp.sdk.R

/**
 * エラー画面のボタンの種類
 *
 * ボタンのアイコンと文言、押されたときの処理を持つ。
 */
sealed class ErrorActionType(
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    val onAction: () -> Unit,
) {
    /** 再読み込み */
    class Reload(onClick: () -> Unit) :
        ErrorActionType(R.drawable.ic_reload, R.string.error_action_reload, onClick)

    /** 前の画面に戻る */
    class Back(onClick: () -> Unit) :
        ErrorActionType(R.drawable.ic_back, R.string.error_action_back, onClick)

    companion object {
        /**
         * エラー種別に合うボタンを返す
         *
         * 通信できないときや原因不明のときは再読み込み、サーバーがエラーを返したときは
         * (戻る処理があれば) 前の画面に戻る。
         */
        @JvmStatic
        @JvmOverloads
        fun fromErrorType(
            errorType: ErrorType,
            retry: () -> Unit,
            back: (() -> Unit)? = null,
        ): ErrorActionType = when (errorType) {
            // A server error falls back to reload when the caller gives no back action, so every
            // type yields a button.
            ErrorType.ServerError -> if (back != null) Back(back) else Reload(retry)
            ErrorType.NetworkError,
            ErrorType.UnknownError -> Reload(retry)
        }
    }
}
