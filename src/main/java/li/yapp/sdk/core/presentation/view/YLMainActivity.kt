package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import app.di.factory.AppComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.PermissionRepository
import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.observableBackPressedDispatcher
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBar
import li.yapp.sdk.core.presentation.view.composable.tabbar.TabBar
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel
import li.yapp.sdk.databinding.ActivityMainBinding
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.auth.data.YLAuthRepository
import li.yapp.sdk.features.music.presentation.MusicPlayerState
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.features.notification.presentation.util.NotificationDialogRequestReceiver
import li.yapp.sdk.features.notification.presentation.util.NotificationPermissionChecker
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.support.YLTangerine
import androidx.core.content.IntentCompat
import javax.inject.Inject

/**
 * The main screen: the tabs of the layout, each hosting its screens in the content container, the
 * navigation bar above them, and the startup checks (sign-in, activation, Play services). A link
 * the app was opened with is opened once the screen is up.
 */
@AndroidEntryPoint
class YLMainActivity : Hilt_YLMainActivity() {

    companion object {
        private const val TAG = "YLMainActivity"
        private const val KEY_DEEP_LINK_HANDLED = "deep_link_handled"
        private const val EXTRA_NOTIFICATION_ITEM = "notificationItem"
        private const val EXTRA_FCM_ID = "fcmId"
    }

    val viewModel: YLMainViewModel by viewModels()

    lateinit var binding: ActivityMainBinding

    @JvmField
    var tabBar: YLTabBar? = null

    /** The snackbar that tells the tab bar could not be loaded; null while none is shown. */
    @JvmField
    var tabBarInfoFailureSnackBar: Snackbar? = null

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    /** Links the signed-in member's e-mail to this device (SendEmailCoroutine). */
    internal val authRepository: YLAuthRepository by lazy {
        @Suppress("UNCHECKED_CAST")
        ((application as GeneratedComponentManager<Any>).generatedComponent() as AppComponent)
            .authRepositoryProvider.get() as YLAuthRepository
    }

    /** Asks for the notification and geo-push permissions at start (YLMainPermissionSetup). */
    internal val notificationPermissionChecker: NotificationPermissionChecker by lazy {
        ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .provider70.get() as NotificationPermissionChecker
    }

