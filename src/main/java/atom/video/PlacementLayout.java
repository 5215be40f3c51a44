/*
 * Places one measured Placeable at the origin of a placement scope, with the variant choosing how.
 * Variant 0 and any value above 1 use placeRelative, which mirrors the position in right-to-left
 * layouts. Variant 1 uses place, which keeps (0, 0) at the left edge. Only variant 0 null-checks
 * the scope first.
 */
package atom.video;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlacementLayout implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Placeable placeable;

    public PlacementLayout(Placeable placeable, int variant) {
        this.variant = variant;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        int variant = this.variant;
        Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$layout");
                scope.placeRelative(placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            case 1:
                scope.place(placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            default:
                scope.placeRelative(placeable, 0, 0, 0f);
                return Unit.INSTANCE;
        }
    }
}
