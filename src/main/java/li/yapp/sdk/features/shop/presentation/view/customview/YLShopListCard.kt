/*
 * Displays one shop as a card. Each constructor inflates CardShopListBinding into this layout and
 * creates its own YLShopListCardViewModel. After that, init must be called with the hosting
 * YLShopMapFragment: it applies optional colors, subscribes the text views and favorite icon to
 * the view model's LiveData under the fragment's view lifecycle, loads the shop data, and wires
 * taps to the CallBack. A favorite tap only reports the requested state; the icon and view model
 * change only when the host calls setFavorite.
 */
package li.yapp.sdk.features.shop.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.databinding.CardShopListBinding
import li.yapp.sdk.features.shop.domain.entity.ShopListCardDesignSettings
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel

/**
 * YLShopListCard..
 *
 * @see [RelativeLayout]
 */
@Instrumented
class YLShopListCard : RelativeLayout {
    companion object {
        private val TAG = YLShopListCard::class.java.simpleName
    }

    /**
     * コンストラクタ.
     *
     * @param context Context
     */
    constructor(context: Context) : super(context) {
        LogInstrumentation.d(TAG, "[init][start]")
        LayoutInflater.from(context).apply {
            // Passing the card as root with attachToRoot true adds the inflated layout as a child
            // of this card, and the binding must exist before init or setFavorite touches it.
            binding = CardShopListBinding.inflate(this, this@YLShopListCard, true)
        }
        viewModel = YLShopListCardViewModel()
        LogInstrumentation.d(TAG, "[init][end]")
    }

    /**
     * コンストラクタ.
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LogInstrumentation.d(TAG, "[init][start]")
        LayoutInflater.from(context).apply {
            binding = CardShopListBinding.inflate(this, this@YLShopListCard, true)
        }
        viewModel = YLShopListCardViewModel()
        LogInstrumentation.d(TAG, "[init][end]")
    }

    /**
     * コンストラクタ.
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr Int
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LogInstrumentation.d(TAG, "[init][start]")
        LayoutInflater.from(context).apply {
            binding = CardShopListBinding.inflate(this, this@YLShopListCard, true)
        }
        viewModel = YLShopListCardViewModel()
        LogInstrumentation.d(TAG, "[init][end]")
    }

    /**
     * Call Back.
     *
     * @property onCardClick カードをタップした場合に呼ばれる.
     * @property favoriteClick お気に入りボタンを押した際に呼ばれる.
     */
    interface CallBack {
        fun onCardClick()
        /**
         * Receives the view model's favoriteId, the requested new state (the opposite of the
         * icon's current state), and fixed analytics category and label values.
         */
        fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String, label: String)
    }

    /** カードのレイアウトのバインディング. */
    private lateinit var binding: CardShopListBinding

    /** 表示するデータをセットするViewModel. */
    val viewModel: YLShopListCardViewModel

    /** 親コンポーネントに実装が必要なコールバック. */
    var callBack: CallBack? = null

    /**
     * 初期化.
     *
     * @param fragment 親フラグメント.
     * @param data 表示するストアの情報.
     * @param designSettings カードのデザイン設定.
     * @param callBack 親フラグメントに実装が必要なコールバック.
     */
    fun init(
        fragment: YLShopMapFragment,
        data: YLShopDetailData?,
        designSettings: ShopListCardDesignSettings?,
        callBack: CallBack
    ) {
        LogInstrumentation.d(TAG, "[init][start]")
        // Listeners read this field at tap time, so a later init replaces the target and a null
        // value makes taps do nothing.
        this.callBack = callBack

        binding.apply {
            // With null settings, the colors defined in the layout stay as they are.
            designSettings?.let {
                card.setCardBackgroundColor(it.contentBackgroundColor)
                background.setBackgroundColor(it.backgroundColor)

                shopName.setTextColor(it.shopNameColor)
                shopAddress.setTextColor(it.shopAddressColor)
                shopDistance.setTextColor(it.shopDistanceColor)
                shopDescription.setTextColor(it.shopDescriptionColor)
            }
        }

        viewModel.apply {
            // Observers are bound to the fragment's view lifecycle, so updates stop when its view
            // is destroyed, and each further init call adds another observer per field.
            shopName.observe(fragment.viewLifecycleOwner) {
                binding.shopName.text = it
            }
            shopAddress.observe(fragment.viewLifecycleOwner) {
                binding.shopAddress.text = it
            }
            shopDistance.observe(fragment.viewLifecycleOwner) {
                binding.shopDistance.text = it
            }
            shopDescription.observe(fragment.viewLifecycleOwner) {
                binding.shopDescription.text = it
            }

            // GONE rather than INVISIBLE, so a hidden icon takes up no space in the card.
            showFavorite.observe(fragment.viewLifecycleOwner) {
                binding.favoriteImage.visibility = if (it) View.VISIBLE else View.GONE
            }

            // With null data nothing is set, and the views keep whatever text they already show.
            data?.let {
                setCell(data)
            }
        }

        // Runs after setCell, so the icon's starting state comes from viewModel.isFavorite() once
        // the shop data has been loaded.
        initView()
        LogInstrumentation.d(TAG, "[init][end]")
    }

    /**
     * 表示内のボタン・カードタップの制御.
     */
    private fun initView() {
        LogInstrumentation.d(TAG, "[initView][start]")
        initFavoriteImage()

        initCardTap()
        LogInstrumentation.d(TAG, "[initView][end]")
    }

    /**
     * お気に入りボタン初期化.
     */
    private fun initFavoriteImage() {
        LogInstrumentation.d(TAG, "[initFavoriteImage][start]")
        binding.favoriteImage.apply {
            setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
            changeSwitchStatus(viewModel.isFavorite())
            setOnClickListener {
                // Computes the opposite of the current icon state but does not flip the icon,
                // which changes only when setFavorite is called.
                val isFavorite = !isSwitchOn()
                callBack?.favoriteClick(
                    viewModel.favoriteId,
                    isFavorite,
                    PaletEvent.TapCategory.OL.value,
                    PaletEvent.TapLabel.IC_LIST_LIKE_SHOP.value
                )
            }
        }
        LogInstrumentation.d(TAG, "[initFavoriteImage][end]")
    }

    /**
     * カードタップの処理.
     */
    private fun initCardTap() {
        LogInstrumentation.d(TAG, "[initCardTap][start]")
        binding.card.setOnClickListener {
            // Does nothing when no callback has been set.
            callBack?.onCardClick()
        }
        LogInstrumentation.d(TAG, "[initCardTap][end]")
    }

    /**
     * お気に入り状態の制御.
     *
     * @param isFavorite 設定するお気に入り状態.
     */
    fun setFavorite(isFavorite: Boolean) {
        LogInstrumentation.d(TAG, "[setFavorite][start] isFavorite=$isFavorite")
        binding.favoriteImage.apply {
            // Switches the icon only when its state differs, so repeated calls with the same value
            // leave it untouched, while the view model is updated either way.
            if (isSwitchOn() != isFavorite) {
                changeSwitchStatus(isFavorite)
            }
        }
        viewModel.setFavorite(isFavorite)
        LogInstrumentation.d(TAG, "[setFavorite][end]")
    }
}
