/*
 * Lays out a button's contents in a row: an optional leading icon, the text taking the remaining
 * width, and an optional trailing icon, with a gap between icon and text when both show. The row
 * is full width unless the caller's modifier contains an element matched by the cached predicate,
 * in which case c_2.s is used. Horizontal arrangement comes from button.getAlign, and vertical
 * alignment is the fixed H0.b_2.i0. An icon is drawn only when it is not hidden, its position
 * matches, and iconUri is not Uri.EMPTY. Text is drawn only when it is not hidden and is
 * non-empty.
 */
package atom.video;

import H0.r_2;

import I6.r7_2;

import J6.r3_2;

import android.net.Uri;

import androidx.compose.foundation.layout.LayoutWeightElement;

import f1.z;

import g0.b0_2;
import g0.d0_2;
import g0.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.domain.entity.appearance.Button;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButtonKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.HorizontalAlignmentExtKt;

import u0.j0_2;

public final class ButtonContent implements Function3 {
    public final H0.p_2 modifier;
    public final Button button;
    public final Uri iconUri;
    public final String text;

    public ButtonContent(H0.p_2 modifier, Button button, Uri iconUri, String text) {
        this.modifier = modifier;
        this.button = button;
        this.iconUri = iconUri;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        w_2 scope = (w_2) scopeArg;
        u0.l_2 composer = (u0.l_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AtomContainer");
        u0.o_2 skippingComposer;
        // Same mask as other container bodies: 0x51 must give 16, so changed 16 may skip and
        // changed 17 always renders.
        if ((changed & 0x51) == 16 && (skippingComposer = (u0.o_2) composer).x()) {
            skippingComposer.O();
        } else {
            u0.o_2 composerImpl = (u0.o_2) composer;
            composerImpl.U(1614751760);
            Object cached = composerImpl.I();
            // The Ae.g_2 predicate is built only when I() returns the u0.k.a marker and is stored
            // with f0, so later runs reuse the stored instance.
            if (cached == u0.k.a) {
                cached = new Ae.g_2(26);
                composerImpl.f0(cached);
            }
            Function1 elementPredicate = (Function1) cached;
            composerImpl.p(false);
            // The predicate is run over the caller's modifier elements. A match picks
            // c_2.s(companion), and no match gives a full-width c_2.c(companion, 1.0F).
            boolean any = modifier.any(elementPredicate);
            H0.m_2 companion = H0.m_2.X;
            H0.p_2 rowModifier = any ? androidx.compose.foundation.layout.c_2.s(companion)
                    : androidx.compose.foundation.layout.c_2.c(companion, 1.0F);
            H0.g_2 verticalAlignment = H0.b_2.i0;
            Button button = this.button;
            d0_2 measurePolicy = b0_2.a(HorizontalAlignmentExtKt.getComposeArrangementHorizontal(button.getAlign()), verticalAlignment, composerImpl, 48);
            int keyHash = composerImpl.P;
            j0_2 localMap = composerImpl.m();
            H0.p_2 materialized = r_2.d(rowModifier, composerImpl);
            f1.j_2.S.getClass();
            z factory = f1.i_2.b;
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.l(factory);
            } else {
                composerImpl.i0();
            }
            u0.b_2.w(f1.i_2.e, measurePolicy, composerImpl);
            u0.b_2.w(f1.i_2.d, localMap, composerImpl);
            f1.h_2 setKeyHash = f1.i_2.f;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), keyHash)) {
                X0.a_2.p(keyHash, composerImpl, keyHash, setKeyHash);
            }
            u0.b_2.w(f1.i_2.c, materialized, composerImpl);
            // Each of the three optional parts sits between its own U(key) call and a later
            // p(false), and the keys differ from part to part.
            composerImpl.U(-1594371905);
            boolean iconHidden = button.getIconHidden();
            Uri uri = iconUri;
            String text = this.text;
            // All three conditions must hold. A START icon with Uri.EMPTY draws neither the icon
            // nor the gap after it.
            if (!iconHidden && button.getIconPosition() == Button.IconPosition.START && !Intrinsics.areEqual(uri, Uri.EMPTY)) {
                AtomButtonKt.Icon(companion, button.getText().getFont(), uri, composerImpl, 518, 0);
                // The gap uses the same test as the text below, so a gap is never drawn without
                // text following it. Its width is the button's gap converted by Dp.getComposeDp.
                if (!button.getTextHidden() && text.length() > 0) {
                    r3_2.a(androidx.compose.foundation.layout.c_2.m(companion,
                            Dp.getComposeDp_D9Ej5fM(button.getGap_La96OBg())), composerImpl);
                }
            }
            composerImpl.p(false);
            composerImpl.U(-1594352653);
            if (!button.getTextHidden() && text.length() > 0) {
                // With the literal weight 1.0F this condition is always false, so h0.a_2.a is not
                // reached. A non-positive weight would reach it with the message shown.
                if (!(1.0F > 0.0)) {
                    h0.a_2.a("invalid weight; must be greater than zero");
                }
                // The weight element, with fill set to false, lets the text take up to the row
                // width left over after icons and gaps.
                AtomTextKt.AtomText(new LayoutWeightElement(r7_2.b(1.0F, Float.MAX_VALUE), false), button.getText(), text,
                        composerImpl, 0, 0);
            }
            composerImpl.p(false);
            composerImpl.U(-1594342403);
            // For an END icon the order is reversed: the gap, inside its own U(-1594335964) and
            // p(false) pair, comes before the icon. The gap appears only when text is shown.
            if (!button.getIconHidden() && button.getIconPosition() == Button.IconPosition.END
                    && !Intrinsics.areEqual(uri, Uri.EMPTY)) {
                composerImpl.U(-1594335964);
                if (!button.getTextHidden() && text.length() > 0) {
                    r3_2.a(androidx.compose.foundation.layout.c_2.m(companion,
                            Dp.getComposeDp_D9Ej5fM(button.getGap_La96OBg())), composerImpl);
                }
                composerImpl.p(false);
                AtomButtonKt.Icon(companion, button.getText().getFont(), uri, composerImpl, 518, 0);
            }
            composerImpl.p(false);
            // p(true) comes after the three part groups and matches the Y() call made before the
            // row's properties were written.
            composerImpl.p(true);
        }
        return Unit.INSTANCE;
    }
}
