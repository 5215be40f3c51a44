/*
 * Immutable holder of a single zoom ratio; DEFAULT is 1.0.
 */
package app.core;

public final class ZoomRatio {

    public static final ZoomRatio DEFAULT = new ZoomRatio(1.0f);

    public final float ratio;

    public ZoomRatio(float ratio) {
        this.ratio = ratio;
    }
}
