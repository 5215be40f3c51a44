/*
 * Two shared content lambdas for an AtomContainer: INSTANCE with kind 0 and SECOND_INSTANCE with
 * kind 1. Both branches run the same steps. Each rejects a null container receiver and skips to
 * the group end when the flag test and the composer allow it. Neither branch emits any content.
 */
package dradeza;

import functions.Function3;

import intrinsics.Intrinsics;

import container.AtomContainer;

import runtime.Composer;

import runtime.ComposerImpl;

import lang.Unit;

public final class SpaceContentLambda implements Function3 {
    public static final SpaceContentLambda INSTANCE = new SpaceContentLambda(0);
    public static final SpaceContentLambda SECOND_INSTANCE = new SpaceContentLambda(1);
    public final int kind;

    public SpaceContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                AtomContainer atomContainer = (AtomContainer) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // A null receiver throws here, before any composer call.
                Intrinsics.checkNotNullParameter(atomContainer, "$this$AtomContainer");
                // Nothing changed: skip the group when the composer allows it.
                if ((intValue & 81) == 16) {
                    // The cast runs only after the flag test passes, so when the flags differ the
                    // composer is never cast.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                // Returns Unit whether or not the group was skipped.
                return Unit.INSTANCE;
            default:
                AtomContainer atomContainer2 = (AtomContainer) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(atomContainer2, "$this$AtomContainer");
                if ((intValue2 & 81) == 16) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
