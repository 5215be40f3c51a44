/*
 * Replays one of two composable calls with the arguments stored at construction. Kind 0 redraws a
 * book grid item, and any other kind draws a target step view. Each constructor fixes the kind,
 * and the shared fields are read back with the casts that kind's call needs. The incoming changed
 * value is unboxed and otherwise unused. The stored flags get their lowest bit set and pass
 * through updateChangedFlags.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookGridListContainerKt;
import li.yapp.sdk.features.healthcare.domain.entity.HealthData;
import li.yapp.sdk.features.healthcare.presentation.view.composable.TargetStepViewKt;

/**
 * The two Object fields hold different types per kind. For kind 0, weight sits in the position
 * BookItemsLambda fills with the first-image aspect ratio.
 */
public final class GridOrTargetStepLambda implements functions.Function2 { public final int kind; public final int secondValue; public final Object modifierOrCallback; public final int firstValue; public final Object appearanceOrContent; public final int flags; public final float weight; public final int defaults;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        runtime.Composer composer = (runtime.Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (this.kind) {
            case 0:
                // OR 1 sets the lowest bit before the update: stored flags 24580 become 24581.
                int gridFlags = runtime.ComposeUtils.updateChangedFlags(this.flags | 1);
                // The arguments follow the kind-0 constructor: index, page count, ratio, callback,
                // then content.
                BookGridListContainerKt.BookGridItem(this.firstValue, this.secondValue, this.weight, (functions.Function1) this.modifierOrCallback, (functions.Function2) this.appearanceOrContent, composer, gridFlags, this.defaults);
                return core.Unit.INSTANCE;
            default:
                int stepFlags = runtime.ComposeUtils.updateChangedFlags(this.flags | 1);
                // The modifier comes first, then the two ints, then the appearance before the
                // weight.
                TargetStepViewKt.TargetStepView((ui.Modifier) this.modifierOrCallback, this.firstValue, this.secondValue, (HealthData.Appearance) this.appearanceOrContent, this.weight, composer, stepFlags, this.defaults);
                return core.Unit.INSTANCE;
        }
    }

    /**
     * Kind-0 constructor: the callback and content function go into the two Object fields.
     */
    public GridOrTargetStepLambda(int firstValue, int secondValue, float weight, functions.Function1 function1, functions.Function2 function2, int flags, int defaults) {
        this.kind = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.weight = weight;
        this.modifierOrCallback = function1;
        this.appearanceOrContent = function2;
        this.flags = flags;
        this.defaults = defaults;
    }

    /**
     * Kind-1 constructor: the modifier and appearance go into the two Object fields.
     */
    public GridOrTargetStepLambda(ui.Modifier modifier, int firstValue, int secondValue, HealthData.Appearance appearance, float weight, int flags, int defaults) {
        this.kind = 1;
        this.modifierOrCallback = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.appearanceOrContent = appearance;
        this.weight = weight;
        this.flags = flags;
        this.defaults = defaults;
    }
}
