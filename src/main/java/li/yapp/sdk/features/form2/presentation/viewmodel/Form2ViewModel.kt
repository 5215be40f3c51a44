/*
 * Holds the whole form session. load fetches the layout, fills in the values saved from the last
 * send and publishes it. The screen then moves through input pages, list, confirm, complete and
 * exit via moveNext, movePrev, edit, confirm, send and close, and each of these calls refresh to
 * recompute the previous button. Entered values live in the component objects themselves, which
 * updateText, updateDate and selectOption change, so edits do not re-emit the layout. Validation
 * checks the current page on moveNext and every input on confirm and send, and publishes messages
 * by key in errors; any edit clears its key's messages.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import android.app.Application
import android.webkit.CookieManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.LocationRepository
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.form2.data.Form2Repository
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator

/**
 * フォーム画面
 *
 * フォームを取得し、入力ページ (または一覧) で値を入れ、確認画面から送信して完了画面を出す。
 * 次のページへ進むときと送信する前に入力を検査し、前回送った値を次回の初期値にする。
 */
class Form2ViewModel internal constructor(
    application: Application,
    private val textValidator: InputTextComponentValidator,
    private val selectValidator: InputSelectComponentValidator,
    private val dateValidator: InputDateComponentValidator,
    private val repository: Form2Repository,
    private val autoCompleteRepository: WebFormAutoCompleteRepository,
    val locationRepository: LocationRepository,
    private val defaultManager: YLDefaultManager,
    private val cookieManager: CookieManager,
) : AndroidViewModel(application) {

    /**
     * What the fragment shows. Input keeps the screen it was opened from, so a page opened for
     * editing can lead back there.
     */
    sealed class Screen {
        data class List(val appearance: ListScreenAppearance) : Screen()

        /**
         * The input page [index]; [from] is the screen it was opened from (null at the start).
         */
        data class Input(
            val appearance: InputScreenAppearance,
            val index: Int,
            val from: Screen?,
        ) : Screen()

        /**
         * Uses the list appearance, just as the list screen does.
         */
        data class Confirm(val appearance: ListScreenAppearance) : Screen()

        data class Complete(
            val page: FormLayoutInfo.Page,
            val appearance: CompleteScreenAppearance,
        ) : Screen()

        /**
         * An empty nextScreenUrl makes the fragment go back.
         */
        data class Exit(val nextScreenUrl: String) : Screen()
    }

    /**
     * Loading moves from LayoutLoading to Inputting or LayoutLoadError; sending moves from
     * InputValueSending to InputValueSent or InputValueSendError.
     */
    sealed class State {
        data object LayoutLoading : State()
        data object LayoutLoadError : State()
        data object Inputting : State()
        data object InputValueSending : State()
        data class InputValueSendError(val errorType: ErrorType) : State()
        data object InputValueSent : State()
    }

    /**
     * The choice being edited in the bottom sheet.
     */
    data class BottomSheet(val target: SelectComponentInfo) {
        /**
         * Sent on bottomSheetAction when the sheet opens or closes.
         */
        sealed class Action {
            data object Expand : Action()
            data object Collapse : Action()
        }
    }

    sealed class ViewAction {
        data class ScanBarcode(
            val target: InputTextComponentInfo,
            val availableBarcodeTypes: Int,
        ) : ViewAction()
    }

    /**
     * The address the form was loaded from; saved values are stored and looked up under it, while
     * sending goes to the layout's sendUrl.
     */
    private var formUrl: String = ""

    private val _layoutInfo = MutableLiveData<FormLayoutInfo>()
    val layoutInfo: LiveData<FormLayoutInfo> = _layoutInfo

    /**
     * Starts as LayoutLoading even before load is called.
     */
    private val _state = MutableLiveData<State>(State.LayoutLoading)
    val state: LiveData<State> = _state

    /**
     * Public and mutable, because the fragment sets the first screen itself once the layout
     * arrives.
     */
    val screen = MutableLiveData<Screen>()

    private val _pages = MutableLiveData<kotlin.collections.List<FormLayoutInfo.Page>>()
    val pages: LiveData<kotlin.collections.List<FormLayoutInfo.Page>> = _pages

    /** Every input of the form, in order (the list and confirm screens show these). */
    var inputItems: kotlin.collections.List<InputComponentInfo> = emptyList()
        private set

    private val _prevButtonEnabled = MutableLiveData(false)
    val prevButtonEnabled: LiveData<Boolean> = _prevButtonEnabled

    /** Validation messages by input key; a key without messages is valid. */
    private val _errors = MutableLiveData<Map<String, kotlin.collections.List<String>>>(emptyMap())
    val errors: LiveData<Map<String, kotlin.collections.List<String>>> = _errors

    private val _bottomSheet = MutableLiveData<BottomSheet?>()
    val bottomSheet: LiveData<BottomSheet?> = _bottomSheet

    /**
     * Conflated, so only the latest action that has not been received yet is kept.
     */
    private val bottomSheetActionChannel = Channel<BottomSheet.Action>(Channel.CONFLATED)
    val bottomSheetAction: ReceiveChannel<BottomSheet.Action> = bottomSheetActionChannel

    /**
     * An action stays here until consumeViewAction clears it, so a collector that subscribes again
     * sees it again.
     */
    private val _viewAction = MutableStateFlow<ViewAction?>(null)
    val viewAction: StateFlow<ViewAction?> = _viewAction.asStateFlow()

    /**
     * Fetches the form; the values sent last time from this form are filled in.
     */
    fun load(url: String) {
        // Kept for send, which saves the values under the same address.
        formUrl = url
        _state.value = State.LayoutLoading
        viewModelScope.launch {
            repository.fetchLayout(url)
                .onSuccess { info ->
                    val saved = autoCompleteRepository.loadFields(url).associate { it.itemKey to it.value }
                    // Values are filled in before layoutInfo is published, so observers see them
                    // in the first emission.
                    fillSavedValues(info, saved)
                    inputItems = info.inputComponents
                    _pages.value = info.pages
                    _state.value = State.Inputting
                    _layoutInfo.value = info
                }
                .onFailure {
                    // The fragment's reloadData calls load again only in this state.
                    _state.value = State.LayoutLoadError
                }
        }
    }

    /**
     * Recomputes what depends on the current screen.
     */
    fun refresh() {
        // Shown on an input page after the first or opened from confirm, and always on confirm:
        // Input with index 0 and from null gives false, while index 2 gives true.
        _prevButtonEnabled.value = when (val current = screen.value) {
            is Screen.Input -> current.from is Screen.Confirm || current.index > 0
            is Screen.Confirm -> true
            else -> false
        }
    }

    fun updateText(target: InputTextComponentInfo, value: String) {
        // Writes into the component itself, which later validation and send read.
        target.value = value
        clearErrors(target.key)
    }

    fun updateDate(target: InputDateComponentInfo, value: String) {
        target.value = value
        clearErrors(target.key)
    }

    fun openBottomSheet(target: SelectComponentInfo) {
        // Read-only choices never open the sheet.
        if (target.readonly) return
        _bottomSheet.value = BottomSheet(target)
        // trySend on an open conflated channel succeeds and replaces an unreceived Collapse.
        bottomSheetActionChannel.trySend(BottomSheet.Action.Expand)
    }

    /**
     * A single choice closes the sheet; a multiple choice toggles the option and stays open.
     */
    fun selectOption(target: SelectComponentInfo, option: SelectComponentInfo.Option) {
        if (target.multipleSelection) {
            // Toggles the option: with [a] selected, picking b gives [a, b], and picking a again
            // from [a] gives [].
            target.selectedValues = if (option.value in target.selectedValues) {
                target.selectedValues - option.value
            } else {
                target.selectedValues + option.value
            }
        } else {
            // Picking b with [a] selected gives [b].
            target.selectedValues = listOf(option.value)
            closeBottomSheet()
        }
        // The change clears the key's messages until the next validation.
        clearErrors(target.key)
    }

    fun closeBottomSheet() {
        _bottomSheet.value = null
        bottomSheetActionChannel.trySend(BottomSheet.Action.Collapse)
    }

    fun onIconClick(target: InputTextComponentInfo) {
        val action = target.type.iconAction
        when (action) {
            is InputTextComponentInfo.Type.IconAction.BarcodeReader ->
                _viewAction.value = ViewAction.ScanBarcode(target, action.availableBarcodeTypes)
            is InputTextComponentInfo.Type.IconAction.ClearText -> updateText(target, "")
            else -> {}
        }
    }

    fun consumeViewAction() {
        // Called after the action is handled, so it is not acted on twice.
        _viewAction.value = null
    }

    /**
     * A read barcode goes into the field it was read for.
     */
    fun onBarcodeRead(targetKey: String, value: String) {
        // Only text fields are searched, and an unknown key does nothing.
        inputFields().filterIsInstance<InputTextComponentInfo>()
            .firstOrNull { it.key == targetKey }
            ?.let { updateText(it, value) }
    }

    /**
     * To the next input page, or to the confirm screen after the last one; stays when the page
     * has errors.
     */
    fun moveNext() {
        val info = _layoutInfo.value ?: return
        val current = screen.value as? Screen.Input ?: return
        // Does nothing without a layout, off an input page, or with an index outside the pages.
        val page = info.pages.getOrNull(current.index) ?: return
        // Only the current page's inputs are checked; validate publishes their messages.
        if (!validate(page.inputComponents)) return
        // A page opened from confirm goes straight back to confirm, and otherwise the last page
        // leads to confirm: with 3 pages, index 1 goes to Input 2 and index 2 goes to Confirm.
        screen.value = if (current.from is Screen.Confirm || current.index + 1 >= info.pages.size) {
            Screen.Confirm(info.appearance.list)
        } else {
            // The new page records this one as from, which is not Confirm, so it keeps stepping
            // forward.
            Screen.Input(info.appearance.input, current.index + 1, current)
        }
        refresh()
    }

    fun movePrev() {
        val info = _layoutInfo.value ?: return
        screen.value = when (val current = screen.value) {
            is Screen.Input -> when {
                // Back from an edit returns to the exact screen it came from.
                current.from is Screen.Confirm -> current.from
                // Going back drops from, so the earlier page steps forward again instead of
                // returning to confirm.
                current.index > 0 -> Screen.Input(info.appearance.input, current.index - 1, null)
                else -> return
            }
            is Screen.Confirm -> if (info.appearance.showList) {
                Screen.List(info.appearance.list)
            } else {
                Screen.Input(info.appearance.input, info.pages.lastIndex.coerceAtLeast(0), null)
            }
            else -> return
        }
        refresh()
    }

    /**
     * From the list or confirm screen, edit the page that holds [target].
     */
    fun edit(target: InputComponentInfo) {
        val info = _layoutInfo.value ?: return
        // The page is found by equality with the target, and the first match wins.
        val index = info.pages.indexOfFirst { target in it.inputComponents }
        // An input that is on no page is ignored.
        if (index < 0) return
        // The current screen is stored as from; moveNext and movePrev go straight back to it only
        // when it is Confirm.
        screen.value = Screen.Input(info.appearance.input, index, screen.value)
        refresh()
    }

    fun confirm() {
        val info = _layoutInfo.value ?: return
        // Checks every input, on all pages, before confirming.
        if (!validate(info.inputComponents)) return
        screen.value = Screen.Confirm(info.appearance.list)
        refresh()
    }

    /**
     * Sends every value by key; on success the values are kept for next time and the complete
     * page shows.
     */
    fun send() {
        val info = _layoutInfo.value ?: return
        // Further calls are ignored while a send is running.
        if (_state.value == State.InputValueSending) return
        if (!validate(info.inputComponents)) return
        // Choices are joined with commas, so [a, c] gives "a,c", and fillSavedValues splits them
        // back the same way.
        val values = inputFields().associate { it.key to valueOf(it) }
        // Set before the coroutine starts, so a second call made right away already sees it.
        _state.value = State.InputValueSending
        viewModelScope.launch {
            repository.sendValues(info.sendUrl, values)
                .onSuccess {
                    // Values are saved only after a successful send, and only for remembered keys.
                    autoCompleteRepository.saveFields(
                        formUrl,
                        values.filter { (key, _) -> isRemembered(key) }.map { WebFormAutoCompleteField(it.key, it.value) },
                    )
                    _state.value = State.InputValueSent
                    screen.value = Screen.Complete(info.completePage, info.appearance.complete)
                    refresh()
                }
                .onFailure {
                    // The screen is left unchanged, so send can be tapped again.
                    _state.value = State.InputValueSendError(ErrorType.fromNetWorkError(it))
                }
        }
    }

    /**
     * Leaves the form: to its exit page if it has one, else back to where it was opened from.
     */
    fun close() {
        // With no layout the exit URL is empty, and the fragment goes back.
        screen.value = Screen.Exit(_layoutInfo.value?.exitUrl.orEmpty())
    }

    /**
     * Empty until the layout has loaded.
     */
    private fun inputFields(): kotlin.collections.List<InputComponentInfo> =
        _layoutInfo.value?.inputFields.orEmpty()

    /** Passwords are never kept for the next time. */
    private fun isRemembered(key: String): Boolean =
        inputFields().firstOrNull { it.key == key }
            ?.let { !(it is InputTextComponentInfo && it.type is InputTextComponentInfo.Type.Password) }
            ?: false

    /**
     * The value sent for each field; any other kind of field sends an empty string.
     */
    private fun valueOf(field: InputComponentInfo): String = when (field) {
        is InputTextComponentInfo -> field.value
        is InputDateComponentInfo -> field.value
        is SelectComponentInfo -> field.selectedValues.joinToString(",")
        else -> ""
    }

    private fun fillSavedValues(info: FormLayoutInfo, saved: Map<String, String>) {
        info.inputFields.forEach { field ->
            val value = saved[field.key] ?: return@forEach
            when (field) {
                is InputTextComponentInfo -> if (field.value.isEmpty()) field.value = value
                is InputDateComponentInfo -> if (field.value.isEmpty()) field.value = value
                is SelectComponentInfo -> if (field.selectedValues.isEmpty()) {
                    val values = field.options.map { it.value }
                    // Saved values that are no longer among the options are dropped: saved "a,x"
                    // with options a and b gives [a].
                    field.selectedValues = value.split(',').filter { it in values }
                }
                else -> {}
            }
        }
    }

    /**
     * Validates the given inputs (addresses and names in their parts) and publishes the messages;
     * true when none has an error.
     */
    private fun validate(components: kotlin.collections.List<InputComponentInfo>): Boolean {
        // Addresses and names are checked part by part, each under the part's own key.
        val fields = components.flatMap {
            when (it) {
                is InputAddressComponentInfo -> it.parts
                is InputNameComponentInfo -> it.parts
                else -> listOf(it)
            }
        }
        // Only keys with messages stay in found; when a key appears twice, the last result wins.
        val found = fields.associate { field ->
            field.key to when (field) {
                is InputTextComponentInfo -> textValidator.validate(field)
                is SelectComponentInfo -> selectValidator.validate(field)
                is InputDateComponentInfo -> dateValidator.validate(field)
                else -> emptyList()
            }
        }.filterValues { it.isNotEmpty() }
        // Messages for the checked keys are replaced and those for other keys are kept: {p1:[m],
        // q:[n]}, checked over p1 with no errors, gives {q:[n]}.
        _errors.value = (_errors.value.orEmpty() - fields.map { it.key }.toSet()) + found
        return found.isEmpty()
    }

    private fun clearErrors(key: String) {
        val current = _errors.value.orEmpty()
        // Publishes only when the key had messages, so observers are not woken for nothing.
        if (key in current) {
            _errors.value = current - key
        }
    }
}
