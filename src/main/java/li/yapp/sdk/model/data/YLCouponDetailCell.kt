/*
 * Holds the display state of one coupon detail cell. The constructor values are fixed once the
 * cell is built, with each visibility defaulting to View.GONE and each text defaulting to empty.
 * The MutableLiveData properties in the body start without a value and can be changed later. The
 * nested DesignConfig carries colour values in the same way, with two of its colours also held as
 * live data. Because the body properties sit outside the primary constructor, equals, hashCode and
 * copy ignore them, and copy gives the new cell fresh, empty LiveData.
 */
package li.yapp.sdk.model.data

import android.view.View
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.model.YLCoupon
import java.util.Date

/**
 * The coupon and designConfig have no defaults, so they are the only required arguments, and
 * useButtonEnabled is the only flag that defaults to true.
 */
data class YLCouponDetailCell(
    val coupon: YLCoupon,
    val margin: Int = 0,
    val imageUrl: String = "",
    val imageVisibility: Int = View.GONE,
    val textOnlyImageId: Int = 0,
    val textOnlyImageVisibility: Int = View.GONE,
    val title: String = "",
    val titleVisibility: Int = View.GONE,
    val favoriteVisibility: Int = View.GONE,
    val expirationLabel: String = "",
    val expirationLabelVisibility: Int = View.GONE,
    val expirationDateVisibility: Int = View.GONE,
    val isUsed: Boolean = false,
    val usedLabelVisibility: Int = View.GONE,
    val usedDateVisibility: Int = View.GONE,
    val confirmationTitle: String = "",
    val confirmationSubTitle: String = "",
    val confirmationMessage: String = "",
    val useButtonText: String = "",
    val cancelButtonText: String = "",
    val isCountdown: Boolean = false,
    val isCountdownStarted: Boolean = false,
    val countdownStartedDate: Date? = null,
    val countdownTime: Int = 0,
    val countdownRemainTime: Int = 0,
    val nowDate: Date? = null,
    val barcodeImageUrl: String = "",
    val barcodeVisibility: Int = View.GONE,
    val dividerVisibility: Int = View.GONE,
    val couponCode: String = "",
    val couponCodeVisibility: Int = View.GONE,
    val isQrCoupon: Boolean = false,
    val useButtonEnabled: Boolean = true,
    val designConfig: DesignConfig
) {
    // ExpirationContainer

    val expirationContainerVisibility = MutableLiveData<Int>()

    /**
     * 有効期限テキスト
     */
    val expirationDate = MutableLiveData<String>()

    /**
     * Unlike the constructor's usedDateVisibility and usedLabelVisibility, these hold the used
     * texts themselves and have no value until one is set or posted.
     */
    val usedDate = MutableLiveData<String>()
    val usedLabelText = MutableLiveData<String>()

    val useButtonVisibility = MutableLiveData<Int>()

    val useButtonAlpha = MutableLiveData<Float>()

    val countdownRemain = MutableLiveData<String>()
    val countdownVisibility = MutableLiveData<Int>()

    /**
     * 閉じるボタンの表示/非表示
     */
    val closeVisibility = MutableLiveData<Int>()

    /**
     * 利用開始待ちメッセージの表示/非表示
     */
    val startDateWaitTextVisibility = MutableLiveData<Int>()

    /**
     * This and useButtonAlpha hold Float values, so they carry the use button's appearance rather
     * than View visibility constants.
     */
    val useButtonElevation = MutableLiveData<Float>()

    data class DesignConfig(
        val containerBackgroundColor: Int = 0,
        val titleBackgroundColor: Int = 0,
        val titleColor: Int = 0,
        val titleNoImageColor: Int = 0,
        val expirationBackgroundColor: Int = 0,
        val expirationLabelColor: Int = 0,
        val expirationLongDateColor: Int = 0,
        val expirationShortDateColor: Int = 0,
        val usedLabelColor: Int = 0,
        val usedDateColor: Int = 0,
        val useButtonBackgroundColor: Int = 0,
        val useButtonTextColor: Int = 0,
        val confirmationTextColor: Int = 0,
        val confirmationNoticeColor: Int = 0,
        val countdownCouponCodeColor: Int = 0,
        val countdownCopyColor: Int = 0,
        val countdownLongTimeColor: Int = 0,
        val countdownShortTimeColor: Int = 0,
        val startDateWaitTextColor: Int = 0
    ) {
        // These two colours are live data inside DesignConfig, so they are left out of its equals
        // and copy, unlike the constructor colours, which default to 0.
        val expirationDateColor = MutableLiveData<Int>()
        val countdownTimeColor = MutableLiveData<Int>()
    }
}
