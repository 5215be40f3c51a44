/*
 * Shows the main screen with the tab bar. onCreate asks the application for the tab bar JSON and
 * builds the layout in setupMainScreen. onResume checks sign-in and, when signed in, runs
 * activation, Play services, billing and beacon checks; otherwise it restarts the app. Activation
 * results go to activationCenterDidFinishActivating, which rebuilds the screen when the feed
 * differs, passes on a pending notification and may slide in a pull notification panel. The
 * binding made by setupMainScreen is the shared state behind the public layout helpers for
 * margins, padding and bar visibility and offset, and each of them does nothing while binding is
 * null. The music player helpers animate the player container against the tab bar, and two
 * CoordinatorLayout behaviors keep the content and tab bar placed relative to the app bar.
 */
package li.yapp.sdk.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PersistableBundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.R as FragmentR
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.common.base.Predicate
import com.google.common.collect.Collections2

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import javax.inject.Inject

import li.yapp.sdk.IYLBeaconService
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLActivationCodeManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeNetworkWarningSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.databinding.ActivityMainBinding
import li.yapp.sdk.databinding.NavigationBarBinding
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.interfaces.YLFragmentInFragment
import li.yapp.sdk.model.YLActivationCenter
import li.yapp.sdk.model.YLCouponManager
import li.yapp.sdk.model.YLNotifier
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.repository.fragment.YLCouponLocalDataSource
import li.yapp.sdk.repository.fragment.YLCouponRemoteDataSource
import li.yapp.sdk.repository.fragment.YLCouponRepository
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.service.YLBeaconJobService
import li.yapp.sdk.service.YLBeaconService
import li.yapp.sdk.support.YLBillingClient
import li.yapp.sdk.support.YLFirebaseAuthentication
import li.yapp.sdk.support.YLMarketingCloud
import li.yapp.sdk.support.YLTangerine
import li.yapp.sdk.usecase.activity.YLMainUseCase
import li.yapp.sdk.util.YLFacebook
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.util.YLNetworkUtil
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.YLLoopHScrollView
import li.yapp.sdk.view.YLNavigationBar
import li.yapp.sdk.view.YLTabBar
import li.yapp.sdk.view.fragment.YLRootFragment
import li.yapp.sdk.viewmodel.activity.YLMainViewModel
import li.yapp.sdk.animation.MarginAnimation

/**
 * タブバーを伴うメイン画面を表示するアクティビティ.
 */
@AndroidEntryPoint
class YLMainActivity : Hilt_YLMainActivity() {

    /**
     * Read from the launching intent's notificationIdentifier extra in setupMainScreen.
     * notifyPendingNotification clears it after handing it to the notifier, so later calls pass
     * null unless setupMainScreen has read the extra again.
     */
    private var pendingNotificationId: String? = null

    /**
     * 取得したタブバーJSON
     */
    private var tabbarJSON: YLTabbarJSON? = null

    /**
     * コンテンツ上端を親に揃える前のtopMargin
     */
    private var savedTopMargin = 0

    /**
     * ミュージックプレイヤーの表示アニメーションが行われている間はtrueにする
     */
    var inMusicFragmentAnimation = false

    /**
     * Hilt fills this in during super.onCreate. Activation, notification and beacon handling read
     * it, and all of them run after that point.
     */
    @Inject
    lateinit var notifier: YLNotifier

    /**
     * Null until setupMainScreen runs, which happens only inside the tab bar JSON callback started
     * in onCreate. Each layout helper checks it with let, so calls made earlier are ignored. Each
     * run of setupMainScreen replaces it with a fresh binding.
     */
    private var binding: ActivityMainBinding? = null

    /**
     * Holds the warning snackbar on screen: either the offline snackbar from onResume or the music
     * error snackbar. The error snackbar's dismiss callback sets this back to null.
     */
    private var warningSnackbar: Snackbar? = null
    /**
     * Set by updateBeaconDetection while a bind to YLBeaconService is pending. It is cleared once
     * the one-shot call completes, and onDestroy unbinds it if it is still set.
     */
    internal var serviceConnection: ServiceConnection? = null
    /**
     * The player fragment added by showMusicPlayer. deleteMusicPlayer and onDestroy clear it after
     * removing the fragment from music_player_container.
     */
    var musicFragment: YLMusicFragment? = null