    /** The permissions the introduction's pages asked for already; the start does not ask again. */
    private val permissionRepository: PermissionRepository by lazy {
        PermissionRepository(((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .permissionDataStoreDataSourceProvider.get() as PermissionDataStoreDataSource)
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var notificationHistoryUseCase: NotificationHistoryUseCase

    @Inject
    lateinit var readNotificationUseCase: ReadNotificationUseCase

    private var deepLinkHandled = false

    /** The container that the music player (MusicPlayerManager) shows in, over the content. */
    val musicPlayerContainerView: FragmentContainerView by lazy { binding.musicPlayerContainer }

    /** The beacon SDK's module, loaded by name; the base class (which does nothing) when absent. */
    internal val tangerineModule: YLTangerine by lazy { YLTangerine.createInstance() }

    /** Asks for the runtime permissions the modules need; made in onCreate, as it registers a launcher. */
    lateinit var permissionManager: PermissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deepLinkHandled = savedInstanceState?.getBoolean(KEY_DEEP_LINK_HANDLED) ?: false
        permissionManager = PermissionManager(this, lifecycle)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tabBar = YLTabBar(this)
        // Pushes and geo pushes that arrive while this screen is in front open in a dialog.
        NotificationDialogRequestReceiver(notificationHistoryUseCase, readNotificationUseCase) { item ->
            YLNotificationDialogFragment.show(supportFragmentManager, item)
        }.register(this)

        binding.composeContents.setContent {
            YappliTheme {
                MainContentComposable()
            }
        }
        binding.tabbar.setContent {
            YappliTheme {
                TabBarComposable()
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
        // A pushed screen enables this callback, whose state the navigation bar shows as its back arrow:
        // one on this activity's back stack or on the shown tab's own, which Back leaves first (onBack).
        val pushedScreenCallback = observableBackPressedDispatcher.createCallback(false) { onBack() }
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                val content = supportFragmentManager.findFragmentById(R.id.content) as? YLRootFragment
                pushedScreenCallback.isEnabled = supportFragmentManager.backStackEntryCount > 0 ||
                    (content?.childFragmentManager?.backStackEntryCount ?: 0) > 0
            }
        }, true)

        val tabBarHeight = resources.getDimensionPixelSize(R.dimen.tabbar_height)
        val musicPlayerBarHeight = resources.getDimensionPixelSize(R.dimen.music_player_bar_height)
        lifecycleScope.launch {
            RepeatOnStartedCoroutine(tabBarHeight, musicPlayerBarHeight)
        }
        lifecycleScope.launch {
            viewModel.tabBarItems.collect { items ->
                if (items.isNotEmpty()) {
                    hideTabBarInfoFailureSnackBar()
                }
                tabBar?.setItems(items)
            }
        }
        lifecycleScope.launch {
            checkStartup()
        }
        lifecycleScope.launch {
            showNotificationDialogIfNeed()
        }
        // A signed-in member's e-mail is linked to this device on the server again.
        lifecycleScope.launch {
            SendEmailCoroutine()
        }
        // Both calls run on every creation, so each must tolerate repeated runs.
        viewModel.changeOverFavorite()
        viewModel.shareCoupon()
    }

    override fun onResume() {
        super.onResume()
        // A review request that waits (a trigger of the review setting fired meanwhile) shows now.
        lifecycleScope.launch {
            reviewDialogManager().showReviewDialogIfNeed(this@YLMainActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The beacon SDK stops with the main screen.
        tangerineModule.release(application)
    }

    private fun reviewDialogManager() = (application as BaseApplication).reviewDialogManager

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_DEEP_LINK_HANDLED, deepLinkHandled)
    }

    /** Signed-out users start over; otherwise the app activates, then opens its launch link. */
    private suspend fun checkStartup() {
        if (!authenticationManager.isSignedIn()) {
            YLRouter.restartApp(this)
            return
        }
        if (viewModel.activate()) {
            openLaunchLink()
            // The notification, geo-push, beacon SDK and Braze permissions, less those the introduction asked for.
            lifecycleScope.launch {
                YLMainPermissionSetup(this@YLMainActivity, permissionRepository.displayedAtIntroPermissions(), false)
            }
            reviewDialogManager().syncSetting()
            reviewDialogManager().showReviewDialogIfNeed(this)
        } else if (viewModel.tabBarItems.value.isEmpty()) {
            showTabBarInfoFailureSnackBar()
        }
        checkPlayService()
    }

    /**
     * A tap on a notification starts the app with it: a geo push carries the notification itself,
     * a push its id, which is looked up in the synced history. Shown once per launch intent.
     */
    private suspend fun showNotificationDialogIfNeed() {
        val json = intent.getStringExtra(EXTRA_NOTIFICATION_ITEM)
        val fcmId = IntentCompat.getParcelableExtra(intent, EXTRA_FCM_ID, FcmId::class.java)
        intent.removeExtra(EXTRA_NOTIFICATION_ITEM)
        intent.removeExtra(EXTRA_FCM_ID)
        val item = if (json != null) {
            YLGsonUtil.gson().fromJson(json, NotificationItem::class.java)
        } else {
            viewModel.retrieveStartupNotification(fcmId?.value)
        } ?: return
        YLNotificationDialogFragment.show(supportFragmentManager, item)
    }

    private suspend fun openLaunchLink() {
        val link = intent.data ?: return
        if (deepLinkHandled) return
        deepLinkHandled = true
        val result = viewModel.executeDeepLink(this, link, link.toString())
        if (result is Router.RedirectResult.Error) {
            makeSnackbar(binding.root, result.errorMessage.get(this), Snackbar.LENGTH_LONG).show()
        }
    }

    /** Play services back push and maps; a problem the user can fix gets Google's dialog. */
    private fun checkPlayService() {
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS && availability.isUserResolvableError(result)) {
            availability.getErrorDialog(this, result, 0)?.show()
        }
    }

    private fun showTabBarInfoFailureSnackBar() {
        hideTabBarInfoFailureSnackBar()
        tabBarInfoFailureSnackBar = makeSnackbar(
            binding.root,
            getString(R.string.offline_error_message),
            Snackbar.LENGTH_INDEFINITE,
        ).also { it.show() }
    }

    private fun hideTabBarInfoFailureSnackBar() {
        tabBarInfoFailureSnackBar?.dismiss()
        tabBarInfoFailureSnackBar = null
    }

    /** The title of the shown screen goes to the navigation bar. */
    override fun setNavigationTitle(title: String) {
        super.setNavigationTitle(title)
        viewModel.updateNavigationBarTitle(title)
    }

    /** The music player opened, changed its size or closed: the screen's state follows it. */
    fun onMusicPlayerStateChanged(state: MusicPlayerState) {
        viewModel.updateMusicPlayerState(state)
    }

    /** Whether the navigation bar is drawn; the old screens hide it while they show their own header. */
    private val navigationBarVisible = mutableStateOf(true)

    /** The tab bar's view, which the old screens fade and move. */
    val tabbar: View get() = binding.tabbar

    /** The layer of the navigation bar, which the old screens fade. */
    val navigationBarAppBarLayout: View get() = binding.composeContents

    /** Shows or hides ([View.GONE]) the tab bar. */
    fun setTabBarVisibility(visibility: Int) {
        binding.tabbar.visibility = visibility
    }

    /** Shows or hides ([View.GONE]) the navigation bar; the content starts where it ends. */
    fun setNavigationBarVisibility(visibility: Int) {
        navigationBarVisible.value = visibility == View.VISIBLE
    }

