/*
 * Holds the arguments for one of two composable calls and replays that call with a composer.
 * Variant 0, set by the constructor taking a Ratio and a String, calls AtomNoImage. Variant 1, set
 * by the constructor taking a U4.o_2 and a LoadingIndicatorSize, calls LoadingIndicator. The
 * aspectRatio and height fields are typed Object so both constructors can share them, and invoke
 * casts them back according to the variant.
 */
package atom.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.domain.util.Ratio;
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomNoImageKt;

public final class PlaceholderContent implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final H0.p_2 modifier;
    public final long size;
    /**
     * Holds a Ratio for variant 0 and a U4.o_2 for variant 1, so the cast in invoke must match the
     * constructor that was used.
     */
    public final Object aspectRatio;
    /**
     * Holds a String for variant 0 and a LoadingIndicatorSize for variant 1.
     */
    public final Object height;
    public final int changed;
    public final int flags;

    public PlaceholderContent(H0.p_2 modifier, long size, Ratio aspectRatio, String height, int changed, int flags) {
        // Neither constructor takes a variant argument, so only 0 and 1 ever occur.
        variant = 0;
        this.modifier = modifier;
        this.size = size;
        this.aspectRatio = aspectRatio;
        this.height = height;
        this.changed = changed;
        this.flags = flags;
    }

    public PlaceholderContent(H0.p_2 modifier, U4.o_2 aspectRatio, long size, LoadingIndicatorSize height, int changed, int flags) {
        variant = 1;
        this.modifier = modifier;
        this.aspectRatio = aspectRatio;
        this.size = size;
        this.height = height;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    u0.l_2 composer = (u0.l_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Bit 0 is set before u0.b_2.z; for example, a stored changed of 6 becomes 7.
                    int updatedChanged = u0.b_2.z(changed | 1);
                    AtomNoImageKt.AtomNoImage_sW7UJKQ(modifier, size, (Ratio) aspectRatio, (String) height, composer, updatedChanged, flags);
                    return Unit.INSTANCE;
                }
            // This branch handles variant 1. Its casts hold because only the second constructor
            // sets variant to 1 and stores those types.
            default:
                {
                    u0.l_2 composer = (u0.l_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = u0.b_2.z(changed | 1);
                    LoadingIndicatorKt.LoadingIndicator_cf5BqRc(modifier, (U4.o_2) aspectRatio, size, (LoadingIndicatorSize) height, composer, updatedChanged, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
