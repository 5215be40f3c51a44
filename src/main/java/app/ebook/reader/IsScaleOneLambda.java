/*
 * Reports whether the zoom scale is exactly 1.0, returning a Boolean. Both variants make the same
 * comparison on the state cast to MutableFloatState.
 */
package app.ebook.reader;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;

public final class IsScaleOneLambda implements Function0 {
    public final int variant;
    public final FloatState scaleState;

    public IsScaleOneLambda(FloatState floatState, int i) {
        this.variant = i;
        this.scaleState = floatState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The comparison is exact float equality, so a scale of 1.0001 gives false.
                return Boolean.valueOf(((MutableFloatState) this.scaleState).getFloatValue() == 1.0f);
            default:
                return Boolean.valueOf(((MutableFloatState) this.scaleState).getFloatValue() == 1.0f);
        }
    }
}
