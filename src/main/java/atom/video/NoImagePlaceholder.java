/*
 * Draws a box filled with the appearance's no-image background color over the caller's modifier,
 * and adds the no-image icon inside it unless hideIcon is set. invoke first decides from the
 * changed bits whether it may skip, and otherwise builds the box node step by step against the
 * composer.
 */
package atom.video;

import H0.r_2;

import J6.F_2;
import J6.T3_2;

import d1.E_2;

import f1.z;

import g0.s_2;
import g0.w_2;

import li.yapp.sdk.AppResourceIds;
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;

import u0.j0_2;

public final class NoImagePlaceholder implements Ma.o_2 {
    public final H0.p_2 modifier;
    public final ImageAppearance appearance;
    public final boolean hideIcon;

    public NoImagePlaceholder(H0.p_2 modifier, ImageAppearance imageAppearance, boolean hideIcon) {
        this.modifier = modifier;
        this.appearance = imageAppearance;
        this.hideIcon = hideIcon;
    }

    @Override // Ma.o_2
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        w_2 AtomImage = (w_2) receiver;
        u0.l_2 composer = (u0.l_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Na.m_2.e(AtomImage, "$this$AtomImage");
        // Example: a changed value of 0 has no receiver bits, so g(AtomImage) adds 4 or 2; 2 & 91
        // is 2, not 18, so it draws, while a passed-in 18 keeps its bits and skips only if x() is
        // true.
        u0.o_2 composerImpl;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((intValue & 14) == 0 ? intValue | (((u0.o_2) composer).g(AtomImage) ? 4 : 2) : intValue) & 91) == 18
                && (composerImpl = (u0.o_2) composer).x()) {
            composerImpl.O();
        } else {
            H0.p_2 background = androidx.compose.foundation.a_2.b(AtomImage.b(this.modifier), O0.k.b(this.appearance.getNoImageBackgroundColor()), O0.k.a);
            E_2 measurePolicy = s_2.d(H0.b_2.c0, false);
            u0.o_2 composerImpl2 = (u0.o_2) composer;
            // Read before any node calls so the same value can be compared against I() and written
            // back below.
            int i = composerImpl2.P;
            j0_2 localMap = composerImpl2.m();
            H0.p_2 materialized = r_2.d(background, composer);
            f1.j_2.S.getClass();
            z factory = f1.i_2.b;
            composerImpl2.Y();
            // O picks between building a new node from factory and calling i0 on the existing one.
            if (composerImpl2.O) {
                composerImpl2.l(factory);
            } else {
                composerImpl2.i0();
            }
            u0.b_2.w(f1.i_2.e, measurePolicy, composer);
            u0.b_2.w(f1.i_2.d, localMap, composer);
            f1.h_2 setKeyHash = f1.i_2.f;
            if (composerImpl2.O || !Na.m_2.a(composerImpl2.I(), Integer.valueOf(i))) {
                X0.a_2.p(i, composerImpl2, i, setKeyHash);
            }
            u0.b_2.w(f1.i_2.c, materialized, composer);
            // U with this key is matched by p(false) after the optional icon, and p(true) matches
            // the earlier Y; keep both pairs balanced when adding content.
            composerImpl2.U(428048702);
            if (!this.hideIcon) {
                F_2.a(T3_2.a(AppResourceIds.drawable.ic_atom_video_no_image, composer, 0), null, null, null, d1.i_2.d, 0.0f, null, composer, 24632, 108);
            }
            composerImpl2.p(false);
            composerImpl2.p(true);
        }
        return xa.r_2.a;
    }
}
