/*
 * Draws the tab bar inside a box once the view model's UI state is Content, shifting it by a
 * visibility ratio. Loading and Error draw nothing, and any other state throws. Inside Content,
 * the bar is drawn only when the ratio is above zero. Its offset comes from the ratio and the
 * tabbar_height dimension and is animated through a0.h_2.b. The items come from the view model's
 * tab bar items and the selected index from the activity's YLTabBar.
 */
package li.yapp.sdk.core.presentation.view;

import I6.e0_2;
import I6.q6_2;

import J6.U3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.AppResourceIds;
import li.yapp.sdk.core.presentation.view.composable.tabbar.TabBarKt;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel;

import u0.S0_2;
import u0.X_2;
import u0.d0_2;
import u0.j0_2;

public final class TabBarComposable implements Function2 {

    public final YLMainActivity activity;

    public TabBarComposable(YLMainActivity ylMainActivity) {
        this.activity = ylMainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped, with only O() called, when the flags masked with 11 equal 2 and x()
        // returns true, as in MainActivityContentComposable.
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).x()) {
            YLMainActivity ylMainActivity = this.activity;
            YLMainViewModel.UiState uiState = (YLMainViewModel.UiState) e0_2.c(ylMainActivity.getViewModel().getUiState(), composer).getValue();
            // Loading and Error fall through with nothing emitted, not even the box. A state that
            // is none of the three throws D7.k before any node is started.
            if (!Intrinsics.areEqual(uiState, YLMainViewModel.UiState.Loading.INSTANCE) && !(uiState instanceof YLMainViewModel.UiState.Error)) {
                if (!(uiState instanceof YLMainViewModel.UiState.Content)) {
                    throw new D7.k(23, false);
                }
                H0.m_2 modifier = H0.m_2.X;
                d1.E_2 measurePolicy = g0.s_2.d(H0.b_2.X, false);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int compoundKeyHash = composerImpl.P;
                j0_2 localMap = composerImpl.m();
                H0.p_2 materializedModifier = H0.r_2.d(modifier, composer);
                f1.j_2.S.getClass();
                f1.z nodeFactory = f1.i_2.b;
                // The calls from here through setting the modifier build the box node. The
                // p(false) and p(true) calls at the end are reached on both sides of the ratio
                // check, so they run whether or not the bar is drawn.
                composerImpl.Y();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.i0();
                }
                u0.b_2.w(f1.i_2.e, measurePolicy, composer);
                u0.b_2.w(f1.i_2.d, localMap, composer);
                f1.h_2 keyHashSetter = f1.i_2.f;
                // The key hash is written when composerImpl.O is true or when the value from I()
                // differs from compoundKeyHash; otherwise the write is skipped.
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), Integer.valueOf(compoundKeyHash))) {
                    X0.a_2.p(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter);
                }
                u0.b_2.w(f1.i_2.c, materializedModifier, composer);
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                S0_2 tabBarItemsState = e0_2.c(ylMainActivity.getViewModel().getTabBarItems(), composer);
                composerImpl.U(-751835728);
                YLMainViewModel.UiState.Content content = (YLMainViewModel.UiState.Content) uiState;
                // A ratio of 0 or below leaves the box empty, so the tab bar takes no space and
                // has no items read into it.
                if (content.getTabBarVisibilityRatio() > 0.0f) {
                    float tabBarHeight = U3_2.a(composer, AppResourceIds.dimen.tabbar_height);
                    // The offset is the hidden share of the height. For example, a ratio of 0.25
                    // with a height of 56 gives (1 - 0.25) * 56 = 42, and a ratio of 1 gives 0.
                    float tabBarOffset = (1.0f - content.getTabBarVisibilityRatio()) * tabBarHeight;
                    a0.J animationSpec = a0.h_2.b;
                    // The target value goes in wrapped in A1.f_2 under the label TabBarOffset. The
                    // modifier below reads the animated value from offsetState, not tabBarOffset
                    // itself, so changes in ratio move the bar gradually.
                    S0_2 offsetState = a0.h_2.b(new A1.f_2(tabBarOffset), a0.e0_2.c, animationSpec, null, "TabBarOffset", null, composer, 24576, 8);
                    H0.p_2 tabBarModifier = androidx.compose.foundation.layout.a_2.i(q6_2.a(boxScope.a(androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)), H0.b_2.f0), content.getTabBarVisibilityRatio()), ((A1.f_2) offsetState.getValue()).X);
                    List list = (List) tabBarItemsState.getValue();
                    YLTabBar ylTabBar = ylMainActivity.tabBar;
                    X_2 currentTabIndex;
                    int selectedIndex;
                    // Without a tab bar, or when it reports no current index, the selection falls
                    // back to 0, the first item.
                    if (ylTabBar != null && (currentTabIndex = ylTabBar.getCurrentTabIndex()) != null) {
                        selectedIndex = ((d0_2) currentTabIndex).d();
                    } else {
                        selectedIndex = 0;
                    }
                    TabBarKt.TabBar(tabBarModifier, list, selectedIndex, new Ae.c_2(20, ylMainActivity, tabBarItemsState), composer, 64, 0);
                }
                composerImpl.p(false);
                composerImpl.p(true);
            }
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.INSTANCE;
    }
}
