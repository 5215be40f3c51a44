/*
 * AR session stand-in (not ARCore): there is no AR engine here. Like ARCore's augmented image
 * database it keeps named reference images, and for each camera frame it is handed (the frame of
 * the camera stand-in, fed by the run) it reports the reference image that the frame shows: the one
 * whose small grey thumbnail differs least from the frame's, when the mean difference per pixel
 * stays under a limit; otherwise no image is tracked.
 */
package li.yapp.stub.ar;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ArSessionStandIn {
    private static final int SIDE = 16;
    /** The largest mean grey difference (0 to 255) at which a frame still shows an image. */
    private static final int LIMIT = 24;

    private final Map<String, int[]> images = new LinkedHashMap<>();

    /** Registers [image] under [name]. */
    public void addImage(String name, Bitmap image) {
        images.put(name, thumbnail(image));
    }

    /** The name of the registered image that the frame shows, or null. */
    public String update(Bitmap frame) {
        int[] seen = thumbnail(frame);
        String best = null;
        long bestDifference = Long.MAX_VALUE;
        for (Map.Entry<String, int[]> image : images.entrySet()) {
            long difference = 0;
            int[] grey = image.getValue();
            for (int i = 0; i < seen.length; i++) {
                difference += Math.abs(seen[i] - grey[i]);
            }
            if (difference < bestDifference) {
                bestDifference = difference;
                best = image.getKey();
            }
        }
        return best != null && bestDifference <= (long) LIMIT * seen.length ? best : null;
    }

    private static int[] thumbnail(Bitmap image) {
        Bitmap small = Bitmap.createScaledBitmap(image, SIDE, SIDE, true);
        int[] pixels = new int[SIDE * SIDE];
        small.getPixels(pixels, 0, SIDE, 0, 0, SIDE, SIDE);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
        }
        return pixels;
    }
}
