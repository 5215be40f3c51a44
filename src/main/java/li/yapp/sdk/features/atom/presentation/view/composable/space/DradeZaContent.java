/*
 * Composes a vertically scrolling list from the values captured at construction, acting as the
 * two-argument composable lambda that receives the composer and the changed flags. Each run either
 * skips its group or builds one modifier chain in a fixed order: the caller's modifier, the
 * state's required modifier, scroll semantics, overscroll, nested scroll bridged to the host view,
 * the scrollable gesture with its fling behavior, and a global-position callback. That chain, a
 * remembered item provider and a fresh content action then go to ListLayout.layout. Helper objects
 * live in the composer's remembered slots and are rebuilt only when their key changes.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import ui.Modifier;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import scrolldefaults.ScrollLogicDefaults;

import fling.ScrollLogic;

import android.view.View;

import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import input.InputHandler;

import overscroll.OverscrollHandler;

import gestures.LogicFlingBehavior;
import gestures.Orientation;

import interop.NestedScrollHelper;

import dradeza.DradeZaScrollAction;

import java.util.List;

import lazylayout.ListLayout;

import li.yapp.sdk.core.domain.util.RectDp;

import semantics.SemanticsModifiers;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.Composers;
import runtime.EmptyMarker;
import runtime.MutableStateValue;
import runtime.ProvidedLocal;
import runtime.StateValue;

import spacecontent.SpaceContentAction;
import spaceitems.ItemProviderAction;
import spacelayout.LayoutStateCallback;

import kotlin.Unit;

public final class DradeZaContent implements Function2 {
    public final Modifier $modifier;
    public final RectDp $bounds;
    public final InputHandler $inputHandler;
    public final List $items;
    public final MutableStateValue $layoutState;
    public final StateValue $listState;
    public final Function1 $onEvent;
    public final OverscrollHandler $overscrollHandler;
    /**
     * The same state object is the scrollable target, the key for the semantics scroll action, and
     * an input to the content action.
     */
    public final DradeZaState $state;

    /**
     * Only stores references; all composition work happens in invoke, so these values stay fixed
     * for this lambda instance.
     */
    public DradeZaContent(Modifier modifier, DradeZaState dradeZaState, OverscrollHandler overscrollHandler, MutableStateValue layoutState, StateValue listState, List list, InputHandler inputHandler, Function1 onEvent, RectDp rectDp) {
        this.$modifier = modifier;
        this.$state = dradeZaState;
        this.$overscrollHandler = overscrollHandler;
        this.$layoutState = layoutState;
        this.$listState = listState;
        this.$items = list;
        this.$inputHandler = inputHandler;
        this.$onEvent = onEvent;
        this.$bounds = rectDp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // Skip when nothing changed since the last composition
        if ((((Number) changedArg).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ProvidedLocal localView = AndroidCompositionLocals_androidKt.LocalView;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Reading LocalView ties this group to the hosting View, and the nested-scroll helper
            // below is keyed on it, so a new host view yields a new helper.
            View view = (View) composerImpl.consume(localView);
            boolean viewChanged = composerImpl.changed(view);
            Object rememberedHelper = composerImpl.rememberedValue();
            EmptyMarker empty = Composers.Empty;
            // Remembered values are rebuilt only when their key changed or nothing is stored yet
            if (viewChanged || rememberedHelper == empty) {
                rememberedHelper = new NestedScrollHelper(view);
                composerImpl.updateRememberedValue(rememberedHelper);
            }
            NestedScrollHelper nestedScrollHelper = (NestedScrollHelper) rememberedHelper;
            DradeZaState state = this.$state;
            Modifier requiredModifier = state.getRequiredModifier$YappliSDK_release();
            // The caller's modifier comes first and the state's required modifier is appended
            // after it, so everything added later wraps both.
            Modifier then = this.$modifier.then(requiredModifier);
            // Each startReplaceGroup is closed by end(false) before the next group opens; the
            // groups must stay balanced so that later rememberedValue calls read their own slots.
            composerImpl.startReplaceGroup(-715797664);
            boolean stateChanged = composerImpl.changed(state);
            Object rememberedScrollAction = composerImpl.rememberedValue();
            if (stateChanged || rememberedScrollAction == empty) {
                rememberedScrollAction = new DradeZaScrollAction(state, 0);
                composerImpl.updateRememberedValue(rememberedScrollAction);
            }
            Function1 scrollAction = (Function1) rememberedScrollAction;
            composerImpl.end(false);
            Modifier semanticsModifier = SemanticsModifiers.semantics(then, false, scrollAction);
            OverscrollHandler overscrollHandler = this.$overscrollHandler;
            // Overscroll is applied before nestedScroll, so the nested-scroll connection wraps a
            // modifier that already carries the semantics and the overscroll effect.
            Modifier nestedModifier = NestedScrollModifierKt.nestedScroll(OverscrollKt.overscroll(semanticsModifier, overscrollHandler), nestedScrollHelper,
                    null);
            Orientation orientation = Orientation.Vertical;
            ScrollLogic rememberScrollLogic = ScrollLogicDefaults.rememberScrollLogic(composerImpl);
            boolean logicChanged = composerImpl.changed(rememberScrollLogic);
            Object rememberedFling = composerImpl.rememberedValue();
            // The fling behavior is keyed on the remembered scroll logic, so it is recreated only
            // when that logic instance changes between compositions.
            if (logicChanged || rememberedFling == empty) {
                rememberedFling = new LogicFlingBehavior(rememberScrollLogic);
                composerImpl.updateRememberedValue(rememberedFling);
            }
            // The same overscroll handler feeds both the overscroll modifier and the scrollable,
            // so both work on one effect.
            Modifier scrollableModifier = ScrollableKt.scrollable(nestedModifier, state, overscrollHandler, (LogicFlingBehavior) rememberedFling);
            composerImpl.startReplaceGroup(-715774029);
            Object rememberedLayoutCallback = composerImpl.rememberedValue();
            // This slot has no key: the callback is built on the first composition with that run's
            // $layoutState and reused on later runs.
            if (rememberedLayoutCallback == empty) {
                rememberedLayoutCallback = new LayoutStateCallback(this.$layoutState, 9);
                composerImpl.updateRememberedValue(rememberedLayoutCallback);
            }
            Function1 layoutCallback = (Function1) rememberedLayoutCallback;
            composerImpl.end(false);
            Modifier onGlobalPosition = OnGloballyPositionedModifierKt.onGloballyPositioned(scrollableModifier, layoutCallback);
            composerImpl.startReplaceGroup(-715770729);
            Object rememberedItemProvider = composerImpl.rememberedValue();
            // Also unkeyed, so the item provider keeps the $listState captured on the first
            // composition.
            if (rememberedItemProvider == empty) {
                rememberedItemProvider = new ItemProviderAction(this.$listState, 24);
                composerImpl.updateRememberedValue(rememberedItemProvider);
            }
            Function0 itemProvider = (Function0) rememberedItemProvider;
            composerImpl.end(false);
            // The content action is created anew on every non-skipped run, so it always reads this
            // instance's current fields, unlike the remembered callbacks above.
            ListLayout.layout(itemProvider, onGlobalPosition, null, new SpaceContentAction(this.$items, this.$state, this.$inputHandler, this.$onEvent, this.$listState, this.$bounds, 13), composerImpl, 6, 4);
        }
        // Unit is returned whether the group ran or was skipped.
        return unit;
    }
}
