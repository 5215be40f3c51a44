/*
 * Models one coupon list cell for data binding: constructor properties hold the coupon and its
 * settings, while MutableLiveData fields hold what the views show. copyParam moves one cell's
 * state into another without replacing those holders, so views already observing the destination
 * see the new values. Clicks and the countdown end are passed to the Fragment through Callback.
 * startCountdown takes seconds from the coupon type or the countdown settings and rewrites the
 * remaining-time text and its color on every tick until stopCountdown disposes the subscription.
 */
package li.yapp.sdk.model.data

import android.app.Application
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import li.yapp.sdk.R
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.model.gson.YLLink

/**
 * As a data class, equals, hashCode and copy cover only these constructor properties; the LiveData
 * fields, callback and countdown subscription in the body take no part in them.
 */
data class YLCouponCell(
        var coupon: YLCoupon,
        var margin : Int,
        var favoriteIconUrl: String,
        var unFavoriteIconUrl: String,
        var isCountdownCoupon: Boolean,
        var isCountdownCouponStarted: Boolean,
        var countdownTime: Int,
        var usedText: String,
        var expiredText: String,
        var needsRegistration: Boolean,
        var registrationLinks: List<YLLink>,
        var link: YLLink,
        var designConfig: DesignConfig
) {
    companion object {

        private val TAG = li.yapp.sdk.model.data.YLCouponCell::class.java.simpleName

        /**
         * Every property is reassigned, but each LiveData is filled through setValue instead of
         * being replaced, because observers stay bound to dst's holders. callback and the running
         * countdown are not copied. LiveData.setValue must run on the main thread.
         */
        fun copyParam(src : YLCouponCell, dst : YLCouponCell) {
            dst.coupon = src.coupon
            dst.margin = src.margin
            dst.favoriteIconUrl = src.favoriteIconUrl
            dst.unFavoriteIconUrl = src.unFavoriteIconUrl
            dst.isCountdownCoupon = src.isCountdownCoupon
            dst.isCountdownCouponStarted = src.isCountdownCouponStarted
            dst.countdownTime = src.countdownTime
            dst.usedText = src.usedText
            dst.expiredText = src.expiredText
            dst.needsRegistration = src.needsRegistration
            dst.registrationLinks = src.registrationLinks
            dst.link = src.link
            dst.imageUrl.setValue( src.imageUrl.value )
            dst.imageVisibility.setValue( src.imageVisibility.value )
            dst.textOnlyImageId.setValue( src.textOnlyImageId.value )
            dst.textOnlyImageVisibility.setValue( src.textOnlyImageVisibility.value )
            dst.title.setValue( src.title.value )
            dst.titleVisibility.setValue( src.titleVisibility.value )
            dst.favoriteVisibility.setValue( src.favoriteVisibility.value )
            dst.expirationDateLabel.setValue( src.expirationDateLabel.value )
            dst.expirationDate.setValue( src.expirationDate.value )
            dst.usedDate.setValue( src.usedDate.value )
            dst.usedVisibility.setValue( src.usedVisibility.value )
            dst.usedLabelText.setValue( src.usedLabelText.value )
            dst.maskVisibility.setValue( src.maskVisibility.value )
            dst.registrationVisibility.setValue( src.registrationVisibility.value )
            // dst keeps its own DesignConfig, whose holders the views are bound to; its values are
            // copied in.
            DesignConfig.copyParam( src.designConfig, dst.designConfig )
        }

    }

    // imageViewを生成するためurlから画像を取得
    val imageUrl: MutableLiveData<String> = MutableLiveData()
    /**
     * Each holder starts empty (value null) until assigned, and copyParam copies that null as it
     * is.
     */
    val imageVisibility: MutableLiveData<Int> = MutableLiveData()
    val textOnlyImageId: MutableLiveData<Int> = MutableLiveData()
    val textOnlyImageVisibility: MutableLiveData<Int> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()
    val titleVisibility: MutableLiveData<Int> = MutableLiveData()
    val favoriteVisibility: MutableLiveData<Int> = MutableLiveData()
    val expirationDateLabel: MutableLiveData<String> = MutableLiveData()
    val expirationDate: MutableLiveData<String> = MutableLiveData()
    val usedDate: MutableLiveData<String> = MutableLiveData()
    val usedVisibility: MutableLiveData<Int> = MutableLiveData()
    val usedLabelText: MutableLiveData<String> = MutableLiveData()
    val maskVisibility: MutableLiveData<Int> = MutableLiveData()
    val registrationVisibility: MutableLiveData<Int> = MutableLiveData()

    // fragmentへイベント通知を行う為に利用
    var callback: YLCouponCell.Callback? = null

    /**
     *  クーポンをタップした場合
     *
     */
    fun onCouponClick(v: View){
        // With no callback set, the tap does nothing.
        callback?.redirect(v, this)
    }

    /**
     * お気に入り☆アイコンをタップした場合
     *
     */    fun onFavoriteClick(){
        // Only forwards the tap, so the favorite state is held and toggled by the callback owner.
        callback?.switchFavorite(this)
    }

    /**
     * useCoupon is raised only by startCountdown when the time runs out. switchFavorite and
     * redirect come from the two click handlers.
     */
    interface Callback {
        fun useCoupon(cell:YLCouponCell)
        fun switchFavorite(cell:YLCouponCell)
        fun redirect(v: View, couponCell:YLCouponCell)
    }

    /**
     * The four constructor colors are plain values. startCountdown picks one of the first two to
     * push into expirationDateColor, which the views observe.
     */
    data class DesignConfig(
            var expirationLongDateColor: Int = 0,
            var expirationShortDateColor: Int = 0,
            var maskUsedColor: Int = 0,
            var maskRegistrationColor: Int = 0
    ) {
        companion object {
            /**
             * Follows the same pattern as the outer copyParam, assigning plain colors and using
             * setValue for the LiveData holders.
             */
            fun copyParam( src : DesignConfig, dst : DesignConfig ) {
                dst.expirationLongDateColor = src.expirationLongDateColor
                dst.expirationShortDateColor = src.expirationShortDateColor
                dst.maskUsedColor = src.maskUsedColor
                dst.maskRegistrationColor = src.maskRegistrationColor
                dst.titleBackgroundColor.setValue( src.titleBackgroundColor.value )
                dst.titleColor.setValue( src.titleColor.value )
                dst.titleNoImageColor.setValue( src.titleNoImageColor.value )
                dst.expirationBackgroundColor.setValue( src.expirationBackgroundColor.value )
                dst.expirationLabelColor.setValue( src.expirationLabelColor.value )
                dst.expirationDateColor.setValue( src.expirationDateColor.value )
                dst.usedLabelColor.setValue( src.usedLabelColor.value )
                dst.usedDateColor.setValue( src.usedDateColor.value )
                dst.maskColor.setValue( src.maskColor.value )
                dst.registrationBackgroundColor.setValue( src.registrationBackgroundColor.value )
                dst.registrationMessageColor.setValue( src.registrationMessageColor.value )
                dst.registrationLinkColor.setValue( src.registrationLinkColor.value )
            }
        }

        val titleBackgroundColor: MutableLiveData<Int> = MutableLiveData()
        val titleColor: MutableLiveData<Int> = MutableLiveData()
        val titleNoImageColor: MutableLiveData<Int> = MutableLiveData()
        val expirationBackgroundColor: MutableLiveData<Int> = MutableLiveData()
        val expirationLabelColor: MutableLiveData<Int> = MutableLiveData()
        val expirationDateColor: MutableLiveData<Int> = MutableLiveData()
        val usedLabelColor: MutableLiveData<Int> = MutableLiveData()
        val usedDateColor: MutableLiveData<Int> = MutableLiveData()
        val maskColor: MutableLiveData<Int> = MutableLiveData()
        val registrationBackgroundColor: MutableLiveData<Int> = MutableLiveData()
        val registrationMessageColor: MutableLiveData<Int> = MutableLiveData()
        val registrationLinkColor: MutableLiveData<Int> = MutableLiveData()
    }

    /**
     * Kept so that stopCountdown, and the next startCountdown, can end the running subscription.
     */
    private var expirationCountdownDisposable: Disposable? = null
    fun startCountdown(application: Application) {
        Log.d(TAG, "[startCountdown] application=$application")
        // Ends any earlier countdown first, so calling start twice does not leave two
        // subscriptions decrementing the text.
        stopCountdown()

        // REMAIN coupons divide coupon.remain by 1000, so 90500 becomes 90. Countdown coupons use
        // countdownTime only once started. Any other case gives 0.
        val expire = (if (coupon.type == YLCoupon.Type.REMAIN) {
            (coupon.remain / 1000).toInt()
        } else if (isCountdownCoupon && isCountdownCouponStarted) {
            countdownTime
        } else {
            0
        })
        // Nothing to count. Because the old countdown was already stopped, the text keeps its last
        // value.
        if (expire <= 0) {
            return
        }
        // A mutable local shared with the tick lambda below. Each subscription counts its own
        // copy.
        var remain = expire

        expirationCountdownDisposable = Observable.w(1L, TimeUnit.SECONDS)
                .q()
                .u(io.reactivex.schedulers.Schedulers.b)
                .p(AndroidSchedulers.a())
                .s({
                    // Each run decrements before displaying. For expire = 1, the first tick shows
                    // 0:00:00 and the second drops to -1, which calls useCoupon.
                    Log.d(TAG, "[expirationCountdownDisposable] remain=$remain")
                    remain--
                    if (remain < 0) {
                        callback?.useCoupon( this )
                        // Once the count passes zero, the countdown disposes itself, so useCoupon
                        // is raised at most once per start.
                        stopCountdown()
                        return@s
                    }
                    // Splits seconds into parts. For remain = 3699, days is 0, hours is 1, minutes
                    // is 61 % 60 = 1 and seconds is 39.
                    val days = remain / (24 * 60 * 60)
                    val hours = (remain / (60 * 60)) % 24
                    val minutes = (remain / 60) % 60
                    val seconds = (remain) % 60
                    // While a day or more remains, only the day count is shown, in the long color.
                    // Under a day, hours:minutes:seconds are shown in the short color. For
                    // example, 90060 gives 1 day.
                    if (days > 0) {
                        expirationDate.setValue(application.getString(R.string.coupon_remain_days, days))
                        designConfig.expirationDateColor.setValue( designConfig.expirationLongDateColor )
                    } else {
                        expirationDate.setValue(application.getString(R.string.coupon_remain_hours, hours, minutes, seconds))
                        designConfig.expirationDateColor.setValue( designConfig.expirationShortDateColor )
                    }

                }, {
                    // An error is only logged. useCoupon is not called, and the text keeps its
                    // last value.
                    Log.e(TAG, "[expirationCountdownDisposable][error] error.message=${it.message}", it)
                }, Functions.b, Functions.c)
    }

    fun stopCountdown() {
        // A null subscription compares as not false, so calling stop before any start is a no-op.
        // The field is not cleared after dispose.
        if (expirationCountdownDisposable?.isDisposed == false) {
            expirationCountdownDisposable?.dispose()
        }
    }

}