    /**
     * Builds the view model's dependency graph on first access, which is the two calls in
     * onCreate. One API service instance is shared by the favorite and coupon remote sources. The
     * local sources get a new database and a new coupon manager, both built on the application.
     */
    private val viewModelLazy = lazy {
        val service = YLRetrofitModule.provideYLService(application)
        val factory = YLMainViewModel.Factory(
            YLMainUseCase(
                YLFavoriteRepository(
                    YLFavoriteRemoteDataSource(
                        service
                    ),
                    YLFavoriteLocalDataSource(
                        OrmaDatabase.builder(application).build()
                    )
                ),
                YLCouponRepository(
                    YLCouponRemoteDataSource(
                        service
                    ),
                    YLCouponLocalDataSource(
                        application,
                        YLCouponManager(application),
                    )
                )
            )
        )
        FragmentR.id.i(this, factory).a(YLMainViewModel::class.java)
    }

    /**
     * 画面の見た目をセットアップ
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupMainScreen() {
        // Can run more than once: from onCreate's JSON callback, and again when activation reports
        // a changed feed. Each run inflates a new layout and replaces the application's tab bar,
        // so nothing from a previous binding survives.
        val app = application as YLApplication
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        hasTabBar = true
        // The tab bar must be stored on the application before the margins below are set, because
        // tabBarHeight reads app.tabBar. Otherwise the gap would come from the previous bar, or be
        // 0.
        app.tabBar = YLTabBar(this).apply {
            // Drawn only when tabbarJSON has been set; a null JSON from the retrieve callback
            // leaves the tab bar undrawn.
            tabbarJSON?.let { draw(it) }
        }
        binding?.let {
            navigationBarBinding = it.mainNavigationBarLayout
            it.navigationBarAppBarLayout.apply {
                outlineProvider = null
                // Both bars get listeners whose onTouch returns true, so touches on a bar never
                // fall through to the content laid out behind it.
                setOnTouchListener(ConsumingTouchListener.navigationBarTouchConsumer)
            }
            it.tabbar.apply {
                setOnTouchListener(ConsumingTouchListener.tabBarTouchConsumer)
            }
            // Puts the content back below the app bar. It attaches YLContentsBehavior, restores
            // any saved top margin and sets the bottom gap to the tab bar height.
            setContentAlignParentVertical(false, false)
            it.navigationBarAppBarInnerLayout.apply {
                val params =
                        layoutParams as? AppBarLayout.LayoutParams
                params?.let { x ->
                    x.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    layoutParams = x
                }
            }
            it.content.apply {
                val params =
                        layoutParams as? ViewGroup.MarginLayoutParams
                params?.let { x ->
                    x.bottomMargin = tabBarHeight.toInt()
                    layoutParams = x
                }
            }
        }

        // The navigation bar is built from the JSON's first right button entry, so with no JSON no
        // navigation bar is created here.
        tabbarJSON?.let {
            navigationBar =
                    YLNavigationBar(this, it.getFirstRightButtonEntry()).apply {
                        navigationBarBinding?.let { n ->
                            draw(n)
                        }
                    }
        }

        // デザイン変更機能
        YLCustomView.customActivityView(this)

        val uri = intent.data
        if (uri != null && uri.isHierarchical) {
            val scheme = uri.scheme ?: ""
            val src = uri.toString()
            val requestPath = src.replace("$scheme:", "")

            // Links with a code query parameter are left alone whatever their path. Of the
            // redirect results, only the error case is acted on: its message is shown in a
            // snackbar.
            if (!TextUtils.isEmpty(requestPath) && requestPath != "/" && requestPath != "//" && uri.getQueryParameter("code") == null
            ) {
                when (val res = YLRouter.redirectFromDeepLink(this, requestCacheObservable, uri.toString())) {
                    is YLRouterRedirectResult.Error -> {
                        binding?.let {
                            makeSnackbar(
                                    it.root,
                                    res.errorMessage.get(this),
                                    0).m()
                        }
                    }
                    else -> { }
                }
            }
        }

        // Marketing Cloud
        YLMarketingCloud.fetchDeepLink(this, intent)
        // FacebookSDK
        YLFacebook.fetchDeferredAppLink(this)
        pendingNotificationId = intent.getStringExtra("notificationIdentifier")

        // Dynamic shortcuts need API 25 (N_MR1). Assigning dynamicShortcuts replaces the whole
        // set, so each setup leaves exactly one licence shortcut. That shortcut opens
        // YLWebActivity with type 1 instead of adding another copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager:ShortcutManager? = getSystemService(ShortcutManager::class.java)
            if (shortcutManager != null) {
                val shortcutList = ArrayList<ShortcutInfo>()

                val licenseIntent = Intent(this, YLWebActivity::class.java)
                licenseIntent.putExtra("type", 1)
                licenseIntent.action = Intent.ACTION_VIEW
                shortcutList.add(ShortcutInfo.Builder(this, "shortcut_licence")
                        .setShortLabel(resources.getString(R.string.shortcut_short_label_licence))
                        .setLongLabel(resources.getString(R.string.shortcut_long_label_licence))
                        .setIcon(Icon.createWithResource(this, R.drawable.icon_license))
                        .setIntent(licenseIntent)
                        .build())
                shortcutManager.dynamicShortcuts = shortcutList
            }
        }
    }

    /**
     * ActivationCenterのアクティベーション完了時
     *
     * @param json 取得したTabBarJSON
     */
    private fun activationCenterDidFinishActivating(json: YLTabbarJSON) {
        /**
         * 差分がある場合、新しいtabbarJsonを反映して再描画
         */
        if (tabbarJSON?.feed?.updateComparison(json.feed) == true) {
            (application as YLApplication).tabbarJson = json
            // When there was no earlier tabbarJSON, the comparison yields null and no redraw
            // happens. The new JSON is stored on the application and in this field before
            // setupMainScreen runs, because setupMainScreen draws from the field.
            tabbarJSON = json

            setupMainScreen()
        }

        /**
         * 通知をオープン
         */
        notifyPendingNotification()

        /**
         * PULLの通知がある場合は、上部にViewを表示する
         */
        notifier.retrieveNotificationJSON(requestCacheObservable) { notificationJson ->
            val it: Iterator<YLNotifyNotificationJSON.Entry> = Collections2.filter(notificationJson.feed.entry, object : Predicate<YLNotifyNotificationJSON.Entry> {
                // Collections2.filter returns a lazy view, so this predicate runs while the
                // iterator advances. Only the first entry whose category is pull is used.
                override fun apply(entry: YLNotifyNotificationJSON.Entry?): Boolean {
                    return entry!!.getParsedCategory(this@YLMainActivity).isPull
                }
            }).iterator()
            if (it.hasNext()) {
                val entry = it.next()
                val frame = entry.getParsedCategory(this@YLMainActivity).transform
                // Positions 4 and 5 of the entry's transform are passed to MarginAnimation as the
                // offset and the height.
                val offset = frame.get(4)
                val height = frame.get(5)

                val main = findViewById<View>(R.id.main)
                val cover = findViewById<View>(R.id.pull_view_cover)
                val overlay = findViewById<View>(R.id.overlay_for_pull)

                // One animation instance serves both open and close. The overlay click and a
                // touch-down on the cover each reverse it and hide the overlay.
                val animation = MarginAnimation(main, 0, offset, 0, height)
                animation.duration = 300
                main.startAnimation(animation)
                overlay.visibility = View.VISIBLE
                overlay.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        main.startAnimation(animation.reverse())
                        overlay.visibility = View.GONE
                    }
                })

