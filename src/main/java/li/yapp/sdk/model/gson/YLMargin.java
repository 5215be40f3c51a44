package li.yapp.sdk.model.gson;

import android.content.Context;

/**
 * Four side lengths of an appearance, in dp as the JSON gives them.
 */
public class YLMargin {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public YLMargin() {
    }

    public YLMargin(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The same lengths in pixels of the given context's display. */
    public YLMargin withDensity(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return new YLMargin(Math.round(left * density), Math.round(top * density),
                Math.round(right * density), Math.round(bottom * density));
    }
}
