/*
 * Shows a list of coupons in a RecyclerView fed by the cells LiveData of YLCouponViewModel, and
 * serves as that view model's Callback for analytics, snackbars, favorite refreshes, sign-up and
 * opening a coupon's detail screen. The binding is inflated in onCreateView. onActivityCreated
 * then gives the view model its request URL and callback, observes its cells and attaches the
 * adapter, and onResume asks for a reload. startTransitionAnimation plays a short press-like
 * animation on a cell and opens the detail activity with shared-element transitions partway
 * through. EventBus events for saved favorites and used coupons redraw the list, and a used coupon
 * also has its cells changed in place.
 */
package li.yapp.sdk.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.ActivityOptions
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.math.max
import li.yapp.sdk.R
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.databinding.CellCouponListBinding
import li.yapp.sdk.databinding.FragmentCouponBinding
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.model.data.YLCouponCell
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.view.activity.YLFragmentBaseActivity
import li.yapp.sdk.viewmodel.fragment.YLCouponViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The view model reaches this screen only through the callback assigned in onActivityCreated, so
 * every Callback override here runs in response to view model logic.
 */
class YLCouponFragment : Hilt_YLCouponFragment(), YLCouponViewModel.Callback {

    companion object {
        val TAG: String = YLCouponFragment::class.java.simpleName
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCouponBinding
    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives view recreation
     * within the fragment.
     */
    val viewModel: YLCouponViewModel by viewModels()
    /**
     * Created once per fragment instance and kept across view recreations; only its cells list is
     * swapped on each emission.
     */
    private val cellAdapter: YLCouponAdapter = YLCouponAdapter()

    //region [###function###] Lifecycle
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(TAG, "[onActivityCreated] savedInstanceState=$savedInstanceState")
        // Null when tabbarLink or its _href is null. It is set before onResume triggers the first
        // reloadData.
        viewModel.requestUrl = tabbarLink?._href
        viewModel.callback = this

        // Bound to viewLifecycleOwner so emissions stop once the view is destroyed; a null
        // emission leaves the adapter unchanged.
        viewModel.cells.observe(viewLifecycleOwner, Observer { cells ->
            cells?.let {
                cellAdapter.run {
                    this.cells.clear()
                    // toMutableList makes a new list, so the in-place edits made by onEvent for
                    // used coupons change this copy, not the list held by the LiveData.
                    this.cells = it.toMutableList()
                    notifyDataSetChanged()
                }
            }
        })
        binding.viewModel = viewModel
        binding.list.adapter = cellAdapter

        // Lets LiveData expressions in the fragment layout update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "[onCreateView] inflater=$inflater, container=$container, savedInstanceState=$savedInstanceState")
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cells.removeObservers(this)
        viewModel.onDestroyView()
        // Pairs with the register call in setupReceiver, so events stop reaching this fragment
        // once its view is gone.
        EventBus.getDefault().unregister(this)
    }
    //endregion

