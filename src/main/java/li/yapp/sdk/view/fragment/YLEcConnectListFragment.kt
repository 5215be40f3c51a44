/*
 * Shows a product catalogue as a grid that loads more rows while scrolling, with a header, a cart
 * button, favourites and a button that jumps back to the top. The fragment builds its view model
 * lazily from the tab entry's link. It observes two streams: product data, which redraws the
 * header and replaces the grid contents, and the favourite id set, which is shared with the
 * adapter. The view model calls back through the Callback methods to append pages, show errors,
 * stop the spinners and open the detail, search or cart screens. Each of those openings is blocked
 * by the isNavigating flag for 500 ms after it starts.
 */
package li.yapp.sdk.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar

import li.yapp.sdk.R
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.databinding.CellEcConnectListGridBinding
import li.yapp.sdk.databinding.FragmentEcConnectListBinding
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.ListAppearanceInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectLiteDetailFragment
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.model.YLGridLayoutManager
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLEcConnectCell
import li.yapp.sdk.model.data.YLEcConnectSearchParamData
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLEcConnectRemoteDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.usecase.fragment.YLEcConnectListUseCase
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.util.animation.AnimationListenerAdapter
import li.yapp.sdk.util.animation.YLAnimationUtil
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.view.binding.setMargin
import li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel

