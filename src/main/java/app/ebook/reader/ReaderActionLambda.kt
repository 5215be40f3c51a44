/*
 * Bundles three untyped arguments and a case number into a no-argument function, so one class can
 * serve as many different callbacks and factories. invoke switches on the case number, casts p1,
 * p2 and p3 to the types that case expects and runs it: a slider page change, a health care source
 * toggle, a select bottom sheet, a design settings StateFlow, two scroll container states, link
 * actions for many item types, an incentive action, or a web view reload. Arguments are checked
 * only when invoked, so a mismatch between case number and argument types throws
 * ClassCastException then, not at construction.
 */
package app.ebook.reader

import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.core.data.ApplicationDesignSettingsMapFlow
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.LayoutJsonMapper
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.block.HealthCareBlockViewBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselPagerScrollState
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollContainerState
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.healthcare.data.HealthCareDummyDataSource
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

// 渡されたパラメータを、自動的に引数へ加える Lambda 式。
class ReaderActionLambda(
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val state: Int
) : Function0<Any?> {

    /**
     * Returns Unit for cases 0 and 22, the newly built object for cases 3 to 5, and whatever the
     * called method returns in the other cases.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {

        return when(state){
            // Case 0: p1 is the current page state, p2 the state sink and p3 the slider value; the
            // local state shadows the case number inside this branch.
            0 -> {
                val state = this.p1 as BookReaderPageState
                // Example: selectedPosition 4 with slider 4.6 rounds to 5, so a copy with position
                // 5 and caller SLIDER is emitted; slider 4.4 rounds to 4 and nothing is emitted or
                // changed.
                if (  state.selectedPosition != (p3 as MutableFloatState).floatValue.roundToInt() ) {
                    val newState = state.copy(
                        selectedPosition =  p3.floatValue.roundToInt(),
                        lastCaller = BookReaderCaller.SLIDER
                    )
                    (p2 as (BookReaderPageState) -> Unit).invoke(newState)
                    // The slider is snapped to the rounded new position so it matches the emitted
                    // state.
                    p3.floatValue = newState.selectedPosition.toFloat()
                }
                // The trailing Unit gives this branch a value, since an if without else cannot
                // serve as one.
                Unit
            }
            // Case 1: the builder's data source must be the dummy health care source, else the
            // cast throws; its source type is toggled and the atom screen is then asked to reload
            // its content.
            1 -> {
                val builder = p1 as HealthCareBlockViewBuilder
                val dataSource = builder.dataSource as HealthCareDummyDataSource
                // as binds tighter than +, so p2 is cast to String before it is appended to the
                // prefix.
                dataSource.toggleSourceType("BlockUI-" + p2 as String)
                (p3 as AtomInterface).event(AtomInterface.Event.ReloadContent)
            }
            // Case 2 opens the selection bottom sheet for an input select component using its view
            // model, selection settings and callback.
            2 -> {
                val component = p1 as InputSelectComponentItem
                val viewModel = component.viewModel
                // p2 and p3 are Ref.ObjectRef holders, so the lists are read from element at
                // invoke time and pick up any value assigned to the captured variables after this
                // lambda was built; the element casts to List<String> are unchecked.
                val stringSelectedItems = p2 as Ref.ObjectRef<*>
                val stringCandidates = p3 as Ref.ObjectRef<*>
                val selectInfo = component.selectInfo

                viewModel.showBottomSheet(
                    stringSelectedItems.element as List<String>,
                    stringCandidates.element as List<String>,
                    selectInfo.multipleSelection,
                    selectInfo.appearance.bottomSheet,
                    null,
                    component.callback
                )
            }
            // Case 3 builds a StateFlow from the observed layout source, mapped with the
            // repository and mapper.
            3 -> { // ApplicationDesignSettingsRepository
                val dsLayout = p1 as LayoutRemoteDataSource
                val mapper = p3 as LayoutJsonMapper

                val repo = p2 as ApplicationDesignSettingsRepository
                // The flow is shared in the repository's scope, starts as null, and keeps its
                // upstream running for 5000 ms after the last subscriber leaves before stopping
                // it.
                ApplicationDesignSettingsMapFlow(
                    source = dsLayout.observe(),
                    repository = repo,
                    mapper = mapper
                ).stateIn(
                    scope = repo.scope,
                    started = SharingStarted.WhileSubscribed(5000L),
                    initialValue = null
                )
            }
            // Cases 4 and 5 only construct and return scroll state objects from the pager or list
            // state, the shared container state and the nested-pager flag; nothing is called on
            // them here.
            4 -> {
                CarouselPagerScrollState(
                    pagerState = p1 as PagerState,
                    containerState = p2 as AtomScrollableContainerState,
                    isNestedForHorizontalPagerState = p3 as MutableState<Boolean>
                )
            }
            5 -> {
                HorizontalScrollContainerState(
                    containerState = p1 as AtomScrollableContainerState,
                    lazyListState = p2 as LazyListState,
                    isNestedForHorizontalPagerState = p3 as MutableState<Boolean>
                )
            }
            // Cases 6 to 21 all send a LinkAction with p2 as the action and tracking data taken
            // from p3; they differ only in the type p3 is cast to, so the case number must match
            // the item's blueprint type or the cast fails.
            6 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as PointCardBlockViewBlueprint.Item.Barcode).actionEventTracking
                    )
                )
            }
            7 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as PointCardBlockViewBlueprint.Item.QRCode).actionEventTracking
                    )
                )
            }
            8 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as CardItemAViewBlueprint).actionEventTracking
                    )
                )
            }
            9 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as CardItemBViewBlueprint).actionEventTracking
                    )
                )
            }
            10 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as CardItemCViewBlueprint).actionEventTracking
                    )
                )
            }
            11 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as HorizontalItemAViewBlueprint).actionEventTracking
                    )
                )
            }
            12 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as HorizontalItemBViewBlueprint).actionEventTracking
                    )
                )
            }
            13 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as HorizontalItemCViewBlueprint).actionEventTracking
                    )
                )
            }
            14 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as ImageItemAViewBlueprint).actionEventTracking
                    )
                )
            }
            15 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as TextItemAViewBlueprint).actionEventTracking
                    )
                )
            }
            16 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as VerticalItemAViewBlueprint).actionEventTracking
                    )
                )
            }
            17 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as VerticalItemBViewBlueprint).actionEventTracking
                    )
                )
            }
            18 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as VerticalItemCViewBlueprint).actionEventTracking
                    )
                )
            }
            19 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as VerticalItemDViewBlueprint).actionEventTracking
                    )
                )
            }
            20 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as VerticalItemEViewBlueprint).actionEventTracking
                    )
                )
            }
            // Case 21 reads the video item's eventTracking property instead of
            // actionEventTracking.
            21 -> {
                (p1 as AtomInterface).event(
                    AtomInterface.Event.LinkAction(
                        action = p2 as Action,
                        actionEventTracking = (p3 as VideoItemAViewBlueprint).eventTracking
                    )
                )
            }
            // Case 22 tolerates nulls: a null incentive, a null link or a null interface skips the
            // call, and p3 is cast to String only when the call is actually made.
            22 -> {
               (p1 as HealthData.Incentive?)?.link?.let { action ->
                    (p2 as HealthCareInterface?)?.incentiveAction(action, p3 as String)
               }
               // Unit makes this case return the same value whether or not the action ran. Any
               // state not matched above falls to the last branch, which hides the fragment's
               // error view and loads p3's URI string into the WebView.
               Unit
            }
            else -> {
                (p1 as YLCustomDetailFragment).hideErrorView()
                (p2 as WebView).loadUrl( (p3 as Uri).toString() )
            }
        }
    }
}
