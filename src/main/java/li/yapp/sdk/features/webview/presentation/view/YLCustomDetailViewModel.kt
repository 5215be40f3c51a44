/*
 * Gets its screen arguments through Hilt assisted injection: the fragment passes the API URL when
 * it creates the view model, and the use cases come from the graph. The page callbacks push START
 * or FINISHED into a shared flow that replays its last value, so a collector that subscribes late
 * still sees the current state.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.security.NetworkSecurityPolicy
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.features.webview.domain.WebViewDesignSettingsUseCase
import li.yapp.sdk.features.webview.domain.WebViewUseCase

/**
 * Web コンテンツ画面のビューモデル: 画面の設定の取得、ページの読み込み状態、画面の背景
 */
@HiltViewModel(assistedFactory = YLCustomDetailViewModel.Factory::class)
class YLCustomDetailViewModel @AssistedInject constructor(
    @Assisted private val args: YLCustomDetailFragmentArgs,
    private val webViewUseCase: WebViewUseCase,
    webViewDesignSettingsUseCase: WebViewDesignSettingsUseCase,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(args: YLCustomDetailFragmentArgs): YLCustomDetailViewModel
    }

    /** アプリのデザイン設定のうち画面の背景 */
    val designSettings: Flow<ApplicationDesignSettings.Background> = webViewDesignSettingsUseCase.observe()

    /**
     * With replay = 1 and no subscribers, tryEmit succeeds and simply overwrites the replayed
     * state.
     */
    private val _webViewLoadingState = MutableSharedFlow<WebViewLoadingState>(replay = 1)

    /** ページの読み込みの開始と終了 */
    val webViewLoadingState: SharedFlow<WebViewLoadingState> = _webViewLoadingState.asSharedFlow()

    /**
     * 平文の http 通信を許しているアプリか (許しているときはタイトルのどこかに 404 があればエラー
     * ページとみなす)
     */
    val isHttpEnable: Boolean
        get() = NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted

    /** 画面の API URL から設定を取得する */
    suspend fun fetchSettingsJSON(): Result<YLCustomDetailJSON> =
        webViewUseCase.fetchSettingsJSON(args.apiUrl)

    /**
     * Emitting the same state twice in a row still reaches collectors, because a SharedFlow does
     * not drop equal values the way a StateFlow does.
     */
    fun onPageStarted() {
        _webViewLoadingState.tryEmit(WebViewLoadingState.START)
    }

    fun onPageFinished() {
        _webViewLoadingState.tryEmit(WebViewLoadingState.FINISHED)
    }
}
