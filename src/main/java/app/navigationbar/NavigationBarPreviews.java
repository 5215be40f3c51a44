/*
 * Renders fifteen fixed navigation bar previews from one Function2 class, choosing which one by
 * the index stored in each instance. Indices 0 and 1 build a full-screen bar, and every other
 * index builds a bar from two generated item lists, two flags and two callbacks. Each branch runs
 * the same way: it skips when the composer allows it, remembers its callback objects in a
 * replaceable group so they survive recomposition, and then calls the bar composable. The
 * instances are stateless apart from the index, so the shared constants can be used from any
 * composition.
 */
package app.navigationbar;

import com.google.android.gms.internal.play_billing.ComposerGroups;

import java.util.List;

import li.yapp.sdk.core.presentation.view.composable.navigationbar.FullScreenNavigationBarKt;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

import E4.LambdaStub;

import app.atom.render.ClickHandlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * A single class covers every preview. invoke switches on the index instead of using one class per
 * preview, so adding a preview means adding both a constant and a matching case.
 */
public final class NavigationBarPreviews implements Function2 {
    /**
     * Constants 0 and 1 are the only ones that reach the full-screen branch. They differ only in
     * the boolean passed as its second argument.
     */
    public static final NavigationBarPreviews FULL_SCREEN_TITLE_HIDDEN = new NavigationBarPreviews(0);
    public static final NavigationBarPreviews FULL_SCREEN_TITLE_SHOWN = new NavigationBarPreviews(1);
    /**
     * Constants 2 through 14 all reach the NavigationBar branch. Index 14 has no case of its own
     * and is handled by the default branch.
     */
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_2 = new NavigationBarPreviews(2);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_3 = new NavigationBarPreviews(3);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_4 = new NavigationBarPreviews(4);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_5 = new NavigationBarPreviews(5);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_6 = new NavigationBarPreviews(6);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_7 = new NavigationBarPreviews(7);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_8 = new NavigationBarPreviews(8);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_9 = new NavigationBarPreviews(9);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_10 = new NavigationBarPreviews(10);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_11 = new NavigationBarPreviews(11);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_12 = new NavigationBarPreviews(12);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_13 = new NavigationBarPreviews(13);
    public static final NavigationBarPreviews NAVIGATION_BAR_PREVIEW_14 = new NavigationBarPreviews(14);
    /**
     * The index is fixed at construction and is the only thing that decides which preview invoke
     * renders.
     */
    public final int index;

