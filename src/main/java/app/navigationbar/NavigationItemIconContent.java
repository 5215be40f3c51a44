/*
 * Draws the icon of one navigation item. It picks a painter from the icon kind: a remembered logo
 * painter for a web URL, or T3_2.a for a resource id. It then picks a tint from the icon's filter
 * type. Finally it hands painter, item title, the sized modifier and tint to L0_2.a. An icon kind
 * or filter other than the two handled ones throws.
 */
package app.navigationbar;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import J6.T3_2;

import com.google.android.gms.internal.play_billing.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColors;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColorsKt;
import li.yapp.sdk.model.gson.YLContent;

import s0.L0_2;

public final class NavigationItemIconContent implements Function2 {

    public final NavigationItem item;

    public NavigationItemIconContent(NavigationItem navigationItem) {
        this.item = navigationItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.b_2 painter;
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body runs unless (changed & 11) equals 2 and composer.x() is true; in that case only
        // O() is called. Changed 0 masks to 0, so the body runs.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).x()) {
            H0.m_2 modifierCompanion = H0.m_2.X;
            float size = NavigationBarKt.NavigationButtonSize;

            // NavigationButtonSize is applied to the base modifier through c_2.j, and the result
            // is the modifier handed to L0_2.a.
            Modifier modifierC = androidx.compose.foundation.layout.c_2.j(modifierCompanion, size);
            NavigationItem navigationItem = this.item;
            NavigationItem.Icon icon = navigationItem.getIcon();
            if (icon instanceof NavigationItem.Icon.Web) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each branch opens with U and its own constant and closes with p(false); keep
                // these pairs matched when adding or changing a branch.
                composerImpl.U(101998918);
                // The URL string is parsed as given; the not-null check covers the Uri before it
                // reaches rememberLogoPainter.
                Uri uri = Uri.parse(((NavigationItem.Icon.Web) navigationItem.getIcon()).getUrl());
                Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                painter = NavigationBarKt.rememberLogoPainter(uri, d1.i_2.b, composerImpl, 56);
                composerImpl.p(false);
            } else if (icon instanceof NavigationItem.Icon.Resource) {
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.U(102006597);
                painter = T3_2.a(((NavigationItem.Icon.Resource) navigationItem.getIcon()).getResId(), composerImpl2, 0);
                composerImpl2.p(false);
            } else {
                // An icon that is neither Web nor Resource ends rendering with the exception
                // returned by c0_2.f.
                throw c0_2.f(101996102, (ComposerImpl) composer, false);
            }
            ComposerImpl composerImpl3 = (ComposerImpl) composer;
            composerImpl3.U(102009222);
            YLContent.Filter filterType = navigationItem.getIcon().getFilterType();
            long iconColor;
            // NONE uses the fixed color O0.o_2.m. COLOR reads the navigation bar icon color from
            // the LocalYappliColors composition local. Any other filter throws D7.k.
            if (filterType == YLContent.Filter.NONE) {
                iconColor = O0.o_2.m;
            } else if (filterType == YLContent.Filter.COLOR) {
                YappliColors colors = (YappliColors) composerImpl3.k(YappliColorsKt.getLocalYappliColors());
                iconColor = colors.getNavigationBarIconColor_0d7_KjU();
            } else {
                throw new D7.k(23, false);
            }
            composerImpl3.p(false);
            // The item title goes in as the second argument after the painter; 392 is the fixed
            // changed value for this call.
            L0_2.a(painter, navigationItem.getTitle(), modifierC, iconColor, composerImpl3, 392, 0);
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.INSTANCE;
    }
}
