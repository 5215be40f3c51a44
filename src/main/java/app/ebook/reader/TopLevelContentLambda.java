/*
 * A content lambda that passes the snackbar host state captured at construction to a composable
 * helper. The state given as the argument is checked for null and otherwise unused.
 */
package app.ebook.reader;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TopLevelContentLambda implements Function3 {
    public final SnackbarHostState hostState;

    public TopLevelContentLambda(SnackbarHostState hostState) {
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SnackbarHostState it = (SnackbarHostState) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        // skip when nothing changed and the composer allows skipping
        if ((changed & 81) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        s0.e0_2.h(this.hostState, null, null, composer, 0);
        return Unit.INSTANCE;
    }
}
