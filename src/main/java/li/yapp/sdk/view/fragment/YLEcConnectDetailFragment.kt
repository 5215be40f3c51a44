/*
 * Shows one shop product's detail screen: it resolves a product id, asks a view model to load it,
 * and redraws a vertical container of sections when the view model calls back. The view model is
 * built lazily, from a repository passed in or from one derived from the tab entry's link, and it
 * calls back into this fragment for redraws, cart button state, error snackbars, cart navigation
 * and analytics. refreshView clears the container and adds one section per appearance component,
 * in the order the appearance lists them, sizing margins and widths by widthRatio. The tab and
 * navigation bars are hidden in onCreateView and shown again when the screen closes or its view is
 * destroyed. Closing is started by the back key or by pulling the scroll view down past a
 * threshold, and both paths pop the back stack. One shared isClickLocked flag keeps closing, image
 * expansion and description opening from running twice or at the same time.
 */
package li.yapp.sdk.view.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.snackbar.Snackbar

import java.util.ArrayList

import li.yapp.sdk.R
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.databinding.CellEcConnectColorVariationItemBinding
import li.yapp.sdk.databinding.CellEcConnectLabelBinding
import li.yapp.sdk.databinding.CellEcConnectRelatedItemBinding
import li.yapp.sdk.databinding.CellEcConnectSizeVariationItemBinding
import li.yapp.sdk.databinding.ContentEcconnectDetailDescriptionBinding
import li.yapp.sdk.databinding.ContentEcconnectDetailImageBinding
import li.yapp.sdk.databinding.ContentEcconnectDetailLabelBinding
import li.yapp.sdk.databinding.ContentEcconnectDetailMessageBinding
import li.yapp.sdk.databinding.ContentEcconnectDetailPriceBinding
import li.yapp.sdk.databinding.ContentEcconnectDetailStockBinding
import li.yapp.sdk.databinding.ContentEcconnectDetailTitleBinding
import li.yapp.sdk.databinding.ContentEcconnectDetailVariationBinding
import li.yapp.sdk.databinding.FragmentEcConnectItemDetailBinding
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.AppearanceInfo
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailAppearanceInfo
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.TextAppearanceInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductSummaryInfo
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLEcConnectVariationCell
import li.yapp.sdk.model.data.YLEcConnectVariationCell.Companion.VariationType
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLEcConnectRemoteDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.usecase.fragment.YLEcConnectDetailUseCase
import li.yapp.sdk.util.YLIOSCompatibility
import li.yapp.sdk.util.animation.YLAnimationUtil
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.view.binding.setMargin
import li.yapp.sdk.view.dialog.YLEcConnectImagePagerDialog
import li.yapp.sdk.features.ecconnect.presentation.view.dialog.YLCartDialog
import li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel

import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter

/**
 * Implements both callback interfaces: the view model calls it for errors, cart state, redraws and
 * analytics, and the description fragment calls closeDescription when it is dismissed.
 */
class YLEcConnectDetailFragment : YLBaseFragment(), YLEcConnectDetailViewModel.Callback, YLEcConnectDescriptionFragment.Callback {

