/*
 * Chooses what to draw inside a subcomposed async image from the painter state read through the
 * scope. The v4.d_2.a state emits only an empty U/p pair. A v4.f_2 state draws either a background
 * box with a fixed label, when the m0_2.a local is true, or an r3_2.a element sized from an aspect
 * ratio. A v4.g_2 state draws the image with a modifier chosen by the appearance's aspect ratio,
 * and a v4.e_2 state delegates to AtomImageContent with the placeholder slot. Any other state
 * throws.
 */
package atom.video;

import H0.r_2;

import I6.e0_2;

import J6.r3_2;

import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.play_billing.c0_2;

import d1.E_2;

import f1.z;

import g0.s_2;

import g1.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.domain.util.Ratio;
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.VerticalAlignmentExtKt;

import s0.i2_2;

import u0.Y_2;
import u0.j0_2;

import v4.u_2;

public final class AtomImageState implements Function3 {
    public final ImageAppearance appearance;
    public final H0.p_2 modifier;
    public final Ratio ratio;
    public final Uri uri;
    public final boolean useCache;
    public final String contentDescription;
    public final Function3 placeholder;
    public final Y_2 imageState;

    public AtomImageState(ImageAppearance appearance, H0.p_2 modifier, Ratio ratio, Uri uri, boolean useCache,
            String contentDescription, Function3 placeholder, Y_2 imageState) {
        this.appearance = appearance;
        this.modifier = modifier;
        this.ratio = ratio;
        this.uri = uri;
        this.useCache = useCache;
        this.contentDescription = contentDescription;
        this.placeholder = placeholder;
        this.imageState = imageState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        u_2 scope = (u_2) scopeArg;
        u0.l_2 composer = (u0.l_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$SubcomposeAsyncImage");
        // When none of bits 1 to 3 (mask 0xe) are set, the scope's bits are filled in: 4 if
        // g(scope) is true, otherwise 2. So changed 0 becomes 4 or 2.
        if ((changed & 0xe) == 0) {
            changed |= ((u0.o_2) composer).g(scope) ? 4 : 2;
        }
        u0.o_2 skippingComposer;
        // The mask 0x5b keeps bits 0, 1, 3, 4 and 6, but not bit 2, and only 18 allows O(). With
        // bit 4 set, a 2 from the step above gives 18 and may skip, while a 4 gives 16 and always
        // renders.
        if ((changed & 0x5b) == 18 && (skippingComposer = (u0.o_2) composer).x()) {
            skippingComposer.O();
        } else {
            // The state is read once per run through e0_2.c on scope.b.s0, and each branch below
            // is tested against this single value.
            v4.h_2 painterState = (v4.h_2) e0_2.c(scope.b.s0, composer).getValue();
            if (Intrinsics.areEqual(painterState, v4.d_2.a)) {
                u0.o_2 composerImpl = (u0.o_2) composer;
                composerImpl.U(570745956);
                composerImpl.p(false);
            } else {
                boolean showsPlaceholder = painterState instanceof v4.f_2;
                H0.m_2 companion = H0.m_2.X;
                ImageAppearance appearance = this.appearance;
                if (showsPlaceholder) {
                    u0.o_2 composerImpl = (u0.o_2) composer;
                    composerImpl.U(513361722);
                    // The m0_2.a local is read as a Boolean and chooses between drawing a labelled
                    // box and drawing an element sized only by ratio.
                    if ((Boolean) composerImpl.k(m0_2.a)) {
                        composerImpl.U(513413182);
                        long backgroundColor = O0.k.b(appearance.getNoImageBackgroundColor());
                        // The box starts from the caller's modifier and uses the ratio field's
                        // width ratio, not the appearance's. Its background is
                        // noImageBackgroundColor, converted by O0.k.b and drawn with O0.k.a.
                        H0.p_2 backgroundModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c(modifier,
                                1.0F), ratio.getWidthRatio()), backgroundColor, O0.k.a);
                        E_2 measurePolicy = s_2.d(H0.b_2.c0, false);
                        int keyHash = composerImpl.P;
                        j0_2 localMap = composerImpl.m();
                        H0.p_2 materialized = r_2.d(backgroundModifier, composerImpl);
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
                        // The label is a fixed string literal with size I6.Y_2.d(30), not taken
                        // from the appearance, so changing it means editing this literal.
                        i2_2.b("画像", null, O0.o_2.g, I6.Y_2.d(30), null, null, null, 0L, null, new z1.k(3),
                                0L, 0, false, 0, 0, null, null, composerImpl, 3462, 0, 130546);
                        // Closing calls run in reverse order of opening: p(true) matches Y() of
                        // the box node, then p(false) matches U(513413182).
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else {
                        composerImpl.U(514156035);
                        Ratio aspectRatio = appearance.getAspectRatio();
                        composerImpl.U(570775947);
                        Float widthRatio;
                        // Under an AUTO ratio, the width ratio is computed from the current
                        // imageState value, the uri, the Context local and useCache. Otherwise it
                        // is the appearance's fixed width ratio, and either result may be null.
                        if (Intrinsics.areEqual(aspectRatio, Ratio.Companion.getAUTO())) {
                            A1.k imageStateValue = AtomImageKt._access$AtomImage$lambda$4(imageState);
                            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
                            boolean useCache = this.useCache;
                            widthRatio = AtomImageKt._access$calculatePlaceholderAspectRatio_gCN15gs(imageStateValue, uri, context, useCache);
                        } else {
                            widthRatio = appearance.getAspectRatio().getWidthRatio();
                        }
                        composerImpl.p(false);
                        // A null ratio emits nothing on this path, so no r3_2.a element is added.
                        if (widthRatio != null) {
                            r3_2.a(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c(companion,
                                    1.0F), widthRatio), composerImpl);
                        }
                        composerImpl.p(false);
                    }
                    composerImpl.p(false);
                } else if (painterState instanceof v4.g_2) {
                    u0.o_2 composerImpl = (u0.o_2) composer;
                    composerImpl.U(515082067);
                    // An AUTO ratio gives a full-width modifier wrapped in c_2.p. Any other ratio
                    // uses the appearance's width ratio here, whereas the labelled box above used
                    // the ratio field.
                    H0.p_2 contentModifier = Intrinsics.areEqual(appearance.getAspectRatio(), Ratio.Companion.getAUTO())
                            ? androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.c(companion,
                            1.0F))
                            : androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c(companion,
                            1.0F), appearance.getAspectRatio().getWidthRatio());
                    H0.e_2 composeAlignment = VerticalAlignmentExtKt.getComposeAlignment(appearance.getVerticalAlignment());
                    // Only changed & 0xe, the scope bits set at the start of invoke, is passed on.
                    v4.l_2.f(scope, contentModifier, null, this.contentDescription, composeAlignment, null, 0.0F, null, false, composerImpl, changed & 0xe, 242);
                    composerImpl.p(false);
                } else {
                    // A state that is not d_2.a, f_2, g_2 or e_2 reaches this point and is thrown
                    // through c0_2.f.
                    if (!(painterState instanceof v4.e_2)) {
                        throw c0_2.f(570746848, (u0.o_2) composer, false);
                    }
                    u0.o_2 composerImpl = (u0.o_2) composer;
                    composerImpl.U(515708360);
                    String contentDescription = this.contentDescription;
                    // This path passes the ratio field and the placeholder slot, together with the
                    // same scope bits masked by 0xe.
                    AtomImageKt.AtomImageContent(scope, appearance, contentDescription, ratio, placeholder, composerImpl, changed & 0xe, 0);
                    composerImpl.p(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
