/*
 * Shows an accessory's label as text inside a container scope, placed by the accessory's text
 * alignment and vertical text position. invoke maps the Text.Align value to one of three
 * horizontal alignment constants and combines it with the vertical position into the container's
 * measure policy. It then opens a full-size layout node with that policy and places AtomText
 * inside it, using alignment and padding modifiers from the same appearance. When the changed
 * flags match and x() returns true, only O() runs and nothing is emitted.
 */
package atom.video;

import H0.r_2;

import androidx.compose.foundation.layout.FillElement;

import d1.E_2;

import f1.z;

import g0.s_2;
import g0.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.view.composable.extension.AlignmentExtKt;
import li.yapp.sdk.features.atom.domain.entity.appearance.Text;
import li.yapp.sdk.features.atom.domain.entity.element.Accessory;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.VerticalAlignmentExtKt;

import u0.j0_2;

public final class AccessoryContent implements Function3 {
    public final Accessory accessory;

    public AccessoryContent(Accessory accessory) {
        this.accessory = accessory;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        w_2 scope = (w_2) scopeArg;
        u0.l_2 composer = (u0.l_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AtomContainer");
        u0.o_2 skippingComposer;
        // The mask 0x51 keeps bits 0, 4 and 6, and the result is 16 only when bit 4 is set and
        // bits 0 and 6 are clear. For example, changed 16 gives 16 and can take the O() path,
        // while changed 17 gives 17 and always renders.
        if ((changed & 0x51) == 16 && (skippingComposer = (u0.o_2) composer).x()) {
            skippingComposer.O();
        } else {
            Accessory accessory = this.accessory;
            Text.Align align = accessory.getAppearance().getText().getAlign();
            H0.f_2 horizontalAlignment;
            // START, CENTER and END each pick their own constant, and any other value falls to
            // default and throws, so a new Text.Align value needs its own case here.
            switch (align) {
                case START:
                    horizontalAlignment = H0.b_2.k0;
                    break;
                case CENTER:
                    horizontalAlignment = H0.b_2.l0;
                    break;
                case END:
                    horizontalAlignment = H0.b_2.m0;
                    break;
                default:
                    throw new D7.k(23, false);
            }
            H0.m_2 companion = H0.m_2.X;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            // The combined alignment puts the vertical position from getTextVerticalPosition
            // together with the horizontal constant chosen above, and false is passed as s_2.d's
            // second argument.
            E_2 measurePolicy = s_2.d(AlignmentExtKt.combineWith(VerticalAlignmentExtKt.getComposeAlignmentVertical(accessory.getAppearance()
                    .getTextVerticalPosition()), horizontalAlignment), false);
            u0.o_2 composerImpl = (u0.o_2) composer;
            int keyHash = composerImpl.P;
            j0_2 localMap = composerImpl.m();
            H0.p_2 materialized = r_2.d(fillMaxSize, composer);
            f1.j_2.S.getClass();
            z factory = f1.i_2.b;
            composerImpl.Y();
            // When the composer's O flag is true, l(factory) is called, otherwise i0(). Either
            // way, the same property writes through u0.b_2.w follow in the same order.
            if (composerImpl.O) {
                composerImpl.l(factory);
            } else {
                composerImpl.i0();
            }
            u0.b_2.w(f1.i_2.e, measurePolicy, composer);
            u0.b_2.w(f1.i_2.d, localMap, composer);
            f1.h_2 setKeyHash = f1.i_2.f;
            // The key hash is written only when O is set or I() returns a value different from
            // keyHash, so an unchanged hash skips the write.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), keyHash)) {
                X0.a_2.p(keyHash, composerImpl, keyHash, setKeyHash);
            }
            u0.b_2.w(f1.i_2.c, materialized, composer);
            // The text's modifier applies c_2.r with the horizontal alignment, then c_2.o with the
            // vertical position read a second time, then the appearance's padding. Style and label
            // come from the accessory.
            AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.r(companion,
                    horizontalAlignment, true),
                    VerticalAlignmentExtKt.getComposeAlignmentVertical(accessory.getAppearance()
                    .getTextVerticalPosition()), true), accessory.getAppearance().getPadding()),
                    accessory.getAppearance().getText(), accessory.getLabel(), composer, 0, 0);
            // p(true) comes after the child call, closing the sequence that began with Y(), then l
            // or i0, then the w writes, so any further content for this node goes before it.
            composerImpl.p(true);
        }
        return Unit.INSTANCE;
    }
}
