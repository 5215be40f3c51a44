/*
 * Three nested Compose content lambdas for the full-screen activity, chosen by classId. Id 2 wraps
 * id 1 in YappliTheme. Id 1 draws the application background and a Scaffold holding id 0 and a
 * FullScreenPaddingLambda, and id 0 draws the navigation bar. Each case checks the changed flags
 * first and skips its group when nothing changed and the composer is skipping.
 */
package li.yapp.sdk.core.presentation.view;

import helpers.StateCollector;

import composables.ComposableLambdaKt;

import colors.Colors;

import li.yapp.sdk.core.presentation.view.composable.ApplicationBackgroundKt;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.FullScreenNavigationBarKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;

import kotlin.collections.internal.Intrinsics;
import functions.Function2;

import material.Scaffold;

import runtime.ComposeScope;
import runtime.Composer;
import runtime.ComposerImpl;

import base.Unit;

public final class FullScreenContentLambda implements Function2 {
    public final int classId;
    public final FullScreenFragmentActivity activity;

    public FullScreenContentLambda(FullScreenFragmentActivity fullScreenFragmentActivity, int classId) {
        this.classId = classId;
        this.activity = fullScreenFragmentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The second argument is the changed-flags int; only when (flags & 11) equals 2 may the
        // body be skipped, and then only if the composer reports it is skipping.
        int iIntValue = ((Number) obj2).intValue();
        FullScreenFragmentActivity fullScreenFragmentActivity = this.activity;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((iIntValue & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    // The bar is drawn only when the hosted fragment class is exactly
                    // YLRootFragment; any other fragment leaves this content empty.
                    if (Intrinsics.areEqual(FullScreenFragmentActivity._access$getFragmentClass(fullScreenFragmentActivity), YLRootFragment.class)) {
                        // The back-stack count is collected as state, so the bar's flag, true when
                        // the count is above zero, recomposes as entries are pushed or popped. The
                        // FullScreenActivityLambda ids 3 and 4 become its pop and finish
                        // callbacks.
                        ComposeScope composeScopeCollectAsState = StateCollector.collectAsState(FullScreenFragmentActivity.access$getBackStackEntryCountFlow$p(fullScreenFragmentActivity), composer);
                        FullScreenNavigationBarKt.FullScreenNavigationBar(FullScreenFragmentActivity._access$getNavigationBarTitle(fullScreenFragmentActivity), ((Number) composeScopeCollectAsState.getValue()).intValue() > 0, new FullScreenActivityLambda(fullScreenFragmentActivity, 3), new FullScreenActivityLambda(fullScreenFragmentActivity, 4), composer, 0);
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((iIntValue & 11) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    ApplicationBackgroundKt.ApplicationBackground(null, composer2, 0, 1);
                    // Each composableLambda call wraps a new FullScreenContentLambda or
                    // FullScreenPaddingLambda bound to the same activity.
                    Scaffold.show(null, null, ComposableLambdaKt.composableLambda(1108849026, new FullScreenContentLambda(fullScreenFragmentActivity, 0), composer2), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, Colors.BACKGROUND, 0L, ComposableLambdaKt.composableLambda(-1597631511, new FullScreenPaddingLambda(fullScreenFragmentActivity), composer2), composer2, 384, 12779520, 98299);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                if ((iIntValue & 11) != 2 || !((ComposerImpl) composer3).isSkipping()) {
                    YappliThemeKt.YappliTheme(null, ComposableLambdaKt.composableLambda(569622375, new FullScreenContentLambda(fullScreenFragmentActivity, 1), composer3), composer3, 48, 1);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return unit;
        }
    }
}
