package li.yapp.sdk.view.custom

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * A switch drawn by Lottie (the favourite heart): switching it on plays the "on" animation,
 * switching it off the "off" one.
 */
class YLLottieSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs) {

    private var onAsset: String? = null
    private var offAsset: String? = null
    private var switchOn = false

    fun isSwitchOn(): Boolean = switchOn

    /** The asset names of the animations that switching on and off play. */
    fun setLottieAnimationAssets(onAsset: String, offAsset: String) {
        this.onAsset = onAsset
        this.offAsset = offAsset
    }

    fun changeSwitchStatus(isOn: Boolean) {
        switchOn = isOn
        (if (isOn) onAsset else offAsset)?.let {
            setAnimation(it)
            playAnimation()
        }
    }
}
