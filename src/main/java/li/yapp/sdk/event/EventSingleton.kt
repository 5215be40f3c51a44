/*
 * Holds one shared channel for each kind of cross-screen event. Senders suspend in produceEvent
 * until every collector of that channel has received the event.
 */
package li.yapp.sdk.event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 画面をまたいで通知するイベントの置き場所
 *
 * 集めている間だけ受け取れる（過去のイベントは残さない）
 */
object EventSingleton {
    /** 画面の再読み込み要求 */
    val reloadFragment = EventChannel<YLReloadFragmentEvent>()

    /** テルレトルのダイアログが閉じた */
    val closedTelreTorDialog = EventChannel<YLCloseTelreTorDialogEvent>()

    /** クーポンが使われた */
    val usedCoupon = EventChannel<YLCouponUsedEvent>()

    /** お気に入りの追加・削除が済んだ */
    val savedFavorites = EventChannel<YLFavoriteSaveDoneEvent>()

    /**
     * 1種類のイベントの流れ
     */
    class EventChannel<T> {
        // With no replay and no extra buffer, emit waits for every subscriber, and an event sent
        // while nobody collects is dropped.
        private val flow = MutableSharedFlow<T>()

        /** 流れてくるイベント */
        val events: SharedFlow<T> = flow.asSharedFlow()

        /** 今集めているすべての受け手に届くまで待って送る */
        suspend fun produceEvent(event: T) {
            flow.emit(event)
        }
    }
}
