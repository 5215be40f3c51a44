/*
 * Function1 with two behaviours over a shared DradeZaState, chosen by kind. Kind 0 is a semantics
 * block that publishes a scroll axis range; its value and maximum are read lazily from the state
 * through two LayoutTopOffsetProvider instances. Any other kind handles a scroll delta: it moves
 * layoutTopOffset within its bounds, asks for a remeasure when the offset changed, and returns how
 * much of the delta counts as used.
 */
package dradeza;

import functions.Function1;

import intrinsics.Intrinsics;

import app.meta.MemberHolder;

import measure.RemeasureHandle;

import node.Remeasurement;

import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;

import math.Rounding;

import semantics.SemanticsProperties;
import semantics.SemanticsPropertyArrays;
import semantics.SemanticsPropertyKey;
import semantics.SemanticsPropertyReceiver;
import semantics.ScrollAxisRange;

import lang.Unit;

public final class DradeZaScrollAction implements Function1 {
    public final int kind;
    public final DradeZaState state;

    public DradeZaScrollAction(DradeZaState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        DradeZaState state = this.state;
        switch (this.kind) {
            case 0: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                // Provider 0 yields the current offset and provider 1 the offset limit; the final
                // false turns reverse scrolling off.
                ScrollAxisRange scrollAxisRange = new ScrollAxisRange(new LayoutTopOffsetProvider(state, 0), new LayoutTopOffsetProvider(state, 1), false);
                MemberHolder[] properties = SemanticsPropertyArrays.properties;
                SemanticsPropertyKey key = SemanticsProperties.t;
                MemberHolder property = SemanticsPropertyArrays.properties[11];
                key.a(receiver, scrollAxisRange);
                return Unit.INSTANCE;
            }
            default: {
                float delta = (Float) obj;
                // A positive delta lowers the offset. With offset 100, remainder 0 and delta 30,
                // the offset becomes 70 if the maximum allows, and consumed is 30.
                int previousOffset = state.layoutTopOffset;
                // Clamp the new offset to [0, max] and keep how many pixels were consumed.
                int consumed = previousOffset - (state.layoutTopOffset = Math.min(Math.max(previousOffset - Rounding.roundToInt(state.scrollRemainder + delta), 0), state.maxLayoutTopOffset));
                // A remeasure is requested only when the offset actually moved and a remeasure
                // handle is currently present.
                if (consumed != 0) {
                    RemeasureHandle remeasureHandle = (RemeasureHandle) state.remeasurementState.getValue();
                    if (remeasureHandle != null) {
                        ((Remeasurement) remeasureHandle).forceRemeasure();
                    }
                }
                // The old remainder is added again here, before it is overwritten. From offset 10
                // with delta 30, the offset clamps to 0 and consumed is 10. The 20 left over is
                // not under 0.5, so the remainder resets and 10 is returned.
                float total = state.scrollRemainder + delta;
                float consumedFloat = consumed;
                float remainder = total - consumedFloat;
                // Keep sub-pixel leftovers for the next scroll; otherwise report only what was consumed.
                if (Math.abs(remainder) < 0.5F) {
                    state.scrollRemainder = remainder;
                } else {
                    state.scrollRemainder = 0.0F;
                    delta = consumedFloat;
                }
                return delta;
            }
        }
    }
}
