/*
 * Forwards each countdown state to a producer channel. When constructed with zero remaining
 * seconds, it also closes the channel right after sending Completed; otherwise it only forwards.
 */
package coupon

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.coupon.domain.CountdownState

// カウントダウン状態をProducerScopeへ転送するコレクター
class CountdownCollector(private val collector: ProducerScope<CountdownState>, private val remainSeconds: Int) :
    FlowCollector<CountdownState> {
    override suspend fun emit(value: CountdownState) { when (remainSeconds) {
        0 -> {
            collector.send(value)
            // 完了状態を送ったらチャネルを閉じる
            if (value is CountdownState.Completed) {
                collector.close()
            }
        }
        else -> collector.send(value)
    } }
}
