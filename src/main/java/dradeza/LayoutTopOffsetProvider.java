/*
 * Lazily reports DradeZaState scroll figures as Float: kind 0 gives the current layout top offset
 * and any other kind gives the offset limit. Values are read fresh on each call, so callers such
 * as DradeZaScrollAction see current values.
 */
package dradeza;

import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;

public final class LayoutTopOffsetProvider implements Function0 {
    public final int kind;
    public final DradeZaState state;

    public LayoutTopOffsetProvider(DradeZaState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf((float) this.state.getLayoutTopOffset$app());
            default:
                return Float.valueOf((float) this.state.getLayoutTopOffsetLimit());
        }
    }
}
