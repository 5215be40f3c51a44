/*
 * Calls AtomVideoKt.AtomVideoContent again with the captured modifier, appearance, uri, playback
 * flags, gesture and end callback, passing the composer it is given. The stored changed value gets
 * bit 0 set through changed | 1 before u0.b_2.z; for example, 8 becomes 9. The cast on changedArg
 * makes a null or non-Integer argument throw.
 */
package atom.video;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;

public final class AtomVideoContent implements Function2 {
    public final H0.p_2 modifier;
    public final ImageAppearance appearance;
    public final Uri uri;
    public final boolean autoPlay;
    public final boolean looping;
    public final boolean muted;
    public final C0.f_2 gesture;
    public final Cd.a_2 onEnded;
    public final int changed;

    public AtomVideoContent(H0.p_2 modifier, ImageAppearance appearance, Uri uri, boolean autoPlay, boolean looping,
            boolean muted, C0.f_2 gesture, Cd.a_2 onEnded, int changed) {
        this.modifier = modifier;
        this.appearance = appearance;
        this.uri = uri;
        this.autoPlay = autoPlay;
        this.looping = looping;
        this.muted = muted;
        this.gesture = gesture;
        this.onEnded = onEnded;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedChanged = u0.b_2.z(changed | 1);
        C0.f_2 gesture = this.gesture;
        Cd.a_2 onEnded = this.onEnded;
        AtomVideoKt.AtomVideoContent(modifier, appearance, uri, autoPlay, looping, muted, gesture, onEnded, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
