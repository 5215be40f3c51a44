/*
 * Fills the content slot of a top app bar. It opens an outer node that fills its parent and calls
 * LogoImage when a background image is configured. It then opens an inner node with a row measure
 * policy, in which NavigationBarContent lays out the title and items. After closing the inner
 * node, it calls s0.e0_2.d with the navigation bar border color inside the outer node. Both nodes
 * share the node factory and setters. Each node is closed by a later p(true), the inner one before
 * the border call and the outer one last.
 */
package app.navigationbar;

import android.net.Uri;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import d1.E_2;

import f1.z;

import g0.b0_2;
import g0.d0_2;
import g0.e0_2;
import g0.f0_2;
import g0.s_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColors;

import u0.j0_2;

public final class TopAppBarContent implements Function3 {

    public final ApplicationDesignSettings settings;

    public final YappliColors colors;

    public final String title;

    public final List firstItems;

    public final List secondItems;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Function1 onItemClick;

    public final Function0 onBack;

    public TopAppBarContent(ApplicationDesignSettings applicationDesignSettings, YappliColors yappliColors, String str, List list, List list2, boolean z10, boolean z11, Function1 function1, Function0 function0) {
        this.settings = applicationDesignSettings;
        this.colors = yappliColors;
        this.title = str;
        this.firstItems = list;
        this.secondItems = list2;
        this.firstFlag = z10;
        this.secondFlag = z11;
        this.onItemClick = function1;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        e0_2 rowScope = (e0_2) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // The receiver argument must be non-null.
        Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
        // The body runs unless changed & 81 equals 16 and composer.x() is true; in that case only
        // O() runs.
        if ((changed & 81) != 16 || !((ComposerImpl) composer).x()) {
            H0.m_2 modifierCompanion = H0.m_2.X;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            E_2 measurePolicy = s_2.d(H0.b_2.X, false);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int keyHash = composerImpl.P;
            j0_2 localMap = composerImpl.m();
            Modifier modifierD = H0.r_2.d(fillElement, composer);
            f1.j_2.S.getClass();
            z nodeFactory = f1.i_2.b;
            composerImpl.Y();
            // Node creation follows the same steps as in NavigationTitleContent. Y() starts the
            // node, then either nodeFactory creates it when O is true or i0() is called. After
            // that come the measure policy, locals, key hash and modifier.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.i0();
            }
            f1.h_2 setMeasurePolicy = f1.i_2.e;
            u0.b_2.w(setMeasurePolicy, measurePolicy, composer);
            f1.h_2 setLocalMap = f1.i_2.d;
            u0.b_2.w(setLocalMap, localMap, composer);
            f1.h_2 setKeyHash = f1.i_2.f;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), Integer.valueOf(keyHash))) {
                X0.a_2.p(keyHash, composerImpl, keyHash, setKeyHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u0.b_2.w(setModifier, modifierD, composer);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            composerImpl.U(248501160);
            ApplicationDesignSettings settings = this.settings;
            // Uri.EMPTY stands for no background image, so LogoImage is called only when the
            // configured URI differs from it.
            if (!Uri.EMPTY.equals(settings.getNavigationBar().getBackgroundImageUri())) {
                NavigationBarKt.LogoImage(boxScope, settings.getNavigationBar().getBackgroundImageUri(), composer, 70);
            }
            composerImpl.p(false);

            // The inner node's modifier starts from boxScope.b on the base modifier and then goes
            // through a_2.k with 4.
            Modifier modifierK = androidx.compose.foundation.layout.a_2.k(boxScope.b(modifierCompanion), 4);
            d0_2 rowMeasurePolicy = b0_2.a(g0.m_2.a, H0.b_2.i0, composer, 54);
            // The inner node reads its own key hash and locals but reuses nodeFactory and every
            // setter from the outer node.
            int keyHash2 = composerImpl.P;
            j0_2 localMap2 = composerImpl.m();
            Modifier modifierD2 = H0.r_2.d(modifierK, composer);
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.i0();
            }
            u0.b_2.w(setMeasurePolicy, rowMeasurePolicy, composer);
            u0.b_2.w(setLocalMap, localMap2, composer);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), Integer.valueOf(keyHash2))) {
                X0.a_2.p(keyHash2, composerImpl, keyHash2, setKeyHash);
            }
            u0.b_2.w(setModifier, modifierD2, composer);
            f0_2 rowScopeInstance = f0_2.a;

            boolean z10 = this.secondFlag;
            YappliColors colors = this.colors;

            // 4614 is the fixed changed value here, and the row scope passed is f0_2.a rather than
            // the receiver this method was given.
            NavigationBarKt.NavigationBarContent(rowScopeInstance, this.title, this.firstItems, this.secondItems, this.firstFlag, z10, this.onItemClick, this.onBack, composer, 4614);

            // Closes the inner node so the following call is placed in the outer node, after the
            // inner one.
            composerImpl.p(true);
            // Positioned through boxScope.a with H0.b_2.f0, using the border color from the stored
            // colors.
            s0.e0_2.d(boxScope.a(modifierCompanion, H0.b_2.f0), 1, 0.0f, colors.getNavigationBarBorderColor_0d7_KjU(), composer, 384, 8);
            // Closes the outer node opened at the start of the body.
            composerImpl.p(true);
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.INSTANCE;
    }
}