    /**
     * The constructor is public and does no range check. Any index outside 0 to 13, such as 14, -1
     * or 99, renders the default preview.
     */
    public NavigationBarPreviews(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case returns Unit on its own, so no case falls through into the next one.
        switch (this.index) {
            // Full-screen preview with the title literal, false and two remembered actions, with
            // 3510 passed as the flags argument.
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    // The change flags are masked with 11. A value of 2 while the composer is
                    // skipping means the earlier output is reused and nothing below runs. For
                    // example, obj2 = 2 skips, while obj2 = 1 gives 1 & 11 = 1 and renders.
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Opens the replaceable group that holds both remembered actions. The key
                        // must stay distinct from the other cases' keys so their slots are not
                        // confused.
                        composerImpl.startReplaceableGroup(279302824);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // Only on first composition does the slot hold the empty sentinel, so the
                        // action object is created once and stored. Later recompositions read the
                        // stored one back, which keeps its identity stable.
                        if (firstValue == empty) {
                            firstValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function0 firstAction = (Function0) firstValue;
                        // The result is treated exactly like rememberedValue: it is compared with
                        // the same empty sentinel and replaced when empty. It therefore serves as
                        // the second remembered slot inside this group.
                        Object secondValue = ComposerGroups.switchGroup(279304040, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 secondAction = (Function0) secondValue;
                        // Closes the group opened above. It must come before the bar call so the
                        // start and end calls stay balanced and the bar's own groups are not
                        // nested inside it.
                        composerImpl.endReplaceableGroup();
                        // The full-screen bar receives the title literal, the flag and both
                        // remembered Function0 actions.
                        FullScreenNavigationBarKt.FullScreenNavigationBar("タイトル", false, firstAction, secondAction,
                                composerImpl, 3510);
                    }
                    return Unit.INSTANCE;
                }
            // Same as case 0, except true is passed as the second argument and the group keys are
            // different.
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(1786863913);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function0 firstAction = (Function0) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(1786865129, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 secondAction = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        // This is the only call in the class that passes true to
                        // FullScreenNavigationBar.
                        FullScreenNavigationBarKt.FullScreenNavigationBar("タイトル", true, firstAction, secondAction,
                                composerImpl, 3510);
                    }
                    return Unit.INSTANCE;
                }
            // Uses the two lists built with arguments 0 and 2, both flags false, and a click
            // handler built from ClickHandlers with 23.
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        // The item lists are not remembered, so createNavigationItems runs again
                        // every time this body is not skipped. They are built before the
                        // replaceable group opens and stay outside it.
                        List firstItems = NavigationBarKt._access$createNavigationItems(0);
                        List secondItems = NavigationBarKt._access$createNavigationItems(2);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(-1704228825);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            // The first slot holds a one-argument Function1 here, where the
                            // full-screen cases stored a no-argument action. The cast below
                            // depends on that type.
                            firstValue = new ClickHandlers(23);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(-1704227641, composerImpl, false);
                        if (secondValue == empty) {
                            // The second slot is always built with LambdaStub 11 in every branch,
                            // so only the first slot's object differs between the NavigationBar
                            // cases.
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        // Arguments in order: the title literal, the two lists, two booleans, the
                        // item callback and the action. 1797702 is passed unchanged as the flags
                        // argument in every NavigationBar case.
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, false, false, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // Uses lists built with 1 and 0, both flags false, and ClickHandlers 24. This reverses
            // the list arguments of case 10's order in case 2.
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(1);
                        List secondItems = NavigationBarKt._access$createNavigationItems(0);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(-196662968);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new ClickHandlers(24);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(-196661784, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, false, false, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // Uses lists built with 1 and 1, with the first flag true and the second false, and
            // ClickHandlers 25.
            case 4:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(1);
                        List secondItems = NavigationBarKt._access$createNavigationItems(1);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(1310902857);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new ClickHandlers(25);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(1310904041, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, true, false, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // Uses lists built with 1 and 2, both flags false, and ClickHandlers 26.
            case 5:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(1);
                        List secondItems = NavigationBarKt._access$createNavigationItems(2);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(-1476498582);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new ClickHandlers(26);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(-1476497398, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, false, false, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // Uses lists built with 1 and 2 like case 5, but passes true as the second flag, with
            // ClickHandlers 27.
            case 6:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(1);
                        List secondItems = NavigationBarKt._access$createNavigationItems(2);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(31067019);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new ClickHandlers(27);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(31068203, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        // This is the first branch to pass true as the fifth argument. Only case 6
                        // and case 13 do so.
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, false, true, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // Uses lists built with 0 and 0, with the first flag true, and ClickHandlers 28.
            case 7:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(0);
                        List secondItems = NavigationBarKt._access$createNavigationItems(0);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(-196462514);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new ClickHandlers(28);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(-196461330, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, true, false, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // Uses lists built with 0 and 1, both flags false, and ClickHandlers 29.
            case 8:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(0);
                        List secondItems = NavigationBarKt._access$createNavigationItems(1);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(1311102735);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new ClickHandlers(29);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(1311103919, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, false, false, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // From here on, the first slot holds a PreviewClickHandlers object, starting at 0,
            // instead of a ClickHandlers one. This case uses lists built with 0 and 2 and has the
            // first flag true.
            case 9:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(0);
                        List secondItems = NavigationBarKt._access$createNavigationItems(2);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(-1476299344);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            // Numbering for PreviewClickHandlers starts at 0 here and rises by one
                            // per case, up to 5 in the default branch.
                            firstValue = new PreviewClickHandlers(0);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(-1476298160, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, true, false, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // Uses lists built with 1 and 0, both flags false, and PreviewClickHandlers 1. Apart
            // from the handler, the arguments match case 3.
            case 10:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(1);
                        List secondItems = NavigationBarKt._access$createNavigationItems(0);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(31265905);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new PreviewClickHandlers(1);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(31267089, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, false, false, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // Uses lists built with 1 and 1, with the first flag true, and PreviewClickHandlers 2.
            // Apart from the handler, the arguments match case 4.
            case 11:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(1);
                        List secondItems = NavigationBarKt._access$createNavigationItems(1);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(1538831122);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new PreviewClickHandlers(2);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(1538832306, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, true, false, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // Uses lists built with 1 and 2, both flags false, and PreviewClickHandlers 3. Apart
            // from the handler and the group keys, the arguments match case 5.
            case 12:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(1);
                        List secondItems = NavigationBarKt._access$createNavigationItems(2);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(-1248570925);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new PreviewClickHandlers(3);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(-1248569741, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, false, false, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // Uses lists built with 1 and 2, with the second flag true, and PreviewClickHandlers
            // 4. Apart from the handler, the arguments match case 6.
            case 13:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(1);
                        List secondItems = NavigationBarKt._access$createNavigationItems(2);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(258994068);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new PreviewClickHandlers(4);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(258995252, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, false, true, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
            // Reached by index 14, the last constant, and by any other index not listed above. It
            // uses lists built with 0 and 0, with the first flag true, and PreviewClickHandlers 5.
            default:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skippingComposer;
                    if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        List firstItems = NavigationBarKt._access$createNavigationItems(0);
                        List secondItems = NavigationBarKt._access$createNavigationItems(0);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // This group key is unique to the default branch. An index of 14 and an
                        // out-of-range index share it, so both reuse the same remembered slots.
                        composerImpl.startReplaceableGroup(1766559893);
                        Object firstValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (firstValue == empty) {
                            firstValue = new PreviewClickHandlers(5);
                            composerImpl.updateRememberedValue(firstValue);
                        }
                        Function1 itemCallback = (Function1) firstValue;
                        Object secondValue = ComposerGroups.switchGroup(1766561077, composerImpl, false);
                        if (secondValue == empty) {
                            secondValue = new LambdaStub(11);
                            composerImpl.updateRememberedValue(secondValue);
                        }
                        Function0 action = (Function0) secondValue;
                        composerImpl.endReplaceableGroup();
                        // The arguments match case 7 except for the handler object. That handler
                        // was created once on first composition and read back from the slot
                        // afterwards.
                        NavigationBarKt.NavigationBar("タイトル", firstItems, secondItems, true, false, itemCallback, action,
                                composerImpl, 1797702);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