                val f = YLRootFragment()
                val args = Bundle()
                args.putString("entry", YLGsonUtil.gson().g(entry))
                f.arguments = args
                // The panel content is a YLRootFragment placed in pull_view. Its entry argument is
                // a string made from the entry by YLGsonUtil.
                supportFragmentManager.beginTransaction()
                    .k(R.id.pull_view, f)
                    .e()

                cover.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                        event?.let {
                            // Only ACTION_DOWN closes the panel. Returning false lets the same
                            // touch go on to the views beneath the cover.
                            if (it.action in listOf(MotionEvent.ACTION_DOWN)) {
                                main.startAnimation(animation.reverse())
                                overlay.visibility = View.GONE
                            }
                        }
                        return false
                    }
                })
            }
        }
    }

    /**
     * 起動時に保留中の通知を開く
     */
    private fun notifyPendingNotification() {
        notifier.notifyMessageOnStartup(
            pendingNotificationId,
            requestCacheObservable,
            this
        )
        // Clearing the id after the call means later calls, from onRequestPermissionsResult or the
        // next activation, pass null instead of the same id.
        pendingNotificationId = null
    }

    /**
     * Google Play Service が利用可能かを確認する
     */
    private fun checkPlayService() {
        val apiService = GoogleApiAvailability.getInstance()
        val result = apiService.isGooglePlayServicesAvailable(this)
        // Nothing happens when Play services are available, or when the error is not
        // user-resolvable. Only a user-resolvable result reaches the call below.
        if (result != ConnectionResult.SUCCESS) {
            if (apiService.isUserResolvableError(result)) {
                apiService.h(this, result)
            }
        }
    }

    /**
     * BillingClientでアプリ切替が必要かを確認し、
     * 必要であればアプリを再起動する
     */
    private fun checkBilling() {
        (application as? YLApplication)?.getAndSetupTabbarJSON(object : YLApplication.OnRetrieveTabbarJSONListener {
            // The billing check cannot start until the application delivers the JSON, because
            // shouldSwitchApp needs the JSON together with the activation code.
            override fun onRetrieve(json: YLTabbarJSON?) {
                val activationCode = YLActivationCodeManager.getInstance(this@YLMainActivity).activationCode
                // JSONまたはアクティベーションコードがない場合は確認しない
                if (json == null || activationCode.isNullOrEmpty()) {
                    return
                }

                // アプリ切替が必要か確認し、結果をコールバックに渡す
                YLBillingClient.shouldSwitchApp(this@YLMainActivity, json, activationCode) { result, _ ->
                    // アプリ切り替えが必要な場合
                    if (result) {
                        // アプリを再起動する
                        YLRouter.restartApp(this@YLMainActivity)
                    }
                }
            }
        })
    }

    /* activity lifecycle */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first, because Hilt injects notifier during it.
        super.onCreate(savedInstanceState)
        (application as YLApplication).getAndSetupTabbarJSON(object : YLApplication.OnRetrieveTabbarJSONListener {
            override fun onRetrieve(json: YLTabbarJSON?) {
                // The screen is built only when the application delivers the JSON, which may be
                // null. Until then binding is null and the layout helpers do nothing.
                this@YLMainActivity.tabbarJSON = json
                setupMainScreen()
            }
        })

        // The first access to viewModelLazy builds the view model, and both calls then use the
        // same instance.
        viewModelLazy.value.changeOverFavorite()
        viewModelLazy.value.shareCoupon()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Nested back stacks inside the fragment in content get the first chance. The
                // press goes on only when popFirstBackStack reports that nothing was popped.
                val f = supportFragmentManager.findFragmentById(R.id.content)

                (f as? YLFragmentInFragment)?.let { fif ->
                    if (fif.popFirstBackStack()) {
                        return
                    }
                }

                // The callback is turned back on right after, so later back presses again reach
                // the nested back stack check first.
                this.isEnabled = false
                onBackPressedDispatcher.b()
                this.isEnabled = true
            }
        })

        /**
         * beacon配信
         */
        YLTangerine.setup(this)
    }

    override fun onDestroy() {
        // Releases what was set up: the music service and its fragment, any beacon bind still
        // pending, and YLTangerine.
        super.onDestroy()

        musicFragment?.stopMusicService()
        supportFragmentManager.findFragmentById(R.id.music_player_container)?.let {
            supportFragmentManager.beginTransaction()
                .j(it)
                .e()
        }
        musicFragment = null

        // Unbinds only a connection that has not already unbound itself. onServiceConnected sets
        // the field to null before its own unbind.
        serviceConnection?.let {
            unbindService(it)
            serviceConnection = null
        }

        /**
         * beacon配信
         */
        YLTangerine.release()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only YLMarketingCloud reads the new intent. The router redirect and the notification
        // extra are handled only in setupMainScreen, from the activity's intent.
        YLMarketingCloud.fetchDeepLink(this, intent)
    }

    override fun onPause() {
        super.onPause()

        // Reports background state to beacon detection. onResume reports foreground only after
        // sign-in is confirmed.
        updateBeaconDetection(false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        YLTangerine.onRequestPermissionsResult(this, requestCode, permissions, grantResults)

        // When YLPermissionHelper reports request 100 as granted, the pending notification id is
        // passed to the notifier again.
        if (requestCode == 100 && YLPermissionHelper.isGranted(grantResults)) {
            notifyPendingNotification()
        }
    }

    override fun onResume() {
        super.onResume()

        // Everything in this callback waits for the sign-in result. Any result other than true
        // restarts the app instead.
        YLFirebaseAuthentication.isSignedIn(this@YLMainActivity, { result ->
            when (result) {
                true -> {
                    // When offline, clears the application's tab bar warning flag and shows a
                    // network warning over the tab bar. The warning's action restarts the app.
                    if (YLNetworkUtil.isOnline(this) == false) {
                        (application as? YLApplication)?.let { app ->
                            app.isTabbarWarning = false

                            warningSnackbar = makeNetworkWarningSnackbar(
                                    app,
                                    binding!!.root,
                                    SnackbarWarningTarget.TAB_BAR,
                                    View.OnClickListener {
                                        YLRouter.restartApp(this@YLMainActivity)
                                        warningSnackbar?.c(3)
                                    })
                            warningSnackbar?.m()
                        }
                    }
                    // アクティベーションコードを渡す
                    YLActivationCenter.defaultCenter(this)
                            .activateWithActivationCodeObservable( YLActivationCodeManager.getInstance(this).activationCode)
                            .subscribe({ json ->
                                YLRouter.setDeepLinkAllowUrlList(
                                    json.feed.getSetting().deepLinkAllowList
                                )
                                // Runs after the allow list has been updated, so a deep link
                                // redirect in a rebuilt setupMainScreen uses the new list.
                                // Activation errors go to the empty handler and are dropped.
                                activationCenterDidFinishActivating(
                                    json
                                )
                            }) { }

                    /**
                     * PlayServiceの利用可否を確認
                     */
                    checkPlayService()

                    /**
                     * Billingの検証
                     */
                    checkBilling()

                    // Foreground state for beacon detection is reported only once the user is
                    // signed in.
                    updateBeaconDetection(true)
                }
                else -> {
                    // 認証されてない
                    YLRouter.restartApp(this@YLMainActivity)
                }
            }
        })

        // Runs on every resume, whatever the sign-in result turns out to be.
        YLTangerine.startScanning()
    }

    /**
     * コンテンツ領域の上下を親に揃えるかを切り替える
     */
    fun setContentAlignParentVertical(alignParentTop: Boolean, alignParentBottom: Boolean) {
        // Top alignment pulls the content to the parent's top and detaches YLContentsBehavior so
        // the app bar stops resetting the margin. The old margin is saved only once, so a second
        // true call cannot overwrite it with 0.
        binding?.let {
            if (alignParentTop) {
                it.content.apply {
                    top = 0
                }
                (it.content.layoutParams as? CoordinatorLayout.LayoutParams)?.let { x ->
                    x.setBehavior(null)
                }
                (it.content.layoutParams as? ViewGroup.MarginLayoutParams)?.let { x ->
                    if (savedTopMargin == 0) {
                        savedTopMargin = x.topMargin
                    }
                    x.topMargin = 0
                }
            } else {
                it.content.apply {
                    // Undoing top alignment puts the content back at the app bar's bottom and
                    // attaches a new behavior.
                    top = it.navigationBarAppBarLayout.bottom
                }
                (it.content.layoutParams as? CoordinatorLayout.LayoutParams)?.let { x ->
                    x.setBehavior(YLContentsBehavior())
                }
                // 0 marks "nothing saved". A saved margin is restored once, and the slot is then
                // reset to 0.
                if (savedTopMargin > 0) {
                    (it.content.layoutParams as? ViewGroup.MarginLayoutParams)?.let { x ->
                        x.topMargin = savedTopMargin
                        savedTopMargin = 0
                    }
                }
            }

            // Bottom alignment removes the tab bar gap. Otherwise the gap equals tabBarHeight,
            // which is 0 when there is no tab bar.
            if (alignParentBottom) {
                setContentBottomMargin(0)
            } else {
                setContentBottomMargin(tabBarHeight.toInt())
            }
        }
    }

    /**
     * コンテンツ領域のbottomMarginを変更する
     */
    fun setContentBottomMargin(margin: Int) {
        binding?.let {
            (it.content.layoutParams as? ViewGroup.MarginLayoutParams)?.let { x ->
                x.bottomMargin = margin
                // Assigning layoutParams back is what makes the content lay out again with the new
                // margin.
                it.content.layoutParams = x
            }
        }
    }

    /**
     * ナビゲーションバーの表示状態を変更する
     */
    fun setNavigationBarVisibility(visibility: Int) {
        binding?.let {
            it.navigationBarAppBarLayout.apply {
                this.visibility = visibility
                // Only GONE changes the margin. Showing the bar again leaves topMargin at 0 until
                // something such as YLContentsBehavior sets it again.
                if (visibility == View.GONE) {
                    (it.content.layoutParams as? ViewGroup.MarginLayoutParams)?.let { x ->
                        x.topMargin = 0
                        it.content.layoutParams = x
                    }
                }
            }
        }
    }

    /**
     * タブバーのY方向位置を変更する
     */
    fun setTabBarTransitionY(ratio: Float) {
        binding?.let {
            it.tabbar?.apply {
                // A ratio of 0 leaves the tab bar in place and 1 moves it down by its full height.
                // With a 150 px bar, 0.4 gives 60 px.
                translationY = tabBarHeight * ratio
            }
        }
    }

    /**
     * TabBarの表示仕様をセットする
     */
    fun setTabBarVisibility(visibility: Int) {
        binding?.let {
            it.tabbar.apply {
                this.visibility = visibility
                // Hiding the tab bar drops the content's bottom margin to 0. Showing it again does
                // not restore the margin.
                if (visibility == View.GONE) {
                    (it.content.layoutParams as? ViewGroup.MarginLayoutParams)?.let { x ->
                        x.bottomMargin = 0
                        it.content.layoutParams = x
                    }
                }
            }
        }
    }

    /**
     * コンテンツ領域の下部Padding値を変更する
     */
    fun setContentPaddingBottom(ratio: Float) {
        binding?.let {
            it.content?.let { content ->
                val bottom = (tabBarHeight * ratio).toInt()

                content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, bottom)
            }
        }
    }

    /**
     * Beaconの範囲監視にフォアグラウンド状態を通知する
     *
     * @param inForeground フォアグラウンドであればtrue
     */
    private fun updateBeaconDetection(inForeground: Boolean) {
        /**
         * beacon範囲監視を司るservice/jobservice(android 8.0以上の場合)を更新する
         */
        val jobId = getString(R.string.sku).toLong(16).toInt()
        when {
            // On API 26 and above, with the job already running, the job is scheduled again with
            // the foreground flag while a beacon has been found, and cancelled otherwise. All
            // other cases bind the service instead.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && YLApplication.isMyJobServiceRunning(
                this,
                jobId
            ) -> {
                /**
                 * android 8.0以上でJobServiceが動いていれば、即座に実行
                 */
                if (notifier.isBeaconFound) {
                    val bundle = PersistableBundle()
                    bundle.putBoolean("isForeground", inForeground)
                    bundle.putBoolean("isBeaconFound", true)
                    YLBeaconJobService.schedule(this, 0, bundle)
                } else {
                    YLBeaconJobService.cancel(this)
                }
            }
            else -> {
                val intent = Intent(this, YLBeaconService::class.java)
                // A one-shot bind: once connected, it calls updateBeacons and passes the
                // foreground state, logs any RemoteException, then unbinds itself.
                serviceConnection = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        val beaconService = IYLBeaconService.Stub.asInterface(service)
                        try {
                            beaconService.updateBeacons()
                            beaconService.canDetectRegion(inForeground)
                        } catch (e: RemoteException) {
                            Log.e(
                                TAG,
                                "[beaconServiceCanDetectRegion][beaconService] e.message=" + e.message,
                                e
                            )
                        }

                        // Clearing the field before unbinding keeps onDestroy from unbinding the
                        // same connection a second time.
                        serviceConnection = null
                        unbindService(this)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {}
                }
                // BIND_AUTO_CREATE creates the service if it is not running, so the callback above
                // still runs in that case.
                bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
            }
        }
    }

    fun showMusicPlayer(requestURL: String) {
        // The work waits for ON_RESUME, so a call made while paused runs at the next resume. An
        // observer added while the activity is already resumed gets ON_RESUME at once.
        lifecycle.a(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                val registry = lifecycle as LifecycleRegistry
                registry.d("removeObserver")
                registry.b.j(this)

                // Ignores the request while a show animation is running. onAnimationEnd clears the
                // flag.
                if (inMusicFragmentAnimation) {
                    return
                }
                inMusicFragmentAnimation = true
                // The old player is faded out and removed before the new fragment is added, so the
                // new fragment takes its place rather than joining it.
                deleteMusicPlayer()
                val fh = YLMusicFragment.newInstance(requestURL)
                supportFragmentManager.beginTransaction()
                    .k(R.id.music_player_container, fh)
                    .e()

                musicFragment = fh

                binding?.let { fb ->
                    val view = fb.musicPlayerContainer
                    val height = fb.root.height
                    // 開始位置では、画面の高さの位置に置いて非表示にしておく
                    view.visibility = View.GONE
                    view.translationY = height.toFloat()

                    // 完了位置まで表示されるようにアニメーションする
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        duration = 300
                        addUpdateListener {
                            // v runs from 1 to 0 over 300 ms. The player slides up from the screen
                            // height to its place while the tab bar moves down by 1 - v of its
                            // height. At v = 0.25 the player is a quarter of the height below its
                            // place and the tab bar is three quarters hidden.
                            val v = it.animatedValue.toString().toFloat()
                            view.translationY = height * v
                            setTabBarTransitionY(1 - v)
                        }

                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                view.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Once the player is in place, the content padding equals the full
                                // tab bar height and the new fragment reloads its data.
                                setContentPaddingBottom(1f)

                                musicFragment?.let {
                                    it.reloadData()
                                }

                                inMusicFragmentAnimation = false
                            }
                        })
                        start()
                    }
                }
            }
        })
    }

    fun deleteMusicPlayer() {
        // Stops the current player through its fadeoutStop, then removes any fragment in
        // music_player_container, even one musicFragment does not track.
        fadeoutStop()
        supportFragmentManager.findFragmentById(R.id.music_player_container)?.let {
            supportFragmentManager.beginTransaction()
                .j(it)
                .e()
        }
        musicFragment = null
    }

    fun showMusicReloadDataErrorSnackbar() {
        binding?.let { fb ->
            // 閉じるアニメーション
            val view = fb.musicPlayerContainer
            val height = fb.root.height
            // Runs the show animation in reverse: v goes from 0 to 1, the player slides down to
            // the screen height, the tab bar returns to its place and the content padding shrinks
            // from full height to 0.
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                addUpdateListener {
                    val v = it.animatedValue.toString().toFloat()
                    view.translationY = height * v
                    setTabBarTransitionY(1 - v)
                    setContentPaddingBottom(1 - v)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setContentPaddingBottom(0f)

                        warningSnackbar?.c(3)

                        // The new snackbar replaces the field. Its dismiss callback sets the field
                        // to null so no stale reference is kept.
                        warningSnackbar = makeSnackbar(
                                fb.root
                            ).apply {
                            a(object : Snackbar.Callback() {
                                override fun onDismissed(
                                    transientBottomBar: Snackbar?,
                                    event: Int
                                ) {
                                    super.onDismissed(transientBottomBar, event)
                                    warningSnackbar = null
                                }
                            })
                            m()
                        }
                    }
                })
                start()
            }
        }
    }

    fun fadeoutStop() {
        // Does nothing when no player fragment is tracked.
        musicFragment?.let {
            it.fadeoutStop()
        }
    }

    /**
     * タブバーを返す
     */
    val tabbar: LinearLayout?
        get() = binding?.tabbar

    /**
     * タブバーの高さを返す
     */
    val tabBarHeight: Float
        get() = (this.application as? YLApplication)?.let {
            (it.tabBar)?.getTabBarHeight()
        } ?: 0f

    val progressBar: ProgressBar?
        get() = binding?.progressBar


    val navigationBarAppBarLayout: AppBarLayout?
        get() = binding?.navigationBarAppBarLayout

    val navigationBarContentContainer: FrameLayout?
        get() = binding?.navigationBarContentContainer

    val trackScroller: YLLoopHScrollView?
        get() = binding?.trackScroller

    /**
     * Builds a content navigation bar inside parentContainer, which defaults to the binding's
     * container looked up at call time. Returns null when that container or navigationBar is null.
     */
    fun createContentNavigationBar(parentContainer: FrameLayout? = binding?.contentNavigationBarContainer,
                                   leftContentButton: RelativeLayout? = null,
                                   rightContentButton: RelativeLayout? = null) : NavigationBarBinding? {
        parentContainer?.let {
            return navigationBar?.createContentNavigationBar(
                    it,
                    leftContentButton,
                    rightContentButton,
                    navigationBarBinding)
        }
        return null
    }

    fun removeContentNavigationBar(contentNavigationBar : View? = null, subBar : View? = null, isInScrollMenu : Boolean = false) {
        // Does nothing once the activity is destroyed.
        if (isDestroyed) {
            return
        }

        // Inside a scroll menu the content alignment is left as it is. Otherwise the content goes
        // back below the app bar with the tab bar gap.
        if (!isInScrollMenu) {
            setContentAlignParentVertical(false, false)
        }
        contentNavigationBar?.let {
            binding?.contentNavigationBarContainer?.removeView(it)
        }
        navigationBarBinding?.navigationBarContainer?.let {
            it.visibility = View.VISIBLE
        }
        binding?.navigationBarContentContainer?.let {
            // The sub bar is removed, the navigation content container loses its offset and is
            // hidden, and the track scroller's offset is reset as well.
            it.removeView(subBar)
            it.translationY = 0f
            it.visibility = View.GONE
        }
        binding?.trackScroller?.let {
            it.translationY = 0f
        }

        setNavigationBarVisibility(View.VISIBLE)
    }

    /**
     * 指定したURLがナビゲーションバー右ボタンのリンクと同じかを返す
     */
    fun isNavigationBarButtonLink(linkUrl: String): Boolean {
        // Compares only scheme, host and path, so links that differ only in query, fragment or
        // port count as the same. Returns false when there is no JSON or no right button entry.
        tabbarJSON?.getFirstRightButtonEntry()?.let { entry ->
            val linkUri = Uri.parse(linkUrl)
            val entryLinkUri = Uri.parse(entry.urlLink)
            return linkUri.scheme == entryLinkUri.scheme &&
                    linkUri.host == entryLinkUri.host &&
                    linkUri.path == entryLinkUri.path
        }
        return false
    }

    fun isTabBarShown(): Boolean {
        // isShown is true only while the tab bar and all its ancestors are visible and attached.
        // It is false before setupMainScreen has run.
        return binding?.tabbar?.isShown ?: false
    }

    companion object {

        /**
         * ログ用タグ
         */
        private var TAG: String = YLMainActivity::class.java.simpleName
    }

    /**
     * Keeps the content FrameLayout below any AppBarLayout sibling in the CoordinatorLayout.
     */
    class YLContentsBehavior : CoordinatorLayout.Behavior<FrameLayout> {
        constructor() : super()
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        override fun layoutDependsOn(
            parent: CoordinatorLayout,
            child: FrameLayout,
            dependency: View
        ): Boolean {
            return dependency is AppBarLayout
        }

        override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: FrameLayout,
            dependency: View
        ): Boolean {
            (child.layoutParams as? ViewGroup.MarginLayoutParams)?.let { x ->
                x.topMargin = dependency.bottom
                // The top margin follows the app bar's bottom on every change: an app bar ending
                // at 168 px gives a 168 px margin. Returning true tells the parent that the child
                // changed.
                child.layoutParams = x
            }
            return true
        }
    }

    /**
     * Moves the tab bar opposite to the app bar's vertical movement and moves the content's bottom
     * edge to match.
     */
    class YLTabBarBehavior : CoordinatorLayout.Behavior<LinearLayout> {

        companion object
        /**
         * -1 marks "not yet captured". The app bar's first reported top becomes the reference for
         * this behavior instance.
         */
        private var initialTop = -1

        constructor() : super()
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        override fun layoutDependsOn(
            parent: CoordinatorLayout,
            child: LinearLayout,
            dependency: View
        ): Boolean {
            return dependency is AppBarLayout
        }

        override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: LinearLayout,
            dependency: View
        ): Boolean {
            if (initialTop == -1) {
                initialTop = dependency.top
            }
            // The offset is how far the app bar has moved up from its first top. A first top of 0
            // and a current top of -56 give 56, which pushes the tab bar 56 px down.
            val translation = (-dependency.top + initialTop).toFloat()
            child.translationY = translation
            parent.findViewById<FrameLayout>(R.id.content)?.let {
                // The content's bottom is set to the tab bar's shifted top, so the content grows
                // into the space the tab bar leaves.
                it.bottom = child.top + translation.toInt()
            }
            return true
        }
    }
}
