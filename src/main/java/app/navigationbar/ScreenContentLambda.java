/*
 * Packs the arguments of one of two screen calls and replays that call when invoked with a
 * Composer. Kind 0 calls FullScreenNavigationBar with a title, a flag and two no-argument
 * callbacks. Any other kind calls VideoPlayerScreen with a modifier, a Uri, a flag and a
 * one-argument callback. Each constructor fixes kind, and with it how the shared fields are cast.
 */
package app.navigationbar;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.navigationbar.FullScreenNavigationBarKt;
import li.yapp.sdk.features.video.presentation.view.composable.VideoPlayerScreenKt;

public final class ScreenContentLambda implements Function2 {

    public final int kind;

    /**
     * Holds the Modifier for kind 1 and the title String for kind 0.
     */
    public final Object firstArgument;

    public final boolean flag;

    /**
     * Function1 for the video screen and Function0 for the navigation bar; the field type is
     * Function so one field serves both.
     */
    public final Function callback;

    public final int changed;

    /**
     * Holds the Uri for kind 1 and the first Function0 for kind 0.
     */
    public final Object secondArgument;

    /**
     * Sets kind 1, so invoke takes the VideoPlayerScreen branch.
     */
    public ScreenContentLambda(Modifier modifier, Uri uri, boolean z10, Function1 function1, int i10) {
        this.kind = 1;
        this.firstArgument = modifier;
        this.secondArgument = uri;
        this.flag = z10;
        this.callback = function1;
        this.changed = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is ignored in both branches; each sends this.changed with bit 1 set
        // through u0.b_2.z.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = u0.b_2.z(this.changed | 1);
                FullScreenNavigationBarKt.FullScreenNavigationBar((String) this.firstArgument, this.flag, (Function0) this.secondArgument, (Function0) this.callback, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged2 = u0.b_2.z(this.changed | 1);
                VideoPlayerScreenKt.VideoPlayerScreen((Modifier) this.firstArgument, (Uri) this.secondArgument, this.flag, (Function1) this.callback, composer2, updatedChanged2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0. secondArgument gets function0 and callback gets function02, the order in which
     * FullScreenNavigationBar receives them.
     */
    public ScreenContentLambda(String str, boolean z10, Function0 function0, Function0 function02, int i10) {
        this.kind = 0;
        this.firstArgument = str;
        this.flag = z10;
        this.secondArgument = function0;
        this.callback = function02;
        this.changed = i10;
    }
}