    //region [###function###] Life-cycle Override
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on the detail or sign-up screen show up when
        // the user returns.
        reloadData()
    }
    //endregion

    //region [###function###] BaseRefreshFragmentOperate Override
    override fun clearReceiver() {
        // do nothing
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData()
    }

    /**
     * Unregistering first allows this to run repeatedly without EventBus rejecting a second
     * registration of the same subscriber.
     */
    override fun setupReceiver() {
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().register(this)
    }
    //endregion

    //region [###function###] Animation
    /**
     * 詳細画面に遷移アニメーション
     */
    override fun startTransitionAnimation(
        v: View,
        cell: YLCouponCell,
        ) {
        // Does nothing when the cell's layout params carry no margins. Otherwise the margins of v
        // grow while the title paddings and text sizes shrink slightly, then everything returns to
        // its starting values.
        Log.d(TAG, "[startTransitionAnimation] v=$v")
        v.layoutParams.let {
            val lp: ViewGroup.MarginLayoutParams = when (it) {
                is ViewGroup.MarginLayoutParams -> it
                else -> return
            }

            // 初期値マージン
            val initStartMargin = lp.marginStart
            val initEndMargin = lp.marginEnd
            val initBottomMargin = lp.bottomMargin

            // 最大幅・高さ
            val maxWidth = v.width
            // The taller of the image and the title background sets the vertical scale for the
            // bottom-margin change.
            val maxHeight = max(
                v.findViewById<ImageView>(R.id.image).height,
                v.findViewById<ImageView>(R.id.image_title_background).height
            )

            // 初期・最大サイズ（Padding・TextSize）
            val minPaddingImportantTitle =
                resources.getDimensionPixelSize(R.dimen.coupon_list_cell_image_title_padding)
            // The "max" values are 1% smaller than the dimension, truncated to whole pixels.
            // Example: a 20 px padding gives (20 - 0.2).toInt() = 19, so the padding shrinks
            // toward 19.
            val maxPaddingImportantTitle = (minPaddingImportantTitle - minPaddingImportantTitle * 0.01f).toInt()
            val minTextSizeImportantTitle =
                resources.getDimensionPixelSize(R.dimen.coupon_list_cell_image_title_text)
            // Text shrinks by 2%. Example: 40 px gives (40 - 0.8).toInt() = 39.
            val maxTextSizeImportantTitle = (minTextSizeImportantTitle - minTextSizeImportantTitle * (0.01f * 2)).toInt()
            val tvImageTitle = v.findViewById<TextView>(R.id.image_title)

            val minPaddingTitleStart =
                resources.getDimensionPixelSize(R.dimen.coupon_list_cell_title_padding_start)
            val maxPaddingTitleStart = (minPaddingTitleStart - minPaddingTitleStart * 0.01f).toInt()
            val minPaddingTitleTop =
                resources.getDimensionPixelSize(R.dimen.coupon_list_cell_title_padding_top)
            val maxPaddingTitleTop = (minPaddingTitleTop - minPaddingTitleTop * 0.01f).toInt()
            val minPaddingTitleEnd =
                resources.getDimensionPixelSize(R.dimen.coupon_list_cell_title_padding_end)
            val maxPaddingTitleEnd = (minPaddingTitleEnd - minPaddingTitleEnd * 0.01f).toInt()
            val minPaddingTitleBottom =
                resources.getDimensionPixelSize(R.dimen.coupon_list_cell_title_padding_bottom)
            val maxPaddingTitleBottom = (minPaddingTitleBottom - minPaddingTitleBottom * 0.01f).toInt()
            val minTextSizeTitle =
                resources.getDimensionPixelSize(R.dimen.coupon_list_cell_title_text).toFloat()
            // Kept as a Float without truncation, so a 40 px title is animated toward 39.2 px.
            val maxTextSizeTitle = minTextSizeTitle - minTextSizeTitle * (0.01f * 2)
            val tvTitle = v.findViewById<TextView>(R.id.title)

            // 詳細画面の表示
            var showedCouponDetailPage = false

            // 拡大しつつ余白変更
            val animator = ValueAnimator.ofFloat(0f, 0.01f)
            animator.duration = 100
            animator.addUpdateListener {
                (it.animatedValue as? Float)?.let { animOffset ->
                    val percent: Float = animOffset / 0.01f
                    // Example: with a 1000 px wide cell, the start and end margins each grow by up
                    // to 10 px. With a 300 px image, the bottom margin grows by up to 2% of 300,
                    // which is 6 px.
                    lp.marginStart = initStartMargin + (maxWidth * 0.01f * percent).toInt()
                    lp.marginEnd = initEndMargin + (maxWidth * 0.01f * percent).toInt()
                    lp.bottomMargin = initBottomMargin + (maxHeight * 0.01f * percent * 2).toInt()
                    // Reassigning the layout params is what makes the margin changes take effect
                    // in the next layout pass.
                    v.layoutParams = lp

                    // Padding・TextSize
                    tvImageTitle.setPadding(
                        (minPaddingImportantTitle + (maxPaddingImportantTitle - minPaddingImportantTitle) * percent).toInt(),
                        (minPaddingImportantTitle + (maxPaddingImportantTitle - minPaddingImportantTitle) * percent).toInt(),
                        (minPaddingImportantTitle + (maxPaddingImportantTitle - minPaddingImportantTitle) * percent).toInt(),
                        (minPaddingImportantTitle + (maxPaddingImportantTitle - minPaddingImportantTitle) * percent).toInt(),
                    )
                    tvImageTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        (minTextSizeImportantTitle + (maxTextSizeImportantTitle - minTextSizeImportantTitle) * percent)
                    )
                    tvTitle.setPadding(
                        (minPaddingTitleStart + (maxPaddingTitleStart - minPaddingTitleStart) * percent).toInt(),
                        (minPaddingTitleTop + (maxPaddingTitleTop - minPaddingTitleTop) * percent).toInt(),
                        (minPaddingTitleEnd + (maxPaddingTitleEnd - minPaddingTitleEnd) * percent).toInt(),
                        (minPaddingTitleBottom + (maxPaddingTitleBottom - minPaddingTitleBottom) * percent).toInt(),
                    )
                    tvTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        (minTextSizeTitle + (maxTextSizeTitle - minTextSizeTitle) * percent)
                    )

                    // Opens the detail screen once the first step is past 80% of its progress. The
                    // flag stops the frames that follow from starting the activity again.
                    if (percent > 0.8f && !showedCouponDetailPage) {
                        val container: View = v
                        val image = v.findViewById<View>(R.id.image)
                        val imageText = v.findViewById<View>(R.id.image_title_container)
                        val title = v.findViewById<View>(R.id.title)

                        // Each pair maps a view of the cell to a transition name from string
                        // resources; the detail screen must use the same names for the
                        // shared-element transition to match.
                        showCouponDetail(
                            cell,
                            Pair<View, String>(container, getString(R.string.element_coupon_container)),
                            Pair<View, String>(image, getString(R.string.element_coupon_image)),
                            Pair<View, String>(imageText, getString(R.string.element_coupon_image_no_image)),
                            Pair<View, String>(title, getString(R.string.element_coupon_title))
                        )

                        showedCouponDetailPage = true
                    }
                }
            }

            //　縮小しつつ余白変更
            val animator2 = ValueAnimator.ofFloat(0.01f, 0f)
            animator2.duration = 100
            animator2.startDelay = 500
            animator2.addUpdateListener {
                (it.animatedValue as? Float)?.let { animOffset ->
                    val percent: Float = 1 - animOffset / 0.01f
                    // At percent 1 the expression reduces to initStartMargin, so the margin ends
                    // where it started, up to Int truncation.
                    lp.marginStart = (initStartMargin + maxWidth * 0.01f - maxWidth * 0.01f * percent).toInt()
                    lp.marginEnd = (initEndMargin + maxWidth * 0.01f - maxWidth * 0.01f * percent).toInt()
                    lp.bottomMargin = (initBottomMargin + maxHeight * 0.01f * 2 - maxHeight * 0.01f * percent * 2).toInt()
                    v.layoutParams = lp

                    // Padding・TextSize
                    tvImageTitle.setPadding(
                        (maxPaddingImportantTitle + (minPaddingImportantTitle - maxPaddingImportantTitle) * percent).toInt(),
                        (maxPaddingImportantTitle + (minPaddingImportantTitle - maxPaddingImportantTitle) * percent).toInt(),
                        (maxPaddingImportantTitle + (minPaddingImportantTitle - maxPaddingImportantTitle) * percent).toInt(),
                        (maxPaddingImportantTitle + (minPaddingImportantTitle - maxPaddingImportantTitle) * percent).toInt(),
                    )
                    tvImageTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        (maxTextSizeImportantTitle + (minTextSizeImportantTitle - maxTextSizeImportantTitle) * percent)
                    )
                    tvTitle.setPadding(
                        (maxPaddingTitleStart + (minPaddingTitleStart - maxPaddingTitleStart) * percent).toInt(),
                        (maxPaddingTitleTop + (minPaddingTitleTop - maxPaddingTitleTop) * percent).toInt(),
                        (maxPaddingTitleEnd + (minPaddingTitleEnd - maxPaddingTitleEnd) * percent).toInt(),
                        (maxPaddingTitleBottom + (minPaddingTitleBottom - maxPaddingTitleBottom) * percent).toInt(),
                    )
                    tvTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        (maxTextSizeTitle + (minTextSizeTitle - maxTextSizeTitle) * percent)
                    )
                }
            }

            // 拡大→縮小
            AnimatorSet().run {
                // Played one after the other, so the 500 ms delay of the second step counts from
                // the end of the first.
                playSequentially(
                    animator,
                    animator2
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        Log.d(TAG, "[startTransitionAnimation][onAnimationEnd] animation=$animation")
                        // The view model's inAnimation flag is cleared only after both steps
                        // finish, well after the detail activity has been started.
                        viewModel.inAnimation = false
                    }
                })
                start()
            }
        }
    }

    /**
     * 遷移処理
     */
    override fun showCouponDetail(cell: YLCouponCell, vararg sharedElements: Pair<View, String>) {
        Log.d(TAG, "[showCouponDetail] cell=$cell, sharedElements=$sharedElements")
        // Without a context, for example once the fragment is detached, nothing is opened.
        val context = context ?: return
        val intent = Intent(context, YLFragmentBaseActivity::class.java)
        val bundle = Bundle()
        val commonEntry = YLCommonEntry.makeFakeEntry(cell.link)
        bundle.putString("NO_NAVIGATION_BAR", "1")
        bundle.putString("entry", YLGsonUtil.gson().toJson(commonEntry))
        // Each optional key is written only when the matching LiveData holds a value, so the
        // detail screen can receive a bundle with any of them missing.
        cell.imageUrl.value?.let { bundle.putString("KEY_COUPON_IMAGE_URL", it) }
        cell.textOnlyImageId.value?.let { bundle.putInt("KEY_COUPON_IMAGE_RESOURCE_ID", it) }
        cell.designConfig.titleNoImageColor.value?.let { bundle.putInt("KEY_COUPON_NO_IMAGE_TITLE_COLOR", it) }
        cell.designConfig.titleBackgroundColor.value?.let { bundle.putInt(
            "KEY_COUPON_TITLE_BACKGROUND_COLOR", it) }
        cell.title.value?.let { bundle.putString("KEY_COUPON_TITLE", it) }
        cell.designConfig.titleColor.value?.let { bundle.putInt("KEY_COUPON_TITLE_COLOR", it) }
        // blockingGet waits on the calling thread until the favorite state is available.
        bundle.putBoolean("KEY_FAVORITE", cell.coupon.isFavorite.blockingGet())
        cell.favoriteVisibility.value?.let { bundle.putInt("KEY_FAVORITE_VISIBILITY", it) }
        // The content name is added only when the feed title is non-null and non-empty.
        viewModel.feedTitle?.takeIf { it.isNotEmpty() }?.let {
            bundle.putString(
                "KEY_COUPON_CONTENT_NAME",
                it
            )
        }
        intent.putExtras(bundle)
        // The scene transition needs the activity; if it is null, the prepared intent is dropped.
        val activity = activity ?: return
        startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(activity, *sharedElements).toBundle()
        )
    }
    //endregion

    //region [###function###] YLCouponViewModel.Callback Override
    override fun sendScreen(title: String?, name: String?) {
        val activity = activity ?: return
        // Screen tracking is skipped only when the arguments mark this fragment as inside a scroll
        // menu; the default is to send it.
        if (!args.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
            YLAnalytics.sendScreenTrackingForCouponMaster(activity, title, name)
        }
    }

    override fun sendFavoriteEvent(category: String?, label: String?) {
        val activity = activity ?: return
        YLAnalytics.sendEventForCouponMasterFavorite(activity, category, label)
    }

    override fun showErrorSnackbar() {
        showReloadDataErrorSnackbar()
    }

    override fun showNetworkWarning() {
        showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT)
    }

    override fun showFavoriteErrorMessage() {
        // Shows nothing when the activity is null; requireView throws if the view has already been
        // destroyed.
        activity
            ?.makeSnackbar(requireView(), R.string.common_message_favorite_error)
            ?.show()
    }

    override fun updateFavorites() {
        // Redraws every cell, so each favorite switch is rebound from its coupon's current state.
        cellAdapter.notifyDataSetChanged()
    }

    override fun startRegistrationActivity(cell: YLCouponCell) {
        Log.d(TAG, "[startRegistrationActivity] cell=$cell")
        //サインアップ
        activity?.let { activity ->
            startActivity(
                YLWelcomeActivity.createStartIntent(
                    activity,
                    cell.registrationLinks,
                    afterLogin = true,
                )
            )
        }
    }
    //endregion

    //region [###function###] EventBus

    @Subscribe
    fun onEvent(event: YLFavoriteSaveDoneEvent) {
        Log.d(TAG, "[onEvent] event=$event")
        // A saved favorite only needs a rebind, since onBindViewHolder reads each coupon's
        // favorite state again.
        cellAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onEvent(event: YLCouponUsedEvent) {
        Log.d(TAG, "[onEvent] event=$event")
        // Every cell whose coupon id matches is updated, so duplicate entries of one coupon are
        // all marked as used.
        cellAdapter.cells.forEach { cell ->
            if (cell.coupon.id == event.coupon.id) {
                // lastUsedDate is passed to Date(long), i.e. taken as milliseconds since the
                // epoch, and formatted with the pattern from string resources in the default
                // locale.
                cell.usedDate.value = SimpleDateFormat(getString(R.string.coupon_used_date_format)).format(Date(event.coupon.lastUsedDate))
                cell.usedVisibility.value = View.VISIBLE
                cell.usedLabelText.value = cell.usedText
                cell.maskVisibility.value = View.VISIBLE
                // Swaps in the used-mask color so the bound layout shows the used mask.
                cell.designConfig.maskColor.value = cell.designConfig.maskUsedColor
            }
        }
        // Redraws the list after the loop, because the LiveData writes above change cells that may
        // not be bound to a visible row.
        cellAdapter.notifyDataSetChanged()
    }

    //endregion

    class YLCouponAdapter : RecyclerView.Adapter<YLCouponViewHolder>() {
        companion object {
            val TAG: String = YLCouponAdapter::class.java.simpleName
        }

        enum class ViewType(val value: Int) {
            HEADER(0),
            BODY(1),
        }

        /**
         * Replaced wholesale by the fragment's observer and changed in place by the used-coupon
         * event handler.
         */
        var cells: MutableList<YLCouponCell> = ArrayList()

        override fun getItemCount() = cells.size

        /**
         * Every position reports BODY, whatever the position.
         */
        override fun getItemViewType(position: Int): Int {
            return ViewType.BODY.value
        }

        override fun onBindViewHolder(holder: YLCouponViewHolder, position: Int) {
            Log.d(TAG, "[onBindViewHolder] holder=$holder, position=$position")
            // The owner is the view's context itself, or the base context of a single
            // ContextWrapper layer; binding stops without one.
            holder.binding.root.let { view ->
                view.context.let { context ->
                    val lifecycleOwner = when (context) {
                        is LifecycleOwner -> context
                        is ContextWrapper -> context.baseContext as? LifecycleOwner
                        else -> null
                    } ?: return
                    val resources = context.resources ?: return
                    val binding = holder.binding

                    val lp: ViewGroup.MarginLayoutParams = when (val it = binding.card.layoutParams) {
                        is ViewGroup.MarginLayoutParams -> it
                        else -> return
                    }
                    // The last position gets the coupon_list_cell_margin dimension as its bottom
                    // margin.
                    if (position == cells.size - 1){
                        lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.coupon_list_cell_margin)
                        binding.card.layoutParams = lp
                    }

                    val cell = cells[position]

                    // Loads the on and off heart animations, then sets the switch from the
                    // coupon's favorite state, which blockingGet reads synchronously.
                    binding.favorite.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
                    binding.favorite.changeSwitchStatus(cell.coupon.isFavorite.blockingGet())

                    // Setting the cell together with a lifecycle owner lets the layout observe the
                    // cell's LiveData fields, such as the used label and mask, after binding.
                    binding.cell = cell
                    binding.lifecycleOwner = lifecycleOwner
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLCouponViewHolder {
            Log.d(TAG, "[onCreateViewHolder] parent=$parent, viewType=$viewType")
            // viewType is only logged; every holder inflates the same cell layout.
            val binding = DataBindingUtil.inflate<CellCouponListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cell_coupon_list,
                parent,
                false
            )
            return YLCouponViewHolder(binding)
        }
    }

    /**
     * Holds the cell binding that onBindViewHolder fills with the cell and lifecycle owner.
     */
    class YLCouponViewHolder(val binding: CellCouponListBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
