/*
 * Screen contract for showing and hiding progress, and for running an OkHttp request builder as an
 * Rx Observable.
 */
package li.yapp.sdk.core.presentation.view.interfaces

import io.reactivex.Observable
import okhttp3.Request
import okhttp3.Response

/**
 * 読み込み中の表示ができ、通信をリクエストキャッシュ経由で行う画面
 */
interface YLProgressDialogInterface {
    fun showProgressDialog()

    fun hideProgressDialog()

    fun callRequestCache(requestBuilder: Request.Builder): Observable<Response>
}
