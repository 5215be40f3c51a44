/*
 * Hosts a tab bar and one child content fragment picked by the selected tab. The tab list comes
 * from a serialized "entry" in the arguments: each link whose href YLRouter maps to a fragment
 * class becomes a YLRouteitem. buildTabButtons turns those items into equal-width buttons, and
 * selectTab swaps the matching fragment into content_fragment through the child fragment manager.
 * The calls must run in the order loadTabItems, buildTabButtons, selectTab; onCreateView runs the
 * first two and onResume the third. Back-stack changes hide or show the tab bar, while back
 * presses, refreshes, visibility hints and touch-intercept requests are passed to the child or
 * parent fragment.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.fragment.YLScrollMenuFragment
import li.yapp.sdk.fragment.webview.YLMypageFragment
import li.yapp.sdk.interfaces.YLFragmentInFragment
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.activity.YLMainActivity

open class YLRootFragment : YLFragment(), YLFragmentInFragment, FragmentManager.OnBackStackChangedListener {

    // タブバーのレイアウト(Buttonはこの配下に配置される)
    private var tabBarLayout: LinearLayout? = null
    /**
     * Starts at 0 and lives on the instance, so the chosen tab survives view recreation and
     * changeCurrentFragment.
     */
    private var selectedTabIndex = 0

    /**
     * Holds the fragment most recently built by selectTab; it is replaced on every selection that
     * is not skipped.
     */
    private var currentTabFragment: Fragment? = null

    private var childScrollListener: ChildScrollListener? = null
    private var progressLayout: FrameLayout? = null
    /**
     * Set only by the delayed path of setUserVisibleHint, where each call overwrites the previous
     * reference; onDestroy disposes whichever one is held last.
     */
    private var pendingDisposable: Disposable? = null

    var onRedirectListener: OnRedirectListener? = null
        set(l) { field = l }
    /**
     * Set to true only by changeCurrentFragment; the private setter keeps outside code from
     * clearing it.
     */
    var isRedirected: Boolean = false
        private set

    /**
     * The index into this list is the tab index used by the button tags, the tab bar children and
     * selectTab.
     */
    internal val tabItems = ArrayList<YLRouteitem>()

    /**
     * タブに表示する要素を読み込みます
     */
    fun loadTabItems() {
        val bundle = arguments

        var entry: YLEntry? = null
        // entry stays null when the key is missing or its value is null, and then tabItems ends up
        // empty.
        if (bundle != null && bundle.containsKey("entry") && bundle.getString("entry") != null) {
            val gson = YLGsonUtil.gson()
            entry = gson.b(bundle.getString("entry")!!, YLEntry::class.java)
        }

        // Cleared before refilling so that a reload from changeCurrentFragment does not append
        // duplicates.
        tabItems.clear()
        entry?.link?.forEach { link ->
            if (link._href.isNullOrEmpty()) {
                // 情報が不足しているので除外
                return@forEach
            }

            // Links the router cannot map return null and are dropped, so a tab's index can differ
            // from its link's position in entry.link.
            val pair = YLRouter.getFragmentClassWithArgument(requireActivity(), link._href!!)
            if (pair != null) {
                val routeitem = YLRouteitem()
                link._title?.let { routeitem.title = it }
                routeitem.setClss(pair.first)
                routeitem.setArguments(pair.second)
                routeitem.entry = entry
                routeitem.link = link
                tabItems.add(routeitem)
            }
        }
    }


    /**
     * indexによってタブの任意の要素にフォーカスを当て、対応するFragmentを表示する。
     */
    fun selectTab(index: Int, forced: Boolean) {

        // A repeated click on the current tab does nothing unless forced; with no items the method
        // exits before tabItems[index] could be read.
        if ((!forced && index == selectedTabIndex) || tabItems.size < 1) return
        selectedTabIndex = index

        if (tabBarLayout != null) {
            // タブのボタン状態を一括で更新
            for (i in 0 until tabBarLayout!!.childCount) {
                // Each tab bar child is inflated from content_tab_indicator, so it holds a button
                // with this id; only the button at index is marked selected.
                val button = tabBarLayout!!.getChildAt(i).findViewById<Button>(li.yapp.sdk.R.id.content_tab_button)
                button.isSelected = i == index
            }
        }

        val routeitem = tabItems[index]
        // This local shadows the fragment's arguments, so the null-safe reads below act on a
        // Bundle that is never null; an empty Bundle makes the scroll-menu flag read false.
        val arguments = arguments ?: Bundle()
        currentTabFragment = routeitem.getFragment(arguments)

        currentTabFragment?.let {
            // スクロールメニュー内ではナビゲーションバーとタブバーの分の余白を確保する
            if (arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) == true) {
                if (it is YLBaseFragment) {
                    // NavigationBarをオーバーレイ表示しているので、NavigationBarの高さ分の余白を確保する
                    val paddingTop =
                        if (it.needsScrollMenuNavigationBarMargin()) {
                            // The top padding adds the scroll view height to the navigation bar
                            // content height; for example, 120 plus 56 pixels gives 176.
                            val bottomBarHeight = arguments?.getInt("BUNDLE_SCROLL_VIEW_HEIGHT", 0) ?: 0
                            // TODO: YLConstants/YLScrollMenuFragment から直接参照して良いのか...
                            bottomBarHeight + resources.getDimensionPixelSize(R.dimen.navigation_bar_content_height)
                        } else {
                            0
                        }

                    //　タブバーをオーバレイ表示しい大場合は、TabBarの高さ分の余白を確保する
                    val paddingBottom =
                        if (it.needsScrollMenuTabBarMargin()) {
                            (activity as? YLMainActivity)?.tabBarHeight?.toInt() ?: 0
                        } else {
                            0
                        }

                    // Walks up until reaching the fragment whose parent is a YLScrollMenuFragment;
                    // if there is no such ancestor, parent ends as null and no padding is set.
                    var parent: Fragment? = this
                    while (parent != null && parent.parentFragment !is YLScrollMenuFragment) {
                        parent = parent.parentFragment
                    }

                    parent?.view?.apply {//TODO 　YLScrollMenuFragmentに委譲
                        // Start and end padding are kept, and only the top and bottom values are
                        // replaced.
                        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
                    }
                }
            }
            // 差し替え
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            // The transaction is never added to the back stack, so switching tabs does not trigger
            // onBackStackChanged hiding of the tab bar.
            transaction.replace(li.yapp.sdk.R.id.content_fragment, it)
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
            transaction.commit()
        }
    }

    /**
     * タブを構築します．
     */
    fun buildTabButtons() {
        val tabCount = tabItems.size
        if (tabCount > 0) {
            // The display width is split evenly and rounded down; for example, 1080 pixels over 4
            // tabs gives 270 each, and 1081 over 4 also gives 270.
            val tabWidth = floor(YLApplication.getDisplayWidth(activity).div(tabCount.toDouble())).toInt()

            for (i in 0 until tabCount) {
                val routeitem = tabItems[i]
                val v = LayoutInflater.from(activity).inflate(li.yapp.sdk.R.layout.content_tab_indicator, tabBarLayout, false)
                val layoutParams = LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT)

                v.layoutParams = layoutParams

                tabBarLayout?.addView(v)

                val button = v.findViewById<Button>(li.yapp.sdk.R.id.content_tab_button)
                // The last argument is true only for the last button, which lets the styling treat
                // the final tab differently.
                YLCustomView.customContentTab(activity, button, tabWidth, tabCount - 1 == i)

                // The index is stored as text on the button, and the click handler below parses it
                // back to pick the tab.
                button.tag = String.format("%d", i)
                button.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val b = v as Button
                        selectTab(Integer.parseInt(b.tag.toString()), false)
                    }
                })
                button.text = routeitem.title
                YLCustomView.customListViewCellAccesoryText(activity, button)
            }

            // A single tab leaves the bar hidden and the back-stack listener unregistered, so a
            // lone tab never shows a bar.
            if (tabCount > 1) {
                tabBarLayout?.visibility = View.VISIBLE
                val fm: FragmentManager = childFragmentManager
                fm.addOnBackStackChangedListener(this)
            }
        } else {
            // 基本的にはここに到達しない
            YLRouter.restartApp(requireActivity())
            // Reached when no link produced a tab: the app is restarted and an error toast is
            // shown.
            Toast.makeText(activity, li.yapp.sdk.R.string.app_launch_error_message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * プログレス表示を行います．
     */
    fun addProgress() {
        // The null check keeps at most one overlay in place until removeProgress clears the field.
        if (progressLayout == null) {
            val context = context
            context?.let {
                val layout = FrameLayout(context)
                layout.setOnTouchListener(object : View.OnTouchListener{
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        // The overlay consumes every touch, so the content beneath cannot be used
                        // while progress shows.
                        return true
                    }
                })
                layout.layoutParams = ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                val progressBar = ProgressBar(context)
                val progressValue = context.resources?.getDimension(li.yapp.sdk.R.dimen.progress_bar_size)?.toInt() ?: 0
                val layoutParams = FrameLayout.LayoutParams(progressValue, progressValue)
                layoutParams.gravity = Gravity.CENTER
                progressBar.layoutParams = layoutParams
                layout.addView(progressBar)
                (view as ViewGroup).addView(layout)
                progressLayout = layout
            }
        }
    }

    /**
     * FragmentをRedirect先で生成されたもので置き換えます．
     */
    fun changeCurrentFragment() {
        // The tab list is reloaded from the arguments and the buttons are added again, so the tab
        // bar is cleared beforehand. The current index is kept and forced, so that tab
        // is redrawn with the new fragment.
        isRedirected = true
        loadTabItems()
        tabBarLayout?.removeAllViews()
        // Removing the listener first stops buildTabButtons from registering it a second time.
        childFragmentManager.removeOnBackStackChangedListener(this)
        buildTabButtons()
        selectTab(selectedTabIndex, true)
    }

    override fun getContentRootFragment(): Fragment? {
        return null
    }

    override fun getFrontFragments(): Array<Fragment> {
        // 遷移先は1つとして扱う．
        val fragment = childFragmentManager.findFragmentById(li.yapp.sdk.R.id.content_fragment)
        return if (fragment != null) arrayOf(fragment) else arrayOf()
    }

    // リンク処理の移譲先を設定
    interface OnRedirectListener {
        fun onRedirect(link: YLLink?): Boolean
    }

    // 標準ではfalseを返す
    fun notifyRedirect(link: YLLink): Boolean {
        // With no listener set, the link is reported as not handled.
        return onRedirectListener?.onRedirect(link) ?: false
    }

    interface ChildScrollListener {
        fun onScroll()
        fun setScrollEnabled(scrollable: Boolean)
    }

    override fun onBackStackChanged() {
        tabBarLayout?.let { tabLayout ->
            val backStackCount = childFragmentManager.backStackEntryCount
            // Any entry on the child back stack hides the tab bar, and popping back to zero
            // entries shows it again.
            if (backStackCount >= 1) {
                tabLayout.visibility = View.GONE
            } else {
                tabLayout.visibility = View.VISIBLE
            }
        }

    }

    /**
     * In contents fragment pager's one of fragment can scroll,
     * contents fragment call this interface, for synchronize other fragment
     * on 'pager form'.
     */
    fun onChildScroll() {
        childScrollListener?.onScroll()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The tab bar starts hidden below and is shown only by buildTabButtons when there is more
        // than one tab.
        val view = inflater!!.inflate(li.yapp.sdk.R.layout.fragment_root, container, false)
        YLCustomView.customFragmentView(this, view)

        tabBarLayout = view.findViewById<LinearLayout>(li.yapp.sdk.R.id.content_tabbar)
        YLCustomView.customContentTabLayout(activity, tabBarLayout)
        tabBarLayout?.visibility = View.GONE

        // A list kept from an earlier view is reused rather than reloaded, but the buttons are
        // built again for the new layout.
        if (tabItems.isEmpty()) {
            loadTabItems()
        }
        buildTabButtons()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered together with the view, because the listener touches tabBarLayout, which
        // belongs to that view.
        childFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onResume() {
        super.onResume()

        var fragment = childFragmentManager.findFragmentById(li.yapp.sdk.R.id.content_fragment)
        // The forced select fills an empty container and, inside a scroll menu, recomputes the
        // padding on every resume.
        if (fragment == null || arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) == true) {
            // 未表示なら表示し、スクロールメニュー内ならマージンの再計算をする
            selectTab(selectedTabIndex, true)
        }
    }

    override fun popFirstBackStack(): Boolean {
        var fragment = childFragmentManager.findFragmentById(li.yapp.sdk.R.id.content_fragment)
        fragment?.let {
            // The displayed child gets the first chance to handle the back press; the fragment
            // manager holding it is popped only when the child declines.
            if (it is YLFragmentInFragment && (it as YLFragmentInFragment).popFirstBackStack()) {
                return true
            } else {
                var fManager = fragment?.getFragmentManager()
                fManager?.apply {
                    if (backStackEntryCount > 0) {
                        popBackStack()
                        return true
                    }
                }
            }
        }

        // False tells the caller that nothing at this level was popped.
        return false
    }


    /**
     * リフレッシュ処理
     */
    override fun refreshOnViewInFront() {
        getFrontFragments().let {
            // Only nested YLFragmentInFragment children and my-page web view fragments are
            // refreshed; other fragment types are left as they are.
            it.forEach { fragment ->
                if (fragment is YLFragmentInFragment) {
                    // ここでの入れ子形式ならYLFragmentInFragmentに対して
                    fragment.refreshOnViewInFront()
                } else if (fragment is YLMypageFragment.YLMyWebviewFragment) {
                    // マイページ内Webページの場合
                    fragment.reloadData()
                }
            }
        }
    }

    /**
     * プログレスレイアウトを削除
     */
    fun removeProgress() {
        if (progressLayout != null) {
            (view as ViewGroup).removeView(progressLayout)
            // Clearing the field lets a later addProgress create a new overlay.
            progressLayout = null
        }
    }

    /**
     * スクロールを無効にするメソッド
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        val parent = parentFragment
        parent?.let {
            // The request goes up only through parents that implement YLFragmentInFragment, and
            // otherwise stops here.
            if (it is YLFragmentInFragment) {
                (it as YLFragmentInFragment).requestDisallowInterceptTouchEvent(disallowIntercept)
            }
        }
    }

    fun setChildScrollListener(listener: ChildScrollListener) {
        childScrollListener = listener
    }

    /**
     * スクロールを有効・無効にするメソッド
     */
    fun setScrollEnabled(scrollable: Boolean) {
        childScrollListener?.setScrollEnabled(scrollable)
    }

    /**
     * 表示状態をセットするメソッド
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment is added, the hint is passed straight to the displayed child;
        // otherwise it is applied after a delay.
        if (isAdded) {
            val fragment = childFragmentManager.findFragmentById(li.yapp.sdk.R.id.content_fragment)
            fragment?.userVisibleHint = isVisibleToUser
        } else {
            pendingDisposable =
                    Observable.timer(100, TimeUnit.MILLISECONDS)
                        .take(10)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Observable.timer emits a single 0L after 100 ms, so this branch runs
                            // once and applies the hint only if the fragment is added by then and
                            // the value differs.
                            if (it !is Long || it != 10L) {
                                if (isAdded) {
                                    val fragment = childFragmentManager.findFragmentById(li.yapp.sdk.R.id.content_fragment)
                                    fragment?.apply {
                                        if (userVisibleHint != isVisibleToUser) {
                                            userVisibleHint = isVisibleToUser
                                        }
                                    }
                                }
                            }
                        }
        }

    }

    companion object {
        val TAG = YLRedirectFragment::class.java.simpleName!!
    }


}
