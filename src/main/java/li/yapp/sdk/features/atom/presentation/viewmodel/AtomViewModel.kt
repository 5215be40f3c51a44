package li.yapp.sdk.features.atom.presentation.viewmodel

import android.app.Activity
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Provider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.LocationManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * View model of an atom page: loads the page at [blockKey] (its url), maps it to the blueprint the
 * screen draws ([viewHierarchy]), tells the screen when only a cached page could be shown
 * ([networkWarning]), and hands the actions of tapped items to the screen ([actions]), which
 * runs them through [redirect]; the analytics event of a tap goes to the data hub.
 */
class AtomViewModel(
    val blockKey: String,
    private val savedStateHandle: SavedStateHandle,
    private val application: BaseApplication,
    private val router: Router,
    private val analyticsManager: AnalyticsManager,
    private val fetchPageUseCase: FetchPageUseCase,
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<*>>,
    locationManagerFactory: LocationManager.Factory,
) : ViewModel(), AtomInterface, DataSourceAccessor {

    /** Builds the view model of the page at the given url (the assisted argument). */
    interface Factory {
        fun create(blockKey: String): AtomViewModel
    }

    private val locationManager = locationManagerFactory.create()

    private val _viewHierarchy = MutableStateFlow<ViewBlueprint?>(null)

    /** The blueprint of the loaded page; null until the page is loaded. */
    val viewHierarchy: StateFlow<ViewBlueprint?> = _viewHierarchy.asStateFlow()

    private val _networkWarning = MutableStateFlow<ErrorType?>(null)

    /** The error to warn about (the page is missing or shown from the cache); null for none. */
    val networkWarning: StateFlow<ErrorType?> = _networkWarning.asStateFlow()

    private val _contentsFullHeight = MutableSharedFlow<Dp>(replay = 1)

    /** The height of the whole page contents, each time its space is measured again. */
    val contentsFullHeight: Flow<Dp> = _contentsFullHeight.asSharedFlow()

    private val _actions = MutableSharedFlow<Action>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** The actions of tapped items, for the screen to run. */
    val actions: SharedFlow<Action> = _actions.asSharedFlow()

    init {
        reloadContent()
    }

    override fun event(event: AtomInterface.Event) {
        when (event) {
            is AtomInterface.Event.Action -> sendAction(event.action)
            is AtomInterface.Event.Click -> sendAction(event.action, event.blueprint.eventAnalytics)
            is AtomInterface.Event.DidTapItem -> sendAction(event.action, event.blueprint.eventAnalytics)
            is AtomInterface.Event.ActionClickedEvent -> sendAction(event.action, event.blueprint.eventAnalytics)
            is AtomInterface.Event.LinkAction -> sendAction(event.action, event.eventAnalytics)
            is AtomInterface.Event.ActionButtonClickedEvent -> sendAction(event.button.action)
            is AtomInterface.Event.NoLoginImageClickedEvent -> sendAction(event.image.action)
            AtomInterface.Event.ReloadContent -> reloadContent()
        }
    }

    override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
        val fullHeight = contentsHeight +
            (margin.top + margin.bottom + padding.top + padding.bottom).composeDp
        _contentsFullHeight.tryEmit(fullHeight)
    }

    /**
     * The device location for the parameters "latitude" and "longitude" (the only run-time values
     * a data source can ask for); nothing is sent until the location is known.
     */
    override fun runtimeParameters(names: List<String>): Flow<List<Pair<String, String>>> {
        if (names.none { it == PARAMETER_LATITUDE || it == PARAMETER_LONGITUDE }) {
            return MutableStateFlow(emptyList())
        }
        if (locationManager.hasPermission()) {
            viewModelScope.launch { locationManager.requestLatestLocation() }
        }
        return locationManager.location.map { location ->
            if (location == null) return@map null
            names.mapNotNull { name ->
                when (name) {
                    PARAMETER_LATITUDE -> name to location.latitude.toString()
                    PARAMETER_LONGITUDE -> name to location.longitude.toString()
                    else -> null
                }
            }
        }.filterNotNull().distinctUntilChanged()
    }

    /** Runs [action] from [activity]; an action without a url does nothing. */
    suspend fun redirect(activity: Activity, action: Action) {
        if (!action.hasAction) return
        router.redirect(activity, action.url)
    }

    /** Hands [action] to the screen and sends the tap's [eventAnalytics] to the data hub, if any. */
    private fun sendAction(action: Action, eventAnalytics: EventAnalytics? = null) {
        if (action.hasAction) {
            _actions.tryEmit(action)
        }
        eventAnalytics?.let {
            viewModelScope.launch {
                AnalyticsManager.yappliDataHubProxy?.sendEventTracking(it.eventTargetId, it.eventName, it.url)
            }
        }
    }

    /** The analytics event of a tapped item or block (the blueprints the tap events carry). */
    private val ViewBlueprint.eventAnalytics: EventAnalytics?
        get() = when (this) {
            is CardItemAViewBlueprint -> eventAnalytics
            is CardItemBViewBlueprint -> eventAnalytics
            is CardItemCViewBlueprint -> eventAnalytics
            is HorizontalItemAViewBlueprint -> eventAnalytics
            is HorizontalItemBViewBlueprint -> eventAnalytics
            is VerticalItemDViewBlueprint -> eventAnalytics
            is VerticalItemEViewBlueprint -> eventAnalytics
            is VideoItemAViewBlueprint -> eventAnalytics
            is ButtonBlockViewBlueprint -> eventAnalytics
            is PointCardBlockViewBlueprint.Item.Barcode -> eventAnalytics
            is PointCardBlockViewBlueprint.Item.QRCode -> eventAnalytics
            else -> null
        }

    /** Loads the page again and draws it; a failure leaves the last page and warns. */
    fun reloadContent() {
        viewModelScope.launch {
            runCatching { fetchPageUseCase(blockKey) }
                .onSuccess { cacheable ->
                    val page = cacheable.get()
                    val mapper = mappers[page::class.java]?.get() as ViewBlueprintMapper?
                    if (mapper != null) {
                        _viewHierarchy.value = mapper.mapToBlueprint(page, this@AtomViewModel)
                    }
                    _networkWarning.value = if (cacheable.isCache) {
                        cacheable.exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                    } else {
                        null
                    }
                }
                .onFailure { _networkWarning.value = ErrorType.fromNetWorkError(it) }
        }
    }

    companion object {
        private const val PARAMETER_LATITUDE = "latitude"
        private const val PARAMETER_LONGITUDE = "longitude"
    }
}