class YLEcConnectListFragment : YLBaseFragment(), YLEcConnectListViewModel.Callback, YLEcConnectSearchFragment.Callback,
    YLAnimationUtil.AnimationCallback, YLEcConnectDetailFragment.StateChangeListener {

    /**
     * Set when a detail, search or cart screen is being opened and cleared 500 ms later on the
     * main looper, so repeated taps in that window open nothing; onViewCreated also skips the
     * first search while it is set.
     */
    private var isNavigating = false

    /**
     * Either passed in through newInstance or created on first view model access; the same
     * instance is handed to the detail and search fragments, so they share it with this list.
     */
    private var repository: YLEcConnectRepository? = null
    /**
     * Null when no activity was attached at first access; because lazy stores its first result, a
     * null from that point stays for the fragment's lifetime.
     */
    private val listViewModel: YLEcConnectListViewModel? get() = viewModelLazy.value
    /**
     * Needs tabbarEntry with at least one link whose path has five or more segments, since the
     * fifth segment is read as the repository's id argument.
     */
    private val viewModelLazy = lazy {
        val application = activity?.application ?: return@lazy null
        val apiServiceInstance = YLRetrofitModule.provideYLService( application )
        val uri = Uri.parse( tabbarEntry.link[0]._href )
        if ( repository == null ){
            repository = YLEcConnectRepository(
                application,
                uri,
                uri.pathSegments[4],
                YLEcConnectRemoteDataSource( apiServiceInstance )
            )
        }
        val favoriteRepository = YLFavoriteRepository(
            YLFavoriteRemoteDataSource( apiServiceInstance ),
            YLFavoriteLocalDataSource( OrmaDatabase.builder(application).build() )
        )
        // The repository is read into a local value because the property is mutable and smart
        // casts do not apply to it.
        val ecConnectRepository = repository ?: return@lazy null
        // Scoped to this fragment, so the provider returns the same view model across view
        // recreation; the factory uses the entry title plus a list suffix as the screen title and
        // this fragment as the callback.
        ViewModelProvider( this, YLEcConnectListViewModel.Factory(
            uri,
            tabbarEntry.title+"（一覧）",
            YLEcConnectListUseCase( ecConnectRepository, favoriteRepository ),
            this
        ) ).get( YLEcConnectListViewModel::class.java )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle, so the dispatcher drops it when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                val childFragmentManager = parentFragment?.childFragmentManager ?: return
                // Only when the parent's child back stack is empty does this screen restore the
                // navigation bar and move the tab bar back to zero offset; with entries on the
                // stack it does nothing here.
                if (childFragmentManager.backStackEntryCount == 0) {
                    (activity as? YLMainActivity)?.setNavigationBarVisibility(View.VISIBLE)
                    tabbar?.let { YLAnimationUtil.move(it, 0f, 0f) }
                    // Removing the callback before dispatching again lets the next handler in the
                    // dispatcher receive this same back press instead of looping into this one.
                    remove()
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        })
    }


    /* lifecycle */

    override fun onPause() {
        super.onPause()
        // A snackbar left showing would otherwise stay on the activity's root while another screen
        // is in front.
        if ( snackbar?.isShown == true )
            snackbar?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listViewModel?.productListData?.removeObservers( this )
        listViewModel?.favoriteSet?.removeObservers( this )
        ( activity as? YLMainActivity )?.removeContentNavigationBar( null, null, inScrollMenu )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, which comes right after onViewCreated has
        // already started searchItemList.
        reloadData()
    }


    /* Fragment methods */

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_list, container, false)
        // The scroll menu flag decides whether this screen takes over the layout by hiding the
        // navigation bar, and whether sendScreen tracks right away.
        inScrollMenu = arguments?.getBoolean( "BUNDLE_IS_IN_SCROLL_MENU", false ) ?: false
        (activity as? YLMainActivity)?.run {
            this@YLEcConnectListFragment.tabbar = this.tabbar
            if ( !inScrollMenu ){
                setContentAlignParentVertical(true, true)
                setNavigationBarVisibility(View.GONE) // ナビゲーションバーを非表示にする
            }
        }
        // Created before the list setup below because the item decoration reads its span count
        // from the adapter.
        adapter = ItemListAdapter()
        binding.refreshLayout.apply {
            val top = this@YLEcConnectListFragment.resources.getDimensionPixelSize( R.dimen.ec_connect_refresh_icon_start )
            val end = this@YLEcConnectListFragment.resources.getDimensionPixelSize( R.dimen.ec_connect_refresh_icon_end )
            setProgressViewOffset( false, top, end )
        }
        binding.list.apply {
            // グリッド表示
            this@YLEcConnectListFragment.adapter?.let {
                setAdapter( it )
                // Starts with the adapter's default span count; the product observer later updates
                // gridCount when the appearance defines a column number.
                itemDecoration = GridItemDecoration( it.gridSpanCount, this@YLEcConnectListFragment.resources.displayMetrics.density )
                addItemDecoration( itemDecoration!! )
            }
            // 一番したに達したらデータを追加する
            addOnScrollListener( object : RecyclerView.OnScrollListener(){
                // True while the up arrow is fading out, so an idle state that arrives during the
                // fade can still start a fade-in.
                var isFadingOut = false

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    (parentFragment as? YLRootFragment)?.onChildScroll()

                    // 完全に表示されている最初の要素の位置を取得する
                    val itemCount = (recyclerView.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // Listの個数を取得する
                    val listCount = this@YLEcConnectListFragment.adapter?.itemList?.size ?: 0

                    // Loads the next page once the first fully visible position passes the list
                    // size minus 50, but only while fewer items than totalCount are held; e.g. 100
                    // items of 250 with position 60 visible requests more, position 40 does not.
                    if ( listCount < totalCount)
                        if ( listCount-50 < itemCount) {
                            binding.viewModel?.addSearchList()
                        }
                }
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Dragging hides the arrow with a 200 ms fade; the view becomes GONE only when
                    // the fade ends.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && binding.upwardsArrow.visibility == View.VISIBLE) {
                        YLAnimationUtil.fadeOut(binding.upwardsArrow, object: AnimationListenerAdapter() {
                            override fun onAnimationStart(animation: Animation?) {
                                isFadingOut = true
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                binding.upwardsArrow.visibility = View.GONE
                                isFadingOut = false
                            }
                        }, 200)
                    }
                    else if ( newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // On stopping, the arrow fades back in if it is hidden or still fading
                        // out, unless the list is already at its top.
                        if (
                            (binding.upwardsArrow.visibility != View.VISIBLE || isFadingOut)
                            && !isAtTop()
                        ) {
                            YLAnimationUtil.fadeIn(binding.upwardsArrow, object: AnimationListenerAdapter() {
                                override fun onAnimationStart(animation: Animation?) {
                                    binding.upwardsArrow.visibility = View.VISIBLE
                                    isFadingOut = false
                                }
                            }, 200)
                        }
                        // Ends the flag set by scrollToTop once any scroll settles.
                        isScrollingTop = false
                    }
                }
            } )
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }
        // The header sits over the list, so it consumes its own touches instead of passing them to
        // the cells underneath.
        binding.headerContainer.setOnTouchListener( YLEcConnectConsumeTouchListener )
        binding.headerContainer.run {
            val observer = viewTreeObserver
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // Runs once after the first layout; the header height becomes the top margin
                    // of the first grid row, and a full rebind applies it to the cells already
                    // bound.
                    adapter?.headerAddMargin = height
                    adapter?.notifyDataSetChanged()

                    // リスナの削除を行う
                    binding.headerContainer.viewTreeObserver.removeOnGlobalLayoutListener( this )
                }

            })
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = listViewModel
        listViewModel?.let {

            // 商品一覧更新
            it.productListData.observe(viewLifecycleOwner, Observer { data ->
                data ?: return@Observer
                // The header is styled only when the data carries a header appearance; otherwise
                // the views keep their previous look.
                data.appearance?.headerAppearance?.let { headerAppearance ->
                    val target = object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) { }
                        override fun onResourceReady( resource: Bitmap, transition: Transition<in Bitmap>? ) {
                            // Marks the bitmap as at least DENSITY_XXHIGH so that it is scaled for
                            // display as an image of that density; bitmaps already at or above it
                            // keep their density.
                            if ( DisplayMetrics.DENSITY_XXHIGH > resource.density )
                                resource.density = DisplayMetrics.DENSITY_XXHIGH
                            binding.headerImage.setImageBitmap( resource )
                        }
                    }
                    YLGlideSupport.with( binding.root.context )
                        .load( headerAppearance.imageUrl, target )
                    binding.headerBackground.setBackgroundColor( headerAppearance.backgroundColor )
                    binding.cartButton.setColorFilter( headerAppearance.foregroundColor, PorterDuff.Mode.SRC_IN )
                }
                binding.headerContainer.visibility = View.VISIBLE
                binding.totalCount.visibility = View.VISIBLE
                // Used by the scroll listener as the upper bound for paging.
                totalCount = data.totalCount
                if ( data.itemList.isNotEmpty() ) {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.emptyRefreshLayout.visibility = View.GONE
                    adapter?.let {adapter ->
                        val listTypeAppearance = data.appearance?.listTypeAppearance
                        // A grid appearance replaces the layout manager, which drops the previous
                        // scroll position, and keeps the decoration's column count equal to the
                        // adapter's.
                        if ( listTypeAppearance is ListAppearanceInfo.GridLayoutAppearance ) {
                            adapter.gridSpanCount = listTypeAppearance.gridColumn
                            binding.list.layoutManager = YLGridLayoutManager(activity?.applicationContext, adapter.gridSpanCount)
                            itemDecoration?.gridCount = adapter.gridSpanCount
                        }
                        // Each emission replaces the whole list; pages added later through
                        // addSearchItemList are appended to this list.
                        adapter.itemList.clear()
                        adapter.itemList.addAll( data.itemList )
                        data.appearance?.cellAppearance?.let { cellAppearance ->
                            adapter.appearance = cellAppearance
                        }
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // An empty result shows the separate empty refresh layout so pull-to-refresh
                    // still works with no items.
                    binding.refreshLayout.visibility = View.GONE
                    binding.emptyRefreshLayout.visibility = View.VISIBLE
                }
            })

            // お気に入り更新
            it.favoriteSet.observe( viewLifecycleOwner, Observer { favoriteIdSet ->
                favoriteIdSet ?: return@Observer
                // The adapter keeps this same set and changes it directly on taps, so the shown
                // state can change before the view model emits again.
                adapter?.favoriteSet = favoriteIdSet
                adapter?.notifyDataSetChanged()
            } )

        }

        if ( !isNavigating ) { // リストの取得
            // Hides the header, both lists and the count and shows the parent's progress until
            // closeRefreshIcon or the observers reveal content again.
            showLoadingState()
            listViewModel?.searchItemList()
        }
    }

    override fun onChangeFavorite() {
        // Reloads favourites after a detail screen reports a change, so the hearts in the grid
        // match.
        listViewModel?.loadFavoriteSet()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Acts only on a real change, so repeated hints with the same value do not resend the
        // screen or touch the layout.
        if (userVisible != isVisibleToUser) {
            userVisible = isVisibleToUser
            (activity as? YLMainActivity)?.run {
                if ( isVisibleToUser ){
                    setContentAlignParentVertical( true, true )
                    // Tracking is resent only when sendScreen has already stored both values.
                    if ( screenTitle.isNotEmpty() && screenNameId.isNotEmpty() )
                        sendScreen( screenTitle, screenNameId )
                } else {
                    removeContentNavigationBar( null, null, true )
                }
            }
        }
    }


    /**
     * 先頭より下までスクロールされていれば上矢印を表示する
     */
    override fun removeAnimationView() {
        // Assumes a grid layout manager is set, which holds for both the initial and the
        // appearance-driven manager.
        val llm = binding.list.layoutManager as GridLayoutManager
        if ( llm.findFirstCompletelyVisibleItemPosition() > 0) {
            binding.upwardsArrow.visibility = View.VISIBLE
        }
    }

    /**
     * 一番上までスクロールする
     */
    override fun scrollToTop() {
        if ( !isAtTop() ) {
            // Cleared by the scroll listener when the list becomes idle.
            isScrollingTop = true
            binding.list.smoothScrollToPosition( 0 )
            binding.upwardsArrow.visibility = View.GONE
        }
    }

    override fun addSearchItemList(list: List<YLEcConnectCell>) {
        // Notifies the whole data set rather than the inserted range, so every visible cell is
        // rebound.
        adapter?.itemList?.addAll( list )
        adapter?.notifyDataSetChanged()
    }

    override fun changeSearchParam(searchParam: YLEcConnectSearchParamData) {
        // Shows the loading state before the new search so the old results are hidden while it
        // runs.
        showLoadingState()
        listViewModel?.startSearchItemList( searchParam )
    }

    override fun closeRefreshIcon() {
        // Both layouts are reset because either one may be the visible one, depending on whether
        // the last result was empty.
        binding.refreshLayout.isRefreshing = false
        binding.emptyRefreshLayout.isRefreshing = false
        (parentFragment as? YLRootFragment)?.removeProgress()
    }

    override fun controlViewEnable(enable: Boolean) {
        // Lets the view model lock the cart and filter buttons, e.g. while a request is running.
        binding.cartButton.isEnabled = enable
        binding.filterButton.isEnabled = enable
    }

    override fun openCartWeb(url: String) {
        // Returns at once if another navigation started within the last 500 ms.
        if (isNavigating) return
        isNavigating = true
        // Opens the cart page in a full-screen activity instead of inside the tab's fragment
        // stack.
        activity?.also { FullScreenFragmentActivity.start( it, YLEcConnectLiteDetailFragment.newInstance( url ) ) }
        Handler( Looper.getMainLooper() ).postDelayed( { isNavigating = false }, 500 )
    }

    /**
     * 詳細画面表示
     */
    override fun openEcConnectDetail( view: View, detailArgs: Bundle ) {
        if (isNavigating) return
        isNavigating = true

        // The detail fragment receives the tab entry as JSON under "entry".
        tabbarEntry?.let { detailArgs.putString( "entry", YLGsonUtil.gson().toJson( tabbarEntry ) ) }
        // Passes the shared repository and this fragment, which gets onChangeFavorite through the
        // state listener interface.
        val fragment = YLEcConnectDetailFragment.newInstance( repository, detailArgs, this, this )
        fragment.enterTransition = Slide()
        tabbar?.let {
            // A positive translationY means the tab bar has already been moved down, so it is
            // hidden at once; otherwise it fades out and is hidden when the fade ends.
            if ( 0 < it.translationY ) {
                (activity as? YLMainActivity)?.setTabBarVisibility(View.GONE)
            } else {
                YLAnimationUtil.fadeOut(
                    it,
                    object : AnimationListenerAdapter() {
                        override fun onAnimationEnd(animation: Animation?) {
                            (activity as? YLMainActivity)?.setTabBarVisibility(View.GONE)
                        }
                    }
                )
            }
        }
        // The detail is added over this list in the parent's container with the back stack name
        // "detail", so this view stays alive below it and back removes the detail.
        parentFragment?.childFragmentManager?.run {
            val transaction = beginTransaction()
            transaction.add( R.id.content_fragment, fragment )
            transaction.addToBackStack( "detail" )
            transaction.commit()
        }

        // Releases the navigation guard after 500 ms, whether or not the transaction has finished.
        Handler( Looper.getMainLooper() ).postDelayed( { isNavigating = false }, 500 )
    }

    override fun openEcConnectLiteDetail(url: String) {
        // Same 500 ms guard as the other open methods.
        if (isNavigating) return
        isNavigating = true
        activity?.also {
            // A lite detail gets only its URL and is opened full screen like the cart.
            FullScreenFragmentActivity.start(
                it,
                YLEcConnectLiteDetailFragment.newInstance(url)
            )
        }
        Handler( Looper.getMainLooper() ).postDelayed( { isNavigating = false }, 500 )
    }

    override fun openEcConnectSearch( searchData: YLEcConnectSearchParamData, paramData: QueryParamInfo? ) {
        // Same 500 ms guard as the other open methods.
        if (isNavigating) return
        isNavigating = true
        // The search screen reports new parameters back through changeSearchParam on this
        // fragment.
        YLEcConnectSearchFragment.newInstance( repository, searchData, paramData, this ).let {
            it.enterTransition = Slide()
            if ( tabbarEntry != null ) {
                // Keeps any arguments newInstance already set and adds the tab entry JSON to them.
                val args = it.arguments ?: Bundle()
                args.putString( "entry", YLGsonUtil.gson().toJson( tabbarEntry ) )
                it.arguments = args
            }
            parentFragment?.childFragmentManager?.run {
                val transaction = beginTransaction()
                transaction.add( R.id.content_fragment, it )
                // Added to the back stack without a name, so back closes the search and shows this
                // list again.
                transaction.addToBackStack( null )
                transaction.commit()
            }
        }
        Handler( Looper.getMainLooper() ).postDelayed( { isNavigating = false }, 500 )
    }

    override fun reloadData() {
        // Both the base fragment's reload and the view model's reload run, in that order.
        super.reloadData()
        listViewModel?.reloadData()
    }


    /**
     * 読み込み中の表示に切り替える
     */
    private fun showLoadingState(){
        (parentFragment as? YLRootFragment)?.addProgress()
        binding.apply {
            // INVISIBLE keeps the header and count in the layout so nothing shifts when they
            // reappear.
            headerContainer.visibility = View.INVISIBLE
            refreshLayout.visibility = View.GONE
            emptyRefreshLayout.visibility = View.GONE
            totalCount.visibility = View.INVISIBLE
        }
    }

    /**
     * スクロールメニューに含まれるかどうか
     */
    private var inScrollMenu = false


    /**
     * 画面判別用Title
     */
    private var screenTitle = ""


    /**
     * 画面判別用ID
     */
    private var screenNameId = ""

    // 画面判別用ViewVisible
    private var userVisible = false

    // タブバー
    private var tabbar: View? = null

    // データ一覧
    private lateinit var binding: FragmentEcConnectListBinding
    /**
     * Null until onCreateView; the click handler in its cells changes the shared favourite set.
     */
    private var adapter: ItemListAdapter? = null
    /**
     * Kept so the observer can update its column count when the grid appearance changes.
     */
    private var itemDecoration: GridItemDecoration? = null

    // データ数
    private var totalCount = 0L

    // スナックバー
    private var snackbar: Snackbar? = null

    /* 一番上にスクロールされているかどうか */
    private fun isAtTop(): Boolean {
        // A child's top margin is subtracted, so the header margin on the first row does not count
        // as scrolling; e.g. top 120 with margin 120 and no padding gives offset 0.
        val layoutManager = binding.list.layoutManager as GridLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // With no child laid out, top is 0 and the offset equals minus the list's top padding.
        val itemView = binding.list.getChildAt(0)
        val top = itemView?.let { it.top - ( ( it.layoutParams as? ViewGroup.MarginLayoutParams )?.topMargin ?: 0 ) }?: 0
        val offset = top - binding.list.paddingTop
        return firstVisibleItem == 0 && offset == 0
    }

    /**
     * 一番上にスクロールされるアニメーションを開始しているかどうか
     */
    private var isScrollingTop = false


    /**
     * 一般的なエラーのスナックバーを表示する
     */
    override fun showErrorSnackbar(){
        // The retry action starts a new search and a reload; the snackbar is kept so onPause can
        // dismiss it.
        snackbar = activity?.let { activity ->
            activity.makeRequestErrorSnackbar(
                binding.root,
                listener = View.OnClickListener { listViewModel?.searchItemList(); reloadData() }
            )
        }
        snackbar?.show()
    }

    /**
     * お気に入り登録で失敗した場合にスナックバー表示する
     */
    override fun showFavoriteErrorSnackbar(){
        // Replaces any stored snackbar, so onPause only dismisses the latest one.
        snackbar = activity?.let { activity -> activity.makeSnackbar( binding.root, R.string.common_message_favorite_error ) }
        snackbar?.show()
    }

    /**
     * [RecycleView]に使用するホルダー
     */
    class GridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind may return null, so the adapter reaches the binding with a safe
         * call.
         */
        val binding = DataBindingUtil.bind<CellEcConnectListGridBinding>(view)
    }

    /**
     * [RecycleView]に使用するAdapter
     */
    class ItemListAdapter : RecyclerView.Adapter<GridViewHolder>() {

        companion object {
            private val ADAPTER_LOG_TAG = ItemListAdapter::class.java.simpleName
        }

        /**
         * Cellに設定するアピアランス
         */
        var appearance: ListAppearanceInfo.ListCellAppearance? = null

        /**
         * 1行目のCellのマージン
         */
        var headerAddMargin = 0

        /**
         * お気に入りされた商品IDのset
         */
        var favoriteSet: MutableSet<String>? = null

        /**
         * 表示するItemList
         */
        var itemList: MutableList<YLEcConnectCell> = arrayListOf()

        /**
         * Column count used for the first-row margin; the observer overwrites it from the grid
         * appearance before the layout manager is replaced.
         */
        var gridSpanCount = 3

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
            return GridViewHolder(
                LayoutInflater.from(parent.context)
                    .run { inflate( R.layout.cell_ec_connect_list_grid, parent, false) }
            )
        }

        /**
         * The size of the mutable list, so callers must notify after changing itemList.
         */
        override fun getItemCount(): Int = itemList.size

        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            // Does nothing for a holder whose binding is null.
            holder.binding?.apply {
                    // Lottieの設定
                    favorite.setLottieAnimationAssets( "lottie_heart_on.json", "lottie_heart_off.json" )
                    val item = itemList[position]
                    // The item keeps a reference to the heart view of the cell it was last bound
                    // to.
                    item.favoriteView = favorite
                    // 画像のアスペクト比を設定
                    (root as? ConstraintLayout)?.let { constraintLayout ->
                        val constraintSet = ConstraintSet()
                        // Clones the inflated constraints, changes only the two image ratios and
                        // applies them back; with no thumbnail ratio, both images default to
                        // "H,1:1".
                        constraintSet.clone( constraintLayout )
                        constraintSet.setDimensionRatio( R.id.item_image, appearance?.thumbnailRatio ?: "H,1:1" )
                        constraintSet.setDimensionRatio( R.id.skeleton_image, appearance?.thumbnailRatio ?: "H,1:1" )
                        constraintSet.applyTo( constraintLayout )
                        constraintLayout.setConstraintSet( null )
                        constraintLayout.requestLayout()
                    }

                    // お気に入りの状態を設定する
                    item.isFavorite = favoriteSet?.contains( item.favoriteId ) ?: false
                    // CellModelの登録
                    this.item = item
                    // 画像の読み込み
                    YLGlideSupport.with( root.context )
                        .fitCenterWithFadeIn( item.imageUrl, itemImage )
                    // IconのViewの設定
                    newIcon.visibility = if ( item.isNew ) View.VISIBLE else View.GONE
                    // Visibilities are set in both directions because recycled cells may carry the
                    // other item's icons.
                    saleIcon.visibility = if ( item.isSale ) View.VISIBLE else View.GONE
                    // お気に入りボタンの状態を設定
                    favorite.tag = item.id
                    // Changes the shared set at tap time so later binds match the tap before the
                    // view model emits a new set.
                    favorite.setOnClickListener {
                        item.changeFavoriteStatus()
                        if ( item.isFavorite )
                            // isFavorite still holds the state before the tap (the view model
                            // changes it when the server answers), so a favourite leaves the set.
                            favoriteSet?.remove( item.favoriteId )
                        else
                            favoriteSet?.add( item.favoriteId )
                    }

                    // アピアランス設定
                    appearance?.let { appearanceInfo ->
                        appearanceInfo.brandNameAppearance.attachAppearance( itemSubName )
                        // Each text field gets its own part of the cell appearance; the tax label
                        // uses the price appearance as well.
                        appearanceInfo.nameAppearance.attachAppearance( itemName )
                        appearanceInfo.priceAppearance.attachAppearance( itemPrice )
                        appearanceInfo.priceAppearance.attachAppearance( taxLabel, true )
                        // 通常であれば通常のアピアランスを
                        // セール中であればセール中のアピアランスを設定
                        if ( item.isSale ) {
                            // Sale items override the price and tax colours after the normal
                            // appearance, so the sale colour wins.
                            itemPrice.setTextColor( appearanceInfo.priceAppearance.saleFontColor )
                            taxLabel.setTextColor( appearanceInfo.priceAppearance.saleFontColor )
                        }
                    }

                    // 1行目の場合は上部にマージンを追加する
                    if ( position !in 0 until this@ItemListAdapter.gridSpanCount ) {
                        setMargin( root, 0, 0, 0, 0 )
                    } else {
                        setMargin( root, 0, headerAddMargin, 0, 0 )
                    }

                }

        }

    }

    /**
     * グリッドアイテムの右と左にマージンを作る
     */
    class GridItemDecoration( var gridCount: Int, private val density: Float ) : RecyclerView.ItemDecoration() {

        /**
         * Splits a gap of 4 dp across the columns; with 3 columns and density 2 the gap is 8 px,
         * so the columns get left/right 0/5, 2/2 and 5/0, which leaves about 7 px between
         * neighbours.
         */
        override fun getItemOffsets( outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State ) {
            val margin = ( 4 * density )
            // Uses the adapter position, so the column comes from position modulo gridCount,
            // counted from 1.
            val childViewPosition = parent.getChildAdapterPosition( view )
            val count = ( childViewPosition % gridCount ) + 1
            outRect.left = if ( count <= 1 ) 0 else ( ( count - 1 ) * margin / gridCount ).toInt()
            outRect.right = if ( gridCount > count ) ( margin * ( gridCount - count ) / gridCount ).toInt() else 0
        }

    }


    companion object {

        /**
         * EC連携一覧表示Fragment
         * @param repository EC連携の情報を取得するリポジトリ
         * @return [YLEcConnectListFragment] EC連携一覧のインスタンス
         */
        fun newInstance( repository: YLEcConnectRepository? = null ) : YLEcConnectListFragment {
            val fragment = YLEcConnectListFragment()
            // With no repository passed, the view model creates one from the tab entry's link on
            // first access.
            fragment.repository = repository
            return fragment
        }

        val LOG_TAG: String = YLEcConnectListFragment::class.java.simpleName
    }

    /**
     * Tracks the screen right away unless it sits in a scroll menu and is hidden; the values are
     * stored in every case, so setUserVisibleHint can send them when the tab becomes visible.
     */
    override fun sendScreen( title: String, screenNameId: String ) {
        if ( !inScrollMenu || userVisible )
            activity?.let { YLAnalytics.sendScreenTrackingForEcMaster( it, title, tabbarEntry.id, screenNameId ) }

        screenTitle = title
        this.screenNameId = screenNameId
    }

    fun needsScrollMenuTabBarMargin(): Boolean = false

    fun needsScrollMenuNavigationBarMargin(): Boolean = false
}
