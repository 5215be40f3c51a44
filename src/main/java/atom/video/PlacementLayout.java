package atom.video;

import d1.M_2;
import d1.N_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Layout placement callback that places one placeable at the origin.
 */
public final class PlacementLayout implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final N_2 placeable;

    public PlacementLayout(N_2 placeable, int variant) {
        this.variant = variant;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        int variant = this.variant;
        M_2 scope = (M_2) scopeArg;
        // Variants 0 and default place with f and variant 1 with d; all use offset 0, 0.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$layout");
                M_2.f(scope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 1:
                M_2.d(scope, placeable, 0, 0);
                return Unit.INSTANCE;
            default:
                M_2.f(scope, placeable, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
