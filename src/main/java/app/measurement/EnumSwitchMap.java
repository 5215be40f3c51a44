/*
 * Lookup table sized by the number of ConsentStatus constants. Slots 0 to 3 get 1 to 4, and a
 * NoSuchFieldError from any store is ignored, leaving that slot 0.
 */
package app.measurement;

public abstract class EnumSwitchMap {

    public static final int[] statusSwitchMap;

    static {
        int[] map = new int[ConsentStatus.values().length];
        statusSwitchMap = map;
        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusSwitchMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusSwitchMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusSwitchMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
