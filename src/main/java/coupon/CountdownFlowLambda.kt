/*
 * Turns a remaining-seconds count into a stream of countdown states sent to a producer channel. A
 * ticker drives one decrement per tick, and OnStarted is sent before the first tick is collected.
 * Completed is sent once the count reaches zero, after which the collector closes the channel. A
 * non-positive start skips the ticker and completes at once.
 */
package coupon

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import li.yapp.sdk.features.coupon.domain.CountdownState
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase

// カウントダウン状態をProducerScopeへ送信する
class CountdownFlowLambda(
    private val initialRemainSeconds: Int,
    private val startMillis: Long,
    private val intervalMillis: Long,
    private val countdownUseCase: CountdownUseCase
) : suspend (ProducerScope<CountdownState>) -> Unit {
    override suspend fun invoke(collector: ProducerScope<CountdownState>) {
        if (initialRemainSeconds > 0) {
            // Mutable counter shared by onStart and mapNotNull; starting at 3, the ticks leave 2,
            // 1, 0, and only the third tick yields Completed.
            var remainInSeconds = initialRemainSeconds
            // The ticker waits startMillis, then ticks every intervalMillis on the use case's
            // dispatcher.
            ticker(startMillis, intervalMillis, countdownUseCase.dispatcher)
                .receiveAsFlow()
                .onStart {
                    // ここでカウントダウン開始時の処理を実行
                    LogInstrumentation.d(
                        CountdownUseCase.TAG,
                        "[getFlow][onStart] remain time=$remainInSeconds"
                    )
                    collector.send(CountdownState.OnStarted(remainInSeconds))
                }
                .onCompletion { cause ->
                    // ここでカウントダウン完了時の処理を実行
                    cause?.printStackTrace()
                }
                .mapNotNull {
                    // ティックごとに残り時間を減らし、0になったら完了状態にする
                    remainInSeconds--
                    if (remainInSeconds > 0) null else CountdownState.Completed
                }
                .collect(CountdownCollector(collector, 0))
        } else {
            LogInstrumentation.d(
                CountdownUseCase.TAG,
                "[getFlow] initialRemainInSeconds is an expired time."
            )
            collector.send(CountdownState.Completed)
            collector.close()
        }
    }
}
