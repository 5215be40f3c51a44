package li.yapp.sdk.features.webview.presentation.view

/**
 * Web コンテンツ画面のページの読み込み状態
 */
enum class WebViewLoadingState {
    /** 読み込み開始 */
    START,

    /** 読み込み完了 */
    FINISHED,
}
