/*
 * Builds a notification history list screen. Observed notification items become list cells with
 * view visibility flags, are filtered by tags taken from tabUrl, and are exposed as LiveData whose
 * cells call back into this view model. Reloading the layout runs the imported reloadLayout
 * extension in a lazily created main-thread scope, and results reach the screen through
 * mutableState and title. Cell events go to the optional Callback, and opening a notification
 * first marks it read on the default dispatcher. The tag filter reads tags on each emission, so
 * changing tabUrl only affects later emissions.
 */
package li.yapp.sdk.features.notification.presentation.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.di.DefaultDispatcher
import li.yapp.sdk.di.MainDispatcher
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.entity.NotificationScreenLayout
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.features.notification.presentation.entity.YLNotificationCell
import li.yapp.sdk.model.gson.YLLink
import java.util.Date
import li.yapp.sdk.features.notification.presentation.viewmodel.reloadData as reloadLayout

@Suppress("NAME_SHADOWING")
@Instrumented
class YLNotificationViewModel(
    private val useCase: NotificationHistoryScreenLayoutUseCase,
    notificationHistoryUseCase: NotificationHistoryUseCase,
    private val readNotificationUseCase: ReadNotificationUseCase,
    applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    private val application: Application,
    @MainDispatcher internal val mainDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : ViewModel(), YLNotificationCell.YLNotificationViewModelCallback {

    /**
     * Host-side receiver for navigation and tracking. Every call goes through callback?, so while
     * no callback is set these events are silently dropped.
     */
    interface Callback {
        fun showNetworkWarning()
        fun redirect(link: YLLink)
        fun sendScreen_WWV7m9w(screenId: String, screenTitle: String)

        /** 通知詳細トラッキング */
        fun sendEventForNotificationDetail(summary: String?, date: Date)

        /** 通知開封トラッキング */
        fun sendEventForNotificationOpen(summary: String, date: Date)
    }

    var callback: Callback? = null
    var tabUrl: String = ""
        set(href) {
            field = href
            val regex = "(tags\\[]+)=([^&]*)".toRegex()
            regex.findAll(href).map { matchResult ->
                val searchParamKey = matchResult.groupValues.getOrNull(1) ?: ""
                val searchParamValue = matchResult.groupValues.getOrNull(2) ?: ""
                if (searchParamKey.isNotEmpty() && searchParamValue.isNotEmpty()) {
                    searchParamValue
                } else {
                    null
                }
            }.filterNotNull().toList().let {
                tags = it
            }
        }
    /**
     * Backing field for scope. It is nulled in onCleared, so a later access creates a fresh scope.
     */
    private var _scope: CoroutineScope? = null
    private var tags: List<String> = emptyList()
    /**
     * Internal so code outside the class in this module can publish reload results. It starts as
     * Loading.
     */
    internal val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = mutableState
    /**
     * Exposes the private constructor use case within the module.
     */
    internal val screenLayoutUseCase: NotificationHistoryScreenLayoutUseCase get() = useCase
    private val mutableTitle = MutableStateFlow<String?>(null)

    /** The name of the tab the screen sits in, once a layout has been read. */
    val title: StateFlow<String?> = mutableTitle
    /**
     * Pipeline: observe, then mapCells, then tagFilter, then collected on defaultDispatcher as
     * LiveData. The final map runs on the main thread.
     */
    val cells =
        notificationHistoryUseCase.observe()
            .mapCells()
            .tagFilter()
            .asLiveData(defaultDispatcher)
            .map { cells ->
                // Attach this view model to the cells once they reach the main thread
                cells.onEach { it.viewModel = this }
            }
    /**
     * A plain Flow of the list title color from the design settings, not LiveData.
     */
    val emptyMessageColor = applicationDesignSettingsUseCase.observe().titleColor()

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started through scope, including pending read-and-track jobs.
        scope.cancel()
        _scope = null
    }

    override fun redirect(link: YLLink) {
        LogInstrumentation.v(TAG, "[redirect] link=$link")
        callback?.redirect(link)
    }

    fun reloadData() {
        LogInstrumentation.v(TAG, "[reloadData]")
        // Runs on Dispatchers.Main.immediate, so the reload starts without an extra dispatch when
        // called from the main thread.
        scope.launch {
            reloadLayout()
        }
    }

    /** Shows what the layout tells about the screen around the list (the tab's name). */
    internal fun applyLayout(layout: NotificationScreenLayout) {
        mutableTitle.value = layout.tabName
    }

    override fun sendEventForNotificationDetail(summary: String?, date: Date) {
        LogInstrumentation.v(TAG, "[sendEventForNotificationDetail] summary=${summary}, date=${date}")
        callback?.sendEventForNotificationDetail(summary, date)
    }

    override fun sendEventForNotificationOpen(item: NotificationItem, date: Date) {
        LogInstrumentation.v(TAG, "[sendEventForNotificationOpen] item=${item}, date=${date}")
        // The item is marked read before the open event is tracked, and the callback runs back on
        // mainDispatcher. If read throws, the callback is not reached.
        scope.launch(defaultDispatcher) {
            readNotificationUseCase.read(item)
            withContext(mainDispatcher) {
                callback?.sendEventForNotificationOpen(item.title, date)
            }
        }
    }

    override fun startActivityWithActionView(uri: Uri) {
        LogInstrumentation.v(TAG, "[startActivityWithActionView] uri=${uri}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Does nothing if there is no application or current activity.
        BaseApplication.getApplication()?.currentActivity()?.startActivity(intent)
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in the scope.
     */
    private val scope: CoroutineScope
        get() = _scope
            ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
                _scope = it
            }

    /**
     * Each empty field hides its view. For example, an item with title "" and a non-empty body
     * gets titleVisibility GONE and bodyVisibility VISIBLE.
     */
    private fun Flow<List<NotificationItem>>.mapCells(): Flow<List<YLNotificationCell>> {
        return map { item ->
            item.map { item ->
                YLNotificationCell(
                    item = item,
                    titleVisibility = if (item.title.isEmpty()) View.GONE else View.VISIBLE,
                    bodyVisibility = if (item.body.isEmpty()) View.GONE else View.VISIBLE,
                    imageVisibility = if (item.imageUrl.isEmpty()) View.GONE else View.VISIBLE
                )
            }
        }
    }

    /**
     * A cell is kept if any of its tags is among tags. With tags = ["news"], a cell tagged
     * ["sale","news"] stays and an untagged cell is dropped. An empty tag list keeps all cells.
     */
    private fun Flow<List<YLNotificationCell>>.tagFilter(): Flow<List<YLNotificationCell>> {
        return map { cells ->
            if (tags.isNotEmpty()) {
                cells.filter { cell ->
                    cell.item.tags.any { tags.contains(it) }
                }
            } else {
                cells
            }
        }
    }

    private fun Flow<ApplicationDesignSettings>.titleColor(): Flow<Int> {
        return map { it.list.titleColor }
    }

    /**
     * Success can still carry an optional errorType. Error always carries one.
     */
    sealed interface UiState {
        data object Loading : UiState

        data class Success(val errorType: ErrorType?) : UiState

        data class Error(val errorType: ErrorType) : UiState
    }

    companion object {
        internal val TAG = "YLNotificationViewModel"
    }
}
