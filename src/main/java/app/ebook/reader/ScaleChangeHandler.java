/*
 * Writes one float into a shared state holder each time it is invoked, cast to u0.c0_2 for the
 * write. Variant 0 expects a Float and stores it as is. Any other variant expects an A1.k value
 * and stores the upper 32 bits of its field a as a float.
 */
package app.ebook.reader;

public final class ScaleChangeHandler implements Ma.k {

    public final int variant;

    public final u0.W_2 floatState;

    public ScaleChangeHandler(u0.W_2 floatState, int variant) {
        this.variant = variant;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument's type must match the variant; a Float under variant 1 or an A1.k under
        // variant 0 throws ClassCastException.
        switch (this.variant) {
            case 0:
                float floatValue = ((Float) value).floatValue();
                ((u0.c0_2) this.floatState).e(floatValue);
                return xa.r_2.a;
            default:
                // Takes the width from the high 32 bits of the packed size
                long packedSize = ((A1.k) value).a;
                // For a = (300L << 32) | 500, the shift gives 300 and width becomes 300.0f; the
                // shift keeps the sign, so a negative upper half stays negative after the int
                // cast.
                float width = (int) (packedSize >> 32);
                ((u0.c0_2) this.floatState).e(width);
                return xa.r_2.a;
        }
    }
}
