/*
 * Holds one shared zero-length int array, created once when the class loads.
 */
package app.maps.bridge;

public abstract class ArrayConstants {
    public static final int[] EMPTY_INTS;

    static {
        int[] emptyArray = new int[0];
        EMPTY_INTS = emptyArray;
    }
}
