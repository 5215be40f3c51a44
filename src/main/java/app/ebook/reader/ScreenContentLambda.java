/*
 * A shared restart wrapper for three composable calls: the construction id picks the reader
 * screen, a video player block, or an atom video, and the four untyped fields are cast to that
 * call's arguments. Each branch runs its call again with the composer it receives and the stored
 * flags, with bit 0 set, passed through updateChangedFlags. The integer argument is ignored.
 */
package app.ebook.reader;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayerKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class ScreenContentLambda implements Function2 {
    public final int classId;
    public final int changed;
    /**
     * Its meaning depends on the id: view model for id 0 and modifier otherwise. All four fields
     * must match the chosen branch, or the casts throw a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 is the reader screen, id 1 the video player block, and any other id the atom video.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BookReaderScreenKt.BookReaderScreen((BookReaderViewModel) this.first, (Function0) this.second, (Function1) this.third, (Function1) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order here is modifier, blueprint, player pool, interface, matching
                // the stored fields first to fourth.
                VideoPlayerKt.VideoPlayer((Modifier) this.first, (VideoPlayerBlockViewBlueprint) this.second, (ExoPlayerInstancePool) this.third, (AtomInterface) this.fourth, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The second field is passed to AtomVideo as given, with no further check.
                AtomVideoKt.AtomVideo((Modifier) this.first, (K2.p_2) this.second, (ImageAppearance) this.third, (Uri) this.fourth, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