    companion object {
        private val TAG = YLEcConnectDetailFragment::class.java.simpleName

        /**
         * Argument key for the product id. When it is absent or empty, onActivityCreated falls
         * back to the id in the tab entry's link.
         */
        const val BUNDLE_KEY_ITEM_ID = "bundle_key_item_id"

        /**
         * Only args goes into the fragment's arguments. The other three are plain fields, so a
         * fragment that the system recreates through the no-argument constructor has them as null,
         * and the view model then builds its own repository from the tab entry link.
         */
        fun newInstance(
                repository: YLEcConnectRepository? = null,
                args: Bundle,
                stateChangeListener: StateChangeListener? = null,
                animationCallback: YLAnimationUtil.AnimationCallback? = null
        ): YLEcConnectDetailFragment {
            return YLEcConnectDetailFragment().apply {
                this.repository = repository
                arguments = args
                this.animationCallback = animationCallback
                this.stateChangeListener = stateChangeListener
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // View
    ////////////////////////////////////////////////////////////////////////////////
    lateinit var binding: FragmentEcConnectItemDetailBinding
    /**
     * Set each time a Carousel component is drawn. The image dialog's callback uses it to move the
     * inline pager, and it stays null when the appearance has no carousel.
     */
    private var imageBinding: ContentEcconnectDetailImageBinding? = null
    /**
     * Pixel distance read from a dimension resource in onCreateView. If the activity is not a
     * YLMainActivity it stays 0, and then any positive downward pull closes the screen.
     */
    private var popBackThreshold: Int = 0
    /**
     * Holds the most recently shown snackbar. Each show method replaces it, and onPause dismisses
     * it if it is still visible.
     */
    private var snackbar: Snackbar? = null

    ////////////////////////////////////////////////////////////////////////////////
    // Data
    ////////////////////////////////////////////////////////////////////////////////
    private var animationCallback: YLAnimationUtil.AnimationCallback? = null
    /**
     * Passed in by newInstance, or built by the lazy view model initializer when it is null.
     */
    private var repository: YLEcConnectRepository? = null
    /**
     * True when the fragment manager had back stack entries at view creation. It decides whether
     * top over-scroll and the back key close this screen, and which bars are restored afterwards.
     */
    private var hasBack: Boolean = false
    /**
     * Shared guard for closing, image expansion, description opening and the over-scroll header
     * follow. The image path releases it after 500 ms and the description path in
     * closeDescription; nothing releases it after startCloseAnimation, because the screen is being
     * popped.
     */
    private var isClickLocked = false
    /**
     * Starts from the arguments or the link, and is overwritten with productDetail.id on every
     * refreshView. reloadData does nothing while it is empty.
     */
    private var itemId = ""
    /**
     * Scale factor applied to every numeric margin, padding and width read from appearance
     * properties. It stays 0 unless the activity is a YLMainActivity, and then all of those scaled
     * values become 0.
     */
    private var widthRatio = 0f

    /**
     * Runs on first access to viewModel. It returns null when there is no activity, and lazy keeps
     * that null, so a first access without an activity leaves viewModel null for this instance.
     */
    private val viewModelLazy = lazy {
        val application = activity?.application ?: return@lazy null
        val service = YLRetrofitModule.provideYLService(application)
        if (repository == null) {
            // Reads the tabbar id from the fifth path segment of the tab entry's first link. The
            // link list must have an entry and the path must have at least five segments,
            // otherwise this throws.
            val uri = Uri.parse(tabbarEntry.link[0]._href)
            val tabbarId = uri.pathSegments[4]
            repository = YLEcConnectRepository(
                application,
                uri,
                tabbarId,
                YLEcConnectRemoteDataSource(service)
            )
        }
        // A new Orma database instance is built here for the favorite repository on every
        // initialisation of the lazy value.
        val favoriteRepository = YLFavoriteRepository(
            YLFavoriteRemoteDataSource(service),
            YLFavoriteLocalDataSource(
                OrmaDatabase
                    .builder(application)
                    .build()
            )
        )
        // ViewModelProvider is keyed to this fragment, so the factory and its use case are only
        // used when no view model of this class exists yet in the fragment's store. The factory
        // also receives this fragment as its Callback.
        repository?.let {
            ViewModelProvider(
                this,
                YLEcConnectDetailViewModel.Factory(
                    "${tabbarEntry.title}（詳細）",
                    YLEcConnectDetailUseCase(it, favoriteRepository),
                    this
                )
            ).get(YLEcConnectDetailViewModel::class.java)
        }
    }

    /**
     * Nullable, and every use goes through a safe call, so all view-model-driven actions quietly
     * do nothing when the lazy value is null.
     */
    private val viewModel get() = viewModelLazy.value

    private var stateChangeListener: StateChangeListener? = null

    // Pulling down past the threshold closes the detail; below it the header follows the pull.
    private val overScrollUpdateListener = object : IOverScrollUpdateListener {
        override fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float) {
            // Example with a threshold of 120 px: an offset of 150 starts closing, and an offset
            // of 80 moves the header down 80 px. Negative offsets leave the header where it is.
            if (popBackThreshold < offset && !isClickLocked) {
                startCloseAnimation()
            }

            if (0 <= offset && offset <= popBackThreshold && !isClickLocked) {
                binding.headerContainer.translationY = offset
            }
        }
    }

    /**
     * Created once per fragment instance and reused by every refreshView, which clears its list
     * before setImageListView refills it.
     */
    private val imagePagerAdapter = ImagePagerAdapter(
        object : ImageClickListener {
            override fun onImageClick(
                imageView: ImageView,
                imageList: ArrayList<String>,
                position: Int
            ) {
                if (isClickLocked) {
                    return
                }

                // Locked before the dialog opens, so a second tap on the same or another page is
                // ignored until the timer below releases it.
                isClickLocked = true

                activity?.let {
                    YLAnalytics.sendEventForEcImageExpand(
                        it, "${tabbarEntry.title}（詳細）", "拡大", "${viewModel?.itemData?.value?.id}-${viewModel?.itemData?.value?.name}"
                    )
                }

                // The offset passed to the dialog is the root's centre minus the image's centre
                // plus the scroll position. Example: root height 1000 gives 500; an image at y 100
                // with height 300 has its centre at 250; scrollY 50 gives 500 - 250 + 50 = 300.
                val imageViewCenter = imageView.y + imageView.height / 2
                val rootHeightCenter = binding.root.height.toFloat() / 2
                val scrollOffset = binding.scrollView.scrollY.toFloat()
                YLEcConnectImagePagerDialog
                    .newInstance(
                        imageList,
                        position,
                        binding.root.height,
                        rootHeightCenter - imageViewCenter + scrollOffset,
                        object : YLEcConnectImagePagerDialog.Callback {
                            override fun changeImagePosition(position: Int) {
                                // Keeps the inline pager on the same page the user reached inside
                                // the dialog.
                                imageBinding?.imagePager?.currentItem = position
                            }
                        })
                    .show(
                        childFragmentManager,
                        TAG
                    )

                // Releases the lock half a second after the tap. The handler is created on the
                // calling thread, which is the main thread for click callbacks.
                Handler().postDelayed(
                    {
                        isClickLocked = false
                    },
                    500L
                )
            }
        }
    )

    /**
     * Hides the tab and navigation bars and reads the threshold and width ratio before inflating.
     * startCloseAnimation and onDestroyView show the bars again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? YLMainActivity)?.let { activity ->
            activity.setContentAlignParentVertical(true, true)
            activity.setTabBarVisibility(View.GONE)
            activity.setNavigationBarVisibility(View.GONE)
            popBackThreshold = activity.resources.getDimensionPixelSize(R.dimen.ec_connect_detail_pop_back_threshold)
            widthRatio = YLIOSCompatibility.widthRatio(activity)
        }

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ec_connect_item_detail,
            container,
            false
        )

        // Measured once here, before this fragment's own transaction could change the count, and
        // reused for the whole life of the view.
        hasBack = (fragmentManager?.backStackEntryCount ?: 0) > 0
        animationCallback?.removeAnimationView()

        // The adapter below reports the top edge only when hasBack is true, so pull-to-close
        // exists only when there is a screen to return to. Offsets reach overScrollUpdateListener.
        VerticalOverScrollBounceEffectDecorator(
            YLScrollViewOverScrollDecorAdapter(
                binding.scrollView,
                hasBack
            ),
            1.0f,
            1.0f,
            -2.0f
        ).setOverScrollUpdateListener(overScrollUpdateListener)

        binding.root.apply {
            // The root must be focusable and focused for its key listener to receive BACK;
            // closeDescription requests focus again for the same reason.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { v, keyCode, event ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        // BACK is consumed only on ACTION_DOWN when hasBack is true; ACTION_UP and
                        // the case without a back stack fall through to false, so the activity
                        // handles them. While locked the press is still consumed, so a second
                        // press during closing does nothing.
                        if (event.action == KeyEvent.ACTION_DOWN && hasBack) {
                            if (!isClickLocked) {
                                startCloseAnimation()
                            }
                            return@setOnKeyListener true
                        }
                    }
                }

                return@setOnKeyListener false
            }
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The lifecycle owner must be set before the view model so LiveData bindings in the layout
        // follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Every emission is forwarded to the listener, whatever the value, so the host learns of
        // each favorite change.
        viewModel?.isFavorite?.observe(
            viewLifecycleOwner,
            Observer { isFavorite ->
                stateChangeListener?.onChangeFavorite()
            }
        )

        // onResume runs after this, so the id is settled before the first reloadData.
        itemId = arguments?.getString(BUNDLE_KEY_ITEM_ID) ?: ""

        if (itemId.isEmpty()) {
            val url = tabbarEntry.link[0]._href
            val uri = Uri.parse(url)
            val pathSegments = uri.pathSegments
            // Accepts only a link whose path has exactly seven segments with "product" as the
            // sixth. For example, segments a, b, c, d, e, product, 42 give the id 42. Any other
            // shape leaves itemId empty, and no data is ever requested.
            if (url.isEmpty() || pathSegments.size != 7 || pathSegments[5] != "product") {
                return
            }

            itemId = pathSegments[6]
        }
    }

    /**
     * The lock is set first, so the over-scroll listener, which fires repeatedly while the finger
     * moves, and the back key start this only once.
     */
    private fun startCloseAnimation() {
        if (isClickLocked) {
            return
        }

        isClickLocked = true

        (activity as? YLMainActivity)?.let { activity ->
            val navigationBarAppBarLayout = activity.navigationBarAppBarLayout
            val tabbar = activity.tabbar
            // The navigation bar is faded back only without a back stack, which matches
            // onDestroyView restoring it only in that case.
            if (!hasBack) {
                if (navigationBarAppBarLayout != null) {
                    YLAnimationUtil.fadeIn(navigationBarAppBarLayout, { activity.setNavigationBarVisibility(View.VISIBLE) }, 200L)
                }
            }
            if (tabbar != null) {
                YLAnimationUtil.fadeIn(tabbar, { activity.setTabBarVisibility(View.VISIBLE) }, 200L)
            }
        }
        // The pop is requested right away and does not wait for the 200 ms fades to finish.
        fragmentManager?.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel?.isFavorite?.removeObservers(this)

        (activity as? YLMainActivity)?.let {
            // The tab bar is always restored here. The navigation bar and content alignment are
            // restored only when there was no back stack, mirroring the settings made in
            // onCreateView.
            it.setTabBarVisibility(View.VISIBLE)
            if (!hasBack) {
                it.setNavigationBarVisibility(View.VISIBLE)
                it.setContentAlignParentVertical(false, false)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Keeps a snackbar from staying on screen after the user leaves. onResume then reloads,
        // which may show a new one.
        if (snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from the cart web page or from another
        // app, so stock and price are fetched again each time.
        reloadData()
    }

    override fun showErrorSnackbar() {
        // The snackbar's action retries through reloadData. If the fragment is detached, no
        // snackbar is made and show is skipped.
        snackbar = activity?.let {
            it.makeRequestErrorSnackbar(
                binding.root,
                listener = View.OnClickListener {
                    reloadData()
                })
        }

        snackbar?.show()
    }

    override fun showAddCartErrorSnackbar() {
        // Replaces any earlier snackbar reference without dismissing the old one. The favorite
        // variant below does the same.
        snackbar = activity?.let {
            it.makeSnackbar(
                binding.root,
                R.string.ec_connect_detail_add_cart_failed
            )
        }
        snackbar?.show()
    }

    override fun showFavoriteErrorSnackbar() {
        snackbar = activity?.let {
            it.makeSnackbar(
                binding.root,
                R.string.common_message_favorite_error
            )
        }
        snackbar?.show()
    }

    override fun changeCartButton(status: YLEcConnectDetailViewModel.Companion.CartStatus) {
        // ADDING hides the button with INVISIBLE, so its space is kept and the progress bar
        // appears in place. BEFORE shows the button again with the add-to-cart text.
        when(status) {
            YLEcConnectDetailViewModel.Companion.CartStatus.BEFORE -> {
                binding.buyButton.visibility = View.VISIBLE
                binding.buyButton.setText(R.string.ec_connect_detail_add_cart)
                binding.progressBar.visibility = View.GONE
            }
            YLEcConnectDetailViewModel.Companion.CartStatus.ADDING -> {
                binding.buyButton.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun reloadData() {
        // An empty id means neither the arguments nor the link gave a product, so nothing is
        // requested.
        if (itemId.isNotEmpty()) {
            viewModel?.reloadData(itemId)
        }
    }

    /**
     * Rebuilds the whole section list from scratch. Sections appear in the order of
     * appearanceInfo.children, unknown component names add nothing, and a name listed twice adds
     * its section twice.
     */
    override fun refreshView(
        productDetail: ProductDetailInfo,
        taxText: String,
        imageList: List<ProductInfo.Image>,
        colorList: List<YLEcConnectVariationCell>,
        sizeList: List<YLEcConnectVariationCell>,
        relatedList: List<ProductSummaryInfo>,
        appearanceInfo: DetailAppearanceInfo
    ) {
        binding.detailContainer.removeAllViews()
        imagePagerAdapter.imageList.clear()
        itemId = productDetail.id

        // A quantity of 0 or less counts as no stock: the buy container is disabled, the
        // background gets the second of two fixed colours and the text switches to the no-stock
        // string.
        val hasStock = productDetail.stock.quantity > 0
        binding.buyButtonContainer.isEnabled = hasStock
        binding.buyButtonBackground.setColorFilter(
            if (hasStock) Color.parseColor("#14244A") else Color.parseColor("#CCCCCC"), PorterDuff.Mode.SRC_IN
        )
        binding.buyButton.setText(
            if (hasStock) {
                R.string.ec_connect_detail_add_cart
            } else {
                R.string.ec_connect_detail_no_stock
            }
        )

        // Without a context nothing is added, and the container stays empty after the clear above.
        context?.let { context ->
            val inflater = LayoutInflater.from(context)
            appearanceInfo.children.forEach { child ->
                when (child.resource.componentName) {
                    "DetailViewHeader" -> {
                        // The header component does not add a section; it only styles the fixed
                        // header text using its ProductName child.
                        settingHeaderView(child.children)
                    }
                    "ProductName" -> {
                        setTitleView(inflater, productDetail.name, child.resource)
                    }
                    "BrandName" -> {
                        setTitleView(inflater, productDetail.brandName, child.resource)
                    }
                    "ProductPrice" -> {
                        setPriceView(inflater, taxText, child.resource)
                    }
                    "ProductStock" -> {
                        setStockView(inflater)
                    }
                    "HorizontalStructure" -> {
                        // The whole child is passed rather than its resource, because the badge
                        // kinds are its own children.
                        setLabelView(inflater, productDetail.status, child)
                    }
                    "Caution" -> {
                        setMessageView(inflater, productDetail.caution, child.resource)
                    }
                    "Structure" -> {
                        // A divider is a plain view sized and coloured from the component's
                        // properties.
                        setDividerView(context, child.resource)
                    }
                    "Carousel" -> {
                        setImageListView(inflater, imageList, child.resource)
                    }
                    "ProductColor" -> {
                        setVariationListView(inflater, productDetail.color, colorList, VariationType.COLOR)
                    }
                    "ProductSize" -> {
                        setVariationListView(inflater, productDetail.size, sizeList, VariationType.SIZE)
                    }
                    "Description" -> {
                        setDescriptionView(inflater, getString(R.string.ec_connect_description_title), productDetail.comment, child.resource)
                    }
                    "SizeDescription" -> {
                        // SizeDescription is skipped when the product has no size text, while
                        // ProductSize always adds a section, which is hidden when the list is
                        // empty.
                        if (productDetail.size.isNotEmpty()) {
                            setDescriptionView(inflater, getString(R.string.ec_connect_size_detail_title), productDetail.size, child.resource)
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty list still adds the section, but with GONE visibility. Otherwise it picks the
     * colour or size adapter and labels the section with the product's current value.
     */
    private fun setVariationListView(
        inflater: LayoutInflater,
        label: String,
        variationList: List<YLEcConnectVariationCell>,
        type: VariationType
    ) {
        DataBindingUtil.inflate<ContentEcconnectDetailVariationBinding>(
            inflater, R.layout.content_ecconnect_detail_variation, binding.detailContainer, false
        ).let { variationBinding ->
            variationBinding.variationList.apply {
                (itemAnimator as? DefaultItemAnimator)?.run {
                    // Turning off change animations stops a cell from cross-fading when it is
                    // rebound, for example after the selection changes.
                    supportsChangeAnimations = false
                }
            }

            if (variationList.isNotEmpty()) {
                variationBinding.root.visibility = View.VISIBLE
                val adapter = when (type) {
                    VariationType.COLOR -> {
                        ColorVariationItemAdapter(variationList)
                    }
                    VariationType.SIZE -> {
                        TypeVariationItemAdapter(variationList)
                    }
                }

                variationBinding.variationList.adapter = adapter
                // Scrolls so the first selected cell is in view when the list appears.
                variationList.indexOfFirst { it.isSelected }.let { index ->
                    variationBinding.variationList.scrollToPosition(index)
                }
                variationBinding.variationLabel.text = when (type) {
                    VariationType.COLOR -> {
                        // The label string is formatted with the product's colour or size text
                        // passed in as label.
                        getString(R.string.ec_connect_detail_color_variation_label, label)
                    }
                    VariationType.SIZE -> {
                        getString(R.string.ec_connect_detail_size_variation_label, label)
                    }
                }
            } else {
                variationBinding.root.visibility = View.GONE
            }

            binding.detailContainer
                .addView(variationBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Adds a tappable row with a title that opens the full text in a separate fragment. Padding
     * and MaxLines properties adjust only the title row.
     */
    private fun setDescriptionView(inflater: LayoutInflater, title: String, description: String, appearance: AppearanceInfo.Resource) {
        DataBindingUtil.inflate<ContentEcconnectDetailDescriptionBinding>(
            inflater, R.layout.content_ecconnect_detail_description, binding.detailContainer, false
        ).let { descriptionBinding ->
            appearance.properties.forEach { property ->
                when (property.name) {
                    "Padding" -> {
                        // Padding holds four space-separated integers. The fourth becomes the
                        // title's start margin and the second the icon's end margin, both scaled.
                        // Example: "0 20 0 10" with widthRatio 2 gives 20 and 40. Fewer than four
                        // values are ignored, and a non-numeric or empty token, such as one from a
                        // double space, makes parseInt throw.
                        val padding = property.value.split(" ")
                        if (4 <= padding.size) {
                            descriptionBinding.title.setMargin(
                                (Integer.parseInt(padding[3]) * widthRatio).toInt(), 0, 0, 0
                            )
                            descriptionBinding.titleIcon.setMargin(
                                0, 0, (Integer.parseInt(padding[1]) * widthRatio).toInt(), 0
                            )
                        }
                    }
                    "MaxLines" -> {
                        descriptionBinding.title.maxLines = Integer.parseInt(property.value)
                    }
                }
            }

            descriptionBinding.title.text = title
            descriptionBinding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (isClickLocked) {
                        return
                    }

                    // The lock stays set until the description fragment calls closeDescription on
                    // this fragment, which it receives as its Callback.
                    isClickLocked = true

                    val detailFragment = YLEcConnectDescriptionFragment
                        .newInstance(
                            title,
                            description,
                            this@YLEcConnectDetailFragment
                        )
                        .apply {
                            enterTransition = Slide()
                        }

                    // The description is added to the parent fragment's content_fragment container
                    // under the back stack name "description". That makes it a sibling of this
                    // screen, not a child.
                    parentFragment?.let {
                        it.childFragmentManager
                            .beginTransaction()
                            .add(R.id.content_fragment, detailFragment)
                            .addToBackStack("description")
                            .commit()
                    }
                }
            })

            binding.detailContainer
                .addView(descriptionBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Used for both the product name and the brand name. TextAppearanceInfo turns the component's
     * properties into text styling for the one text view.
     */
    private fun setTitleView(inflater: LayoutInflater, title: String, appearance: AppearanceInfo.Resource) {
        DataBindingUtil.inflate<ContentEcconnectDetailTitleBinding>(
            inflater, R.layout.content_ecconnect_detail_title, binding.detailContainer, false
        ).apply {
            itemName.text = title
            TextAppearanceInfo
                .parse(appearance.properties)
                .attachAppearance(itemName)
            binding.detailContainer
                .addView(root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun setImageListView(inflater: LayoutInflater, imageList: List<ProductInfo.Image>, appearance: AppearanceInfo.Resource) {
        // Appends to the shared adapter list, which refreshView cleared just before; the view is
        // notified further down, after the adapter is attached.
        imagePagerAdapter.imageList.addAll(imageList.map { it.url })

        imageBinding = DataBindingUtil.inflate<ContentEcconnectDetailImageBinding>(
            inflater, R.layout.content_ecconnect_detail_image, binding.detailContainer, false
        )
        imageBinding?.apply {
            lifecycleOwner = this@YLEcConnectDetailFragment.viewLifecycleOwner
            viewModel = this@YLEcConnectDetailFragment.viewModel

            // Defaults to a square pager. An AspectRatio value such as "16:9" becomes "H,16:9",
            // which ConstraintLayout reads as "compute the height from the width at that ratio".
            var aspectRatio = "H,1:1"
            appearance.properties.forEach { property ->
                when (property.name) {
                    "AspectRatio" -> {
                        aspectRatio = "H,${property.value}"
                    }
                    "PagerArrowMargin" -> {
                        (Integer.parseInt(property.value) * widthRatio).toInt().let {
                            leftArrow.setMargin(it, 0, 0, 0)
                            rightArrow.setMargin(0, 0, it, 0)
                        }
                    }
                    "PagerIndicatorMargin" -> {
                        (Integer.parseInt(property.value) * widthRatio).toInt().let {
                            imageIndicator.setMargin(0, 0, 0, it)
                        }
                    }
                    "AltTextMargin" -> {
                        // Same four-value order as the divider Margin below: the fourth, first,
                        // second and third tokens are passed in that order. Fewer than four values
                        // are ignored.
                        property.value.split(" ").run {
                            if (4 <= size) {
                                imageComment.setMargin(
                                    (Integer.parseInt(this[3]) * widthRatio).toInt(),
                                    (Integer.parseInt(this[0]) * widthRatio).toInt(),
                                    (Integer.parseInt(this[1]) * widthRatio).toInt(),
                                    (Integer.parseInt(this[2]) * widthRatio).toInt()
                                )
                            }
                        }
                    }
                }
            }

            imagePager.run {
                // The same params object is assigned back after changing its ratio, so the pager
                // requests a new layout with the new ratio.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).run {
                    dimensionRatio = aspectRatio
                    layoutParams
                }
                overScrollMode = View.OVER_SCROLL_NEVER
                adapter = imagePagerAdapter
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    // Hides the arrow that has no page beyond it. With three images, page 0 hides
                    // the left arrow and page 2 hides the right arrow. imageList here is the list
                    // passed to this call.
                    override fun onPageSelected(position: Int) {
                        if (position == 0) {
                            leftArrow.visibility = View.GONE
                        } else {
                            leftArrow.visibility = View.VISIBLE
                        }

                        if (position == imageList.size - 1) {
                            rightArrow.visibility = View.GONE
                        } else {
                            rightArrow.visibility = View.VISIBLE
                        }
                    }
                })
            }
            imagePagerAdapter.notifyDataSetChanged()

            // ViewPager clamps a target below 0 to 0, so a tap on the first page stays there.
            leftArrow.setOnClickListener {
                imagePager.currentItem = imagePager.currentItem - 1
            }
            rightArrow.run {
                // The right arrow is shown only when there are at least two images; with one image
                // it keeps the layout's own visibility.
                if (2 <= imageList.size) {
                    visibility = View.VISIBLE
                }

                setOnClickListener {
                    if (imagePager.currentItem < imageList.size - 1) {
                        imagePager.currentItem = imagePager.currentItem + 1
                    }
                }
            }
            imageIndicator.run {
                setViewPager(imagePager)
                // The indicator is shown only with two or more images. Its own data set observer
                // is registered on the adapter, so adapter change notifications reach it.
                visibility = if (2 <= imageList.size) View.VISIBLE else View.GONE
                imagePagerAdapter.registerDataSetObserver(dataSetObserver)
            }
            favorite.run {
                // Two animation asset files are given for the heart's two states, and the button
                // is always shown in the carousel.
                setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
                visibility = View.VISIBLE
            }

            binding.detailContainer
                .addView(root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Styling is attached before the text is set. The caution text is shown even when it is empty.
     */
    private fun setMessageView(inflater: LayoutInflater, message: String, appearance: AppearanceInfo.Resource) {
        DataBindingUtil.inflate<ContentEcconnectDetailMessageBinding>(
            inflater, R.layout.content_ecconnect_detail_message, binding.detailContainer, false
        ).apply {
            TextAppearanceInfo
                .parse(appearance.properties)
                .attachAppearance(this.message)
            this.message.text = message

            binding.detailContainer
                .addView(root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * The view is added first so the container supplies LinearLayout.LayoutParams, which are then
     * changed in place. The default height is 1 px and is not scaled; only BorderWidth is scaled
     * by widthRatio.
     */
    private fun setDividerView(context: Context, appearance: AppearanceInfo.Resource) {
        val dividerColor = Color.parseColor("#ebeef6")
        val dividerHeight = 1

        View(context).run {
            binding.detailContainer
                .addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val wrapLayoutParams = this.layoutParams as LinearLayout.LayoutParams

            var borderColor = dividerColor
            var borderWidth = dividerHeight
            appearance.properties.forEach { property ->
                when (property.name) {
                    "BorderColor" -> {
                        // Color.parseColor throws IllegalArgumentException for a value it cannot
                        // read.
                        borderColor = Color.parseColor(property.value)
                    }
                    "BorderWidth" -> {
                        borderWidth = (Integer.parseInt(property.value) * widthRatio).toInt()
                    }
                    "Margin" -> {
                        // Four values in top, right, bottom, left order, passed to setMargins as
                        // left, top, right, bottom. Example: "4 12 4 12" with widthRatio 2 gives
                        // left 24, top 8, right 24, bottom 8.
                        property.value.split(" ").run {
                            if (4 <= size) {
                                wrapLayoutParams.setMargins(
                                    (Integer.parseInt(this[3]) * widthRatio).toInt(),
                                    (Integer.parseInt(this[0]) * widthRatio).toInt(),
                                    (Integer.parseInt(this[1]) * widthRatio).toInt(),
                                    (Integer.parseInt(this[2]) * widthRatio).toInt()
                                )
                            }
                        }
                    }
                }
            }

            wrapLayoutParams.run {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The border width becomes the view's height, so the divider is a full-width bar
                // BorderWidth tall.
                this.height = borderWidth
            }
            setBackgroundColor(borderColor)
        }
    }

    /**
     * Holds no data of its own; the layout binds stock fields straight from the view model.
     */
    private fun setStockView(inflater: LayoutInflater) {
        DataBindingUtil.inflate<ContentEcconnectDetailStockBinding>(
            inflater, R.layout.content_ecconnect_detail_stock, binding.detailContainer, false
        ).apply {
            lifecycleOwner = this@YLEcConnectDetailFragment.viewLifecycleOwner
            viewModel = this@YLEcConnectDetailFragment.viewModel

            binding.detailContainer
                .addView(root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * The same property list styles both labels, with the tax label getting the extra flag. The
     * price comes from the view model binding and the tax text is set directly.
     */
    private fun setPriceView(inflater: LayoutInflater, taxText: String, appearance: AppearanceInfo.Resource) {
        DataBindingUtil.inflate<ContentEcconnectDetailPriceBinding>(
            inflater, R.layout.content_ecconnect_detail_price, binding.detailContainer, false
        ).apply {
            TextAppearanceInfo
                .parse(appearance.properties)
                .attachAppearance(priceLabel)
            TextAppearanceInfo
                .parse(appearance.properties)
                .attachAppearance(taxLabel, true)
            lifecycleOwner = this@YLEcConnectDetailFragment.viewLifecycleOwner
            viewModel = this@YLEcConnectDetailFragment.viewModel
            taxLabel.text = taxText

            binding.detailContainer
                .addView(root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun setLabelView(inflater: LayoutInflater, status: ProductInfo.Status, appearance: DetailAppearanceInfo) {
        DataBindingUtil.inflate<ContentEcconnectDetailLabelBinding>(
            inflater, R.layout.content_ecconnect_detail_label, binding.detailContainer, false
        ).apply {
            // A badge is drawn only when the appearance lists it and the matching status flag is
            // true. The order of badges follows the order of the children.
            appearance.children.forEach { child ->
                when (child.resource.componentName) {
                    "SaleBadge" -> {
                        if (status.isSale) {
                            addItemLabel(
                                labelContainer,
                                R.string.ec_connect_list_sale_icon,
                                Color.parseColor("#FF4E64"),
                                Color.parseColor("#FFFFFF")
                            )
                        }
                    }
                    "NewArrivalBadge" -> {
                        if (status.isNew) {
                            addItemLabel(
                                labelContainer,
                                R.string.ec_connect_list_new_icon,
                                Color.parseColor("#B10016"),
                                Color.parseColor("#FFFFFF")
                            )
                        }
                    }
                }
            }

            // The label row is added only when the product is new or on sale.
            if (status.isNew || status.isSale) {
                binding.detailContainer
                    .addView(root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    /**
     * Inflates with the fragment's layoutInflater and makes the container visible when the first
     * badge arrives.
     */
    private fun addItemLabel(labelContainer: LinearLayout, @StringRes resId: Int, bgColor: Int, txtColor: Int) {
        labelContainer.visibility = View.VISIBLE

        DataBindingUtil.inflate<CellEcConnectLabelBinding>(
            layoutInflater, R.layout.cell_ec_connect_label, labelContainer, false
        ).let {
            it.labelName.setText(resId)
            it.labelName.setTextColor(txtColor)
            it.labelBackground.setBackgroundColor(bgColor)
            labelContainer.addView(it.root)
        }
    }

    private fun settingHeaderView(children: List<DetailAppearanceInfo>) {
        // Only the first ProductName child styles the header. Without one, the header keeps its
        // layout styling.
        children.find { it.resource.componentName == "ProductName" }?.let {
            TextAppearanceInfo
                .parse(it.resource.properties)
                .attachAppearance(binding.headerText)
        }
    }

    override fun openCartDialog() {
        // The dialog gets the view model itself and works on it directly. Nothing opens while the
        // view model is null.
        viewModel?.let {
            YLCartDialog.newInstance(it).show(childFragmentManager, TAG)
        }
    }

    override fun openCartWeb(url: String) {
        // Opens the cart URL through the redirect mechanism, using a made-up tab entry that
        // carries the URL.
        YLRedirectConfig.from(this).fakeEntry(url).redirect(requireActivity())
    }

    override fun closeDescription() {
        // Releases the lock set when the description row was tapped, and takes focus back so the
        // BACK key listener on the root works again.
        isClickLocked = false
        binding.root.requestFocus()
    }

    /**
     * Each analytics forwarder below does nothing while the fragment has no activity. The screen
     * event also carries the tab entry's id.
     */
    override fun sendScreen(title: String, screenNameId: String) {
        activity?.let {
            YLAnalytics.sendScreenTrackingForEcDetail(it, title, tabbarEntry.id, screenNameId)
        }
    }

    /**
     * The category, action and label come from the view model unchanged.
     */
    override fun sendEventForSizeChange(category: String, action: String, label: String) {
        activity?.let {
            YLAnalytics.sendEventForEcSizeChange(it, category, action, label)
        }
    }

    override fun sendEventForAddCart(category: String, action: String, label: String) {
        activity?.let {
            YLAnalytics.sendEventForEcAddCart(it, category, action, label)
        }
    }

    override fun sendEventForMoveCart(category: String, action: String, label: String) {
        activity?.let {
            YLAnalytics.sendEventForEcMoveCart(it, category, action, label)
        }
    }

    override fun sendEventForColorChange(category: String, action: String, label: String) {
        activity?.let {
            YLAnalytics.sendEventForEcColorChange(it, category, action, label)
        }
    }

    // Over-scroll at the top is only allowed when there is a screen to go back to; never at the bottom.
    private class YLScrollViewOverScrollDecorAdapter(scrollView: ScrollView, private val hasBack: Boolean) : ScrollViewOverScrollDecorAdapter(scrollView) {
        override fun isInAbsoluteStart(): Boolean = hasBack && super.isInAbsoluteStart()

        override fun isInAbsoluteEnd(): Boolean = false
    }

    /**
     * Each page is a new ImageView that is created on demand, added to the container and returned
     * as the page's key object. destroyItem removes it again.
     */
    private class ImagePagerAdapter(
        private val imageClickListener: ImageClickListener
    ) : PagerAdapter() {
        companion object {
            private val TAG = ImagePagerAdapter::class.java.simpleName
        }

        private var currentImage: ImageView? = null
        val imageList = arrayListOf<String>()

        override fun getCount() = imageList.size

        /**
         * Works because instantiateItem returns the page view itself as its key.
         */
        override fun isViewFromObject(view: View, any: Any) = view == any

        override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
            if (currentImage != any) {
                currentImage = any as? ImageView
            }
            super.setPrimaryItem(container, position, any)
        }

        /**
         * Loads the image with fit-centre scaling. A tap hands the adapter's live list and the
         * page index to the listener, which opens the expanded dialog.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return ImageView(container.context).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val imagePath = imageList[position]
                YLGlideSupport.with(container.context).fitCenter(imagePath, this, null, null)
                setOnClickListener {
                    imageClickListener.onImageClick(this, imageList, position)
                }
                container.addView(this)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }

    /**
     * Binds colour cells from a list fixed at construction. In-stock cells show their frame, and
     * sold-out cells show an icon whose variant depends on selection.
     */
    private class ColorVariationItemAdapter(private val variationList: List<YLEcConnectVariationCell>) : RecyclerView.Adapter<ColorVariationItemViewHolder>() {
        companion object {
            private val TAG = ColorVariationItemAdapter::class.java.simpleName
        }

        override fun getItemCount() = variationList.size

        override fun onBindViewHolder(holder: ColorVariationItemViewHolder, position: Int) {
            val item = variationList[position]
            holder.binding?.let {
                it.item = item
                item.variation.thumbnail?.let { thumbnail ->
                    YLGlideSupport.with(it.variationImage.context).centerCrop(
                        thumbnail, it.variationImage
                    )
                }
                it.variationFrame.visibility = if (item.hasStock()) View.VISIBLE else View.INVISIBLE
                it.noStockImage.visibility = if (item.hasStock()) View.GONE else View.VISIBLE
                it.noStockImage.setImageResource(
                    if (item.isSelected) R.drawable.ico_color_soldout_active else R.drawable.ico_color_soldout_default
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorVariationItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_ec_connect_color_variation_item, parent, false)
            return ColorVariationItemViewHolder(view)
        }
    }

    private class ColorVariationItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns null when the view's layout is not a data binding layout,
         * and onBindViewHolder then skips the cell.
         */
        val binding: CellEcConnectColorVariationItemBinding? = DataBindingUtil.bind(view)
    }

    /**
     * Size cells swap text and background colours when selected, and show one of two sold-out
     * images when out of stock.
     */
    private class TypeVariationItemAdapter(private val variationList: List<YLEcConnectVariationCell>) : RecyclerView.Adapter<TypeVariationItemViewHolder>() {
        companion object {
            private val TAG = TypeVariationItemViewHolder::class.java.simpleName
        }
        override fun getItemCount() = variationList.size

        override fun onBindViewHolder(holder: TypeVariationItemViewHolder, position: Int) {
            val item = variationList[position]

            holder.binding?.let {
                it.item = item
                with(it.typeText) {
                    if (item.isSelected) {
                        setTextColor(Color.WHITE)
                        setBackgroundColor(Color.parseColor("#001960"))
                    } else {
                        setTextColor(Color.parseColor("#001960"))
                        setBackgroundColor(Color.WHITE)
                    }
                }
                // Cases: in stock shows neither image; out of stock and unselected shows the
                // default image; out of stock and selected shows the active image.
                it.noStockDefaultImage.visibility = if (item.isSelected || item.hasStock()) View.GONE else View.VISIBLE
                it.noStockActiveImage.visibility = if (!item.isSelected || item.hasStock()) View.GONE else View.VISIBLE
                // The last position is checked before the first, so a single cell gets (8, 0, 12,
                // 0) rather than the first-cell margins. These values are raw and not scaled.
                if (position == itemCount - 1) {
                    it.root.setMargin(8, 0, 12, 0)
                } else if (position == 0) {
                    it.root.setMargin(12, 0, 0, 0)
                } else {
                    it.root.setMargin(8, 0, 0, 0)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeVariationItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_ec_connect_size_variation_item, parent, false)
            return TypeVariationItemViewHolder(view)
        }
    }

    private class TypeVariationItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding: CellEcConnectSizeVariationItemBinding? = DataBindingUtil.bind(view)
    }

    /**
     * Shows each related product with its sale price when it is on sale and a sale price exists,
     * and its regular price otherwise. All rows share the same tax text.
     */
    private class RelatedItemAdapter(
        private val taxText: String,
        private val relatedList: List<ProductSummaryInfo>
    ) : RecyclerView.Adapter<RelatedItemViewHolder>() {
        override fun getItemCount() = relatedList.size

        override fun onBindViewHolder(holder: RelatedItemViewHolder, position: Int) {
            val item = relatedList[position]
            holder.binding?.let {
                it.item = item
                it.price.text = if (item.status.isSale && item.salePrice != null) item.salePrice?.text else item.price.text
                it.tax.text = taxText
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_ec_connect_related_item, parent, false)
            return RelatedItemViewHolder(view)
        }

    }

    private class RelatedItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CellEcConnectRelatedItemBinding? = DataBindingUtil.bind(view)
    }

    private class RelatedItemDecoration(
        private val totalCount: Int,
        val dp: Float
    ) : RecyclerView.ItemDecoration() {
        /**
         * Example with totalCount 3 and dp 2: position 0 gets right 24 and left 56, position 1
         * gets left 56, and position 2 gets left 24.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.right = (12 * dp).toInt()
            }
            outRect.left = ((if (position < totalCount - 1) 28 else 12) * dp).toInt()
        }
    }

    /**
     * Called with the adapter's own list, so the receiver sees the same list the pager shows.
     */
    interface ImageClickListener {
        fun onImageClick(imageView: ImageView, imageList: ArrayList<String>, position: Int)
    }

    /**
     * Called on every emission of the view model's isFavorite, whatever its value.
     */
    interface StateChangeListener {
        fun onChangeFavorite()
    }
}
