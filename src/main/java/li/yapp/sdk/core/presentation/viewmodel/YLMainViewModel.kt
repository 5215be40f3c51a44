package li.yapp.sdk.core.presentation.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.data.MemberIdSyncRepository
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.domain.usecase.CheckUnsupportedDeviceUseCase
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase
import li.yapp.sdk.core.domain.usecase.SyncLayoutSettingsUseCase
import li.yapp.sdk.core.domain.usecase.YLMainUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.music.presentation.MusicPlayerState
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase

/**
 * View model of the main screen: the tab bar and navigation bar of the layout, the state of the
 * screen (loading, error, content) and the startup work (activation, layout sync, member id).
 */
class YLMainViewModel internal constructor(
    private val savedStateHandle: SavedStateHandle,
    application: BaseApplication,
    private val ylMainUseCase: YLMainUseCase,
    private val memberIdSyncRepository: MemberIdSyncRepository,
    private val navigationSettingsUseCase: GetNavigationSettingsUseCase,
    private val startupNotificationUseCase: StartupNotificationUseCase,
    private val syncLayoutSettingsUseCase: SyncLayoutSettingsUseCase,
    private val checkUnsupportedDeviceUseCase: CheckUnsupportedDeviceUseCase,
    private val activationManager: ActivationManager,
    private val router: Router,
    private val gson: Gson,
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "YLMainViewModel"
        private const val KEY_SELECTED_TAB_INDEX = "selected_tab_index"
    }

    sealed class UiState {
        data object Loading : UiState()

        data class Error(val type: ErrorType) : UiState()

        sealed class Content : UiState() {
            abstract val showSoftKeyboard: Boolean
            abstract val showMusicPlayerBar: Boolean

            /** 1 shows the whole tab bar, 0 hides it; in between it slides out. */
            abstract val tabBarVisibilityRatio: Float

            data class Main(
                override val showSoftKeyboard: Boolean = false,
                @JvmField val showBottomBar: Boolean = true,
                val isRefreshing: Boolean = false,
            ) : Content() {
                override val showMusicPlayerBar: Boolean get() = false
                override val tabBarVisibilityRatio: Float
                    get() = if (showBottomBar && !showSoftKeyboard) 1.0f else 0.0f
            }

            /** The music player is open; [progress] goes from 0 (bar) to 1 (full screen). */
            data class MusicPlayer(
                @JvmField val isVisible: Boolean,
                @JvmField val progress: Float,
                val isConnectedToMusicService: Boolean = false,
                override val showSoftKeyboard: Boolean = false,
            ) : Content() {
                override val showMusicPlayerBar: Boolean get() = isVisible
                override val tabBarVisibilityRatio: Float
                    get() = if (isVisible) 1.0f - progress else 0.0f
            }
        }
    }

    private val baseState = MutableStateFlow<UiState>(UiState.Loading)
    private val isRefreshing = MutableStateFlow(false)

    val uiState: StateFlow<UiState> = combine(baseState, isRefreshing, uiStateFlagUpdater)
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    val tabBarItems: StateFlow<List<NavigationItem>> = navigationSettingsUseCase.getTabBarItems()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val navigationBarLeftButtons: StateFlow<List<NavigationItem>> =
        navigationSettingsUseCase.getNavigationBarLeftButtons()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val navigationBarRightButtons: StateFlow<List<NavigationItem>> =
        navigationSettingsUseCase.getNavigationBarRightButtons()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val mutableNavigationBarTitle = MutableStateFlow("")
    val navigationBarTitle: StateFlow<String> = mutableNavigationBarTitle.asStateFlow()

    private val mutableTabBarSelectionIsHome = MutableStateFlow(selectedTabIndex == 0)
    val tabBarSelectionIsHome: StateFlow<Boolean> = mutableTabBarSelectionIsHome.asStateFlow()

    /** The selected tab, kept across process death. */
    var selectedTabIndex: Int
        get() = savedStateHandle[KEY_SELECTED_TAB_INDEX] ?: 0
        private set(value) {
            savedStateHandle[KEY_SELECTED_TAB_INDEX] = value
        }

    init {
        // The content is shown as soon as the layout has tabs; until then the screen loads.
        viewModelScope.launch {
            tabBarItems.collect { items ->
                if (items.isNotEmpty() && baseState.value !is UiState.Content) {
                    baseState.value = UiState.Content.Main()
                }
            }
        }
    }

    /**
     * The notification the app was started from (the id a tapped push carried), marked read;
     * null when there is none or the history can't be read.
     */
    suspend fun retrieveStartupNotification(notificationId: String?): NotificationItem? =
        startupNotificationUseCase.retrieve(notificationId).getOrNull()

    /**
     * Activates with the stored code and brings the layout up to date. Returns false when the
     * activation fails; with no layout to show, the screen then shows the error.
     */
    suspend fun activate(): Boolean {
        isRefreshing.value = true
        try {
            if (!activationManager.activate(activationManager.getActivationCode())) {
                showErrorWithoutContent(ErrorType.NetworkError)
                return false
            }
            syncLayoutSettingsUseCase.execute().onFailure { error ->
                LogInstrumentation.e(TAG, "[activate] layout sync failed", error)
                showErrorWithoutContent(ErrorType.ServerError)
            }
            if (checkUnsupportedDeviceUseCase.isUnsupportedDevice()) {
                LogInstrumentation.w(TAG, "[activate] the layout does not support this device")
                // Only the first tab (its page tells the device is not supported) shows: no tab bar.
                baseState.value = UiState.Content.Main(showBottomBar = false)
            }
            memberIdSyncRepository.updateMemberId()
            return true
        } finally {
            isRefreshing.value = false
        }
    }

    /** Carries the favourites kept on the device over to the server; a failure is only logged. */
    @SuppressLint("CheckResult")
    fun changeOverFavorite() {
        ylMainUseCase.changeOverFavorite()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { },
                { error ->
                    LogInstrumentation.e(TAG, "[changeOverFavorite][error] error.message=${error.message}", error)
                }
            )
    }

    /**
     * Hands the coupons opened or used on the device over to the server, then deletes from the
     * device those the server took.
     */
    @SuppressLint("CheckResult")
    fun shareCoupon() {
        ylMainUseCase.shareCouponData()
            .retry(5)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { idList ->
                    LogInstrumentation.d(TAG, "[shareCoupon][success] idList=$idList")
                    if (idList.isNotEmpty()) {
                        ylMainUseCase
                            .deletesLocalCoupon(idList)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                { },
                                { error ->
                                    LogInstrumentation.e(TAG, "[shareCoupon][deletesLocalCoupon][error] error.message=${error.message}", error)
                                }
                            )
                    }
                },
                { error ->
                    LogInstrumentation.e(TAG, "[shareCoupon][error] error.message=${error.message}", error)
                }
            )
    }

    private fun showErrorWithoutContent(type: ErrorType) {
        if (baseState.value !is UiState.Content) {
            baseState.value = UiState.Error(type)
        }
    }

    /** Retries after an error: back to loading, then a new activation. */
    fun retry() {
        baseState.value = UiState.Loading
        viewModelScope.launch {
            if (activate() && tabBarItems.value.isNotEmpty() && baseState.value !is UiState.Content) {
                baseState.value = UiState.Content.Main()
            }
        }
    }

    fun onTabSelected(index: Int) {
        selectedTabIndex = index
        mutableTabBarSelectionIsHome.value = index == 0
    }

    fun updateNavigationBarTitle(title: String) {
        mutableNavigationBarTitle.value = title
    }

    /** The soft keyboard hides the tab bar while it is open. */
    fun updateSoftKeyboardVisibility(isVisible: Boolean) {
        baseState.value = when (val state = baseState.value) {
            is UiState.Content.Main -> state.copy(showSoftKeyboard = isVisible)
            is UiState.Content.MusicPlayer -> state.copy(showSoftKeyboard = isVisible)
            else -> state
        }
    }

    /**
     * The music player's state: shown (full screen, or as the bar over the tab bar) makes the
     * content a music player state, deleted goes back to the main content. Loading and error
     * states stay.
     */
    fun updateMusicPlayerState(state: MusicPlayerState) {
        val current = baseState.value as? UiState.Content ?: return
        baseState.value = when (state) {
            is MusicPlayerState.FullScreen -> UiState.Content.MusicPlayer(
                isVisible = true,
                progress = state.transitionProgress,
                showSoftKeyboard = current.showSoftKeyboard,
            )
            MusicPlayerState.Minimized -> UiState.Content.MusicPlayer(
                isVisible = true,
                progress = 0.0f,
                showSoftKeyboard = current.showSoftKeyboard,
            )
            MusicPlayerState.Deleted -> UiState.Content.Main(showSoftKeyboard = current.showSoftKeyboard)
        }
    }

    fun onNavigationBarButtonClick(activity: Activity, item: NavigationItem) {
        viewModelScope.launch {
            router.redirect(
                activity,
                item.destination.url,
                mimeType = item.destination.mimeType,
                title = item.title,
            )
        }
    }

    /** Opens the link the app was started with; [srcLink] is the link as it came in. */
    suspend fun executeDeepLink(activity: Activity, dstLink: Uri, srcLink: String): Router.RedirectResult {
        LogInstrumentation.d(TAG, "[executeDeepLink] src=$srcLink dst=$dstLink")
        return router.redirect(activity, dstLink)
    }
}
