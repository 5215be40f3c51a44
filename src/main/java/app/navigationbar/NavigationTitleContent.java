/*
 * Renders the title area of a navigation bar from a Triple of two flags and a title. It creates
 * one layout node that fills its parent, then sets the node's measure policy, composition locals,
 * key hash and modifier. Inside it places either the logo title or the text title, choosing the
 * logo only when the first flag is true and the second is false. After the chosen child, p(true)
 * closes the node.
 */
package app.navigationbar;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import d1.E_2;

import f1.z;

import g0.s_2;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

import u0.j0_2;

public final class NavigationTitleContent implements Function3 {

    public final ApplicationDesignSettings settings;

    public NavigationTitleContent(ApplicationDesignSettings applicationDesignSettings) {
        this.settings = applicationDesignSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Triple triple = (Triple) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // The Triple is checked for null before any bits are computed.
        Intrinsics.checkNotNullParameter(triple, "$destruct$");
        if ((changed & 14) == 0) {
            // As in ComposableWrapper, 4 or 2 from g(triple) is added only when the bits in 14 are
            // empty; the body is then skipped only if changed & 91 is 18 and composer.x() is true.
            changed |= ((ComposerImpl) composer).g(triple) ? 4 : 2;
        }
        if ((changed & 91) != 18 || !((ComposerImpl) composer).x()) {
            // Unboxing throws NullPointerException if either flag in the Triple is null.
            boolean firstFlag = (Boolean) triple.getFirst();
            boolean secondFlag = (Boolean) triple.getSecond();
            String title = (String) triple.getThird();
            H0.m_2 modifierCompanion = H0.m_2.X;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            E_2 measurePolicy = s_2.d(H0.b_2.c0, false);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The key hash and local map are read before Y() starts the node and are written into
            // it afterwards.
            int keyHash = composerImpl.P;
            j0_2 localMap = composerImpl.m();
            Modifier modifierD = H0.r_2.d(fillElement, composer);
            f1.j_2.S.getClass();
            z nodeFactory = f1.i_2.b;
            composerImpl.Y();
            // When composerImpl.O is true the node is created through nodeFactory; otherwise i0()
            // is called instead.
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
            // The key hash is written only when O is true or the stored value differs from
            // keyHash, so an unchanged hash is not written again.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), Integer.valueOf(keyHash))) {
                X0.a_2.p(keyHash, composerImpl, keyHash, setKeyHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u0.b_2.w(setModifier, modifierD, composer);
            ApplicationDesignSettings settings = this.settings;
            // Flags true/false show the logo; true/true, false/true and false/false all show the
            // text title.
            if (firstFlag && !secondFlag) {
                composerImpl.U(74530858);
                Modifier modifierC = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f);
                // Logo URI and alignment come from the design settings, not from the Triple, so
                // the title string plays no part on this path.
                NavigationBarKt.LogoNavigationBarTitle(modifierC, settings.getNavigationBar().getLogoImageUri(), settings.getNavigationBar().getTitleLogoAlignment(), composer, 70);
                composerImpl.p(false);
            } else {
                composerImpl.U(74843400);
                Modifier modifierC2 = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f);
                NavigationBarKt.TitleText(modifierC2, title, settings.getNavigationBar().getTitleLogoAlignment(), composer, 6);
                composerImpl.p(false);
            }
            // Closes the node opened by Y(); it must come after the child branch so the child
            // lands inside the node.
            composerImpl.p(true);
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.INSTANCE;
    }
}
