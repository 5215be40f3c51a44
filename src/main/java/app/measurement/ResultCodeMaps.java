/*
 * Two lookup tables, sized by EnumSupport.values(5) and EnumSupport.values(7). Slot 0 stays 0, and
 * each other slot written holds its own index.
 */
package app.measurement;

import enums.EnumSupport;

public abstract class ResultCodeMaps {

    public static final int[] fiveValueMap;

    public static final int[] sevenValueMap;

    static {
        // Slots 1 to 4 are set. A NoSuchFieldError during any store is swallowed, leaving that
        // slot 0.
        int[] map = new int[EnumSupport.values(5).length];
        fiveValueMap = map;
        try {
            map[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fiveValueMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fiveValueMap[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fiveValueMap[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // The second table follows the same pattern, with slots 1 to 6 set to 1 to 6.
        int[] map2 = new int[EnumSupport.values(7).length];
        sevenValueMap = map2;
        try {
            map2[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sevenValueMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sevenValueMap[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sevenValueMap[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sevenValueMap[5] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sevenValueMap[6] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
