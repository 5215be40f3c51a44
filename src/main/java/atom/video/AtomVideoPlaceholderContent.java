/*
 * Acts as the content of an AnimatedVisibility scope and draws AtomVideoPlaceHolder with the
 * captured appearance, uri and visible flag. The modifier comes from b_2.a.b applied to the empty
 * modifier companion. A null scope throws at the null check, and there is no skip branch, so every
 * call draws.
 */
package atom.video;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoPlaceHolderKt;

public final class AtomVideoPlaceholderContent implements Function3 {
    public final ImageAppearance appearance;
    public final Uri uri;
    public final boolean visible;

    public AtomVideoPlaceholderContent(ImageAppearance appearance, Uri uri, boolean visible) {
        this.appearance = appearance;
        this.uri = uri;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Z.l_2 scope = (Z.l_2) scopeArg;
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        H0.m_2 companion = H0.m_2.X;
        // The last two arguments are fixed at 512 and 0 instead of being derived from changedArg.
        AtomVideoPlaceHolderKt.AtomVideoPlaceHolder(androidx.compose.foundation.layout.b_2.a.b(companion), appearance, uri, visible, composer, 512,
                0);
        return Unit.INSTANCE;
    }
}
