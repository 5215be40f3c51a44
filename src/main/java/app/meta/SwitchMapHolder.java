package app.meta;

/**
 * Holds a lookup table sized to the number of Variance constants and filled once when the class
 * loads. Slots 0, 1 and 2 receive 1, 2 and 3, and any further slot stays 0.
 */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$meta$Variance;

    // Maps Variance ordinals to switch case labels.
    static {
        int[] mapping = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$meta$Variance = mapping;
    }
}
