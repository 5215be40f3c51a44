package li.yapp.sdk.features.coupon.domain.usecase

import coupon.CountdownFlowLambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import li.yapp.sdk.features.coupon.domain.CountdownState

/**
 * Counts a coupon's remaining time down second by second on the given dispatcher.
 */
class CountdownUseCase(val dispatcher: CoroutineDispatcher) {
    companion object {
        const val TAG = "CountdownUseCase"
        private const val INTERVAL_MILLIS = 1000L
    }

    /**
     * OnStarted with the full count, then Completed once remainSeconds seconds have passed; a count
     * of zero or below gives Completed at once.
     */
    fun getFlow(remainSeconds: Int): Flow<CountdownState> =
        channelFlow(CountdownFlowLambda(remainSeconds, INTERVAL_MILLIS, INTERVAL_MILLIS, this))
}