    /** The navigation bar's height as last laid out: the content's top margin when not aligned to the top. */
    private var navigationBarHeight = 0

    /**
     * Lets the content reach the top ([alignTop]) and the bottom ([alignBottom]) of the screen; not
     * aligned, it starts again below the navigation bar and ends above the visible tab bar and
     * player bar (as the UI state sets it).
     */
    fun setContentAlignParentVertical(alignTop: Boolean, alignBottom: Boolean) {
        val state = viewModel.uiState.value as? YLMainViewModel.UiState.Content
        binding.mainContentContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (alignTop) 0 else navigationBarHeight
            if (alignBottom) bottomMargin = 0
            else if (state != null) bottomMargin = (if (state.showMusicPlayerBar) resources.getDimensionPixelSize(R.dimen.music_player_bar_height) else 0) +
                (resources.getDimensionPixelSize(R.dimen.tabbar_height) * state.tabBarVisibilityRatio).toInt()
        }
    }

    /**
     * Takes a screen's own [navigationBar] out of its [contentView] (when given) and, unless the
     * screen sits in a scroll menu ([inScrollMenu]), shows the app's navigation bar again and puts the
     * content back between the bars.
     */
    fun removeContentNavigationBar(contentView: ViewGroup?, navigationBar: View?, inScrollMenu: Boolean) {
        if (contentView != null && navigationBar != null) contentView.removeView(navigationBar)
        if (!inScrollMenu) {
            setNavigationBarVisibility(View.VISIBLE)
            setContentAlignParentVertical(false, false)
        }
    }

    /** Whether the tab bar takes room at the bottom of the screen. */
    fun isTabBarShown(): Boolean {
        val state = viewModel.uiState.value as? YLMainViewModel.UiState.Content ?: return false
        return (tabBar?.getTabBarHeight() ?: 0) > 0 && state.tabBarVisibilityRatio > 0.0f
    }

    /**
     * Back goes first through the screen in the content container (its own back stack), then
     * through this activity's back stack; with both empty the app goes to the background.
     */
    private fun onBack() {
        val content = supportFragmentManager.findFragmentById(R.id.content)
        if ((content as? FragmentContainerFragment)?.popFirstBackStack() == true) {
            return
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        moveTaskToBack(true)
    }

    @Composable
    internal fun MainActivityTopBarComposable() {
        val title by viewModel.navigationBarTitle.collectAsState()
        val leftButtons by viewModel.navigationBarLeftButtons.collectAsState()
        val rightButtons by viewModel.navigationBarRightButtons.collectAsState()
        val selectionIsHome by viewModel.tabBarSelectionIsHome.collectAsState()
        val hasEnabledCallbacks by observableBackPressedDispatcher.hasEnabledCallbacks.collectAsState()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                // The screens of the content container start below the navigation bar.
                .onSizeChanged { size ->
                    navigationBarHeight = size.height
                    binding.mainContentContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = size.height
                    }
                },
        ) {
            if (navigationBarVisible.value) NavigationBar(
                title = title,
                leftButtons = leftButtons,
                rightButtons = rightButtons,
                hasBackButton = !selectionIsHome || supportFragmentManager.backStackEntryCount > 0,
                hasMenu = hasEnabledCallbacks,
                onButtonClick = { item -> viewModel.onNavigationBarButtonClick(this@YLMainActivity, item) },
                onBackButtonClick = { onBackPressedDispatcher.onBackPressed() },
            )
        }
    }

    /** Keeps the room of the visible part of the tab bar, which is drawn over the content. */
    @Composable
    internal fun MainActivityBottomBarComposable() {
        val state = viewModel.uiState.collectAsState().value as? YLMainViewModel.UiState.Content
        val ratio = state?.tabBarVisibilityRatio ?: 0.0f
        val height = if ((tabBar?.getTabBarHeight() ?: 0) > 0) dimensionResource(R.dimen.tabbar_height) * ratio else 0.dp
        Spacer(modifier = Modifier.fillMaxWidth().height(height))
    }

    /** The screens themselves live in the content container view above this layer. */
    @Composable
    internal fun MainActivityContentComposable(modifier: Modifier) {
        Box(modifier = modifier.fillMaxSize())
    }

    @Composable
    private fun TabBarComposable() {
        val state = viewModel.uiState.collectAsState().value as? YLMainViewModel.UiState.Content ?: return
        val items by viewModel.tabBarItems.collectAsState()
        if (state.tabBarVisibilityRatio <= 0.0f || items.size < 2) return
        val tabBar = tabBar ?: return
        TabBar(
            items = items,
            selectedIndex = tabBar.currentTabIndex.intValue.coerceAtLeast(0),
            onSelectTab = { item ->
                val index = items.indexOf(item)
                if (index >= 0) {
                    tabBar.selectFragment(index)
                    viewModel.onTabSelected(index)
                }
            },
        )
    }
}
