package li.yapp.sdk.features.coupon.domain

/**
 * クーポンの有効期限カウントダウンの状態
 */
sealed class CountdownState {
    // カウントダウン開始: remainSeconds is the count when the ticker starts
    data class OnStarted(val remainSeconds: Int) : CountdownState()

    // 残り時間が0になった
    object Completed : CountdownState()
}
