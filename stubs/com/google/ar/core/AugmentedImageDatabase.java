// A small stand-in for ARCore's augmented image database (com.google.ar:core, not served): it keeps
// the named reference images, and a camera picture shows the one whose small grey thumbnail differs
// least from the picture's, when the mean difference per pixel stays under a limit; otherwise none.
package com.google.ar.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class AugmentedImageDatabase {
    private static final int SIDE = 16;
    /** The largest mean grey difference (0 to 255) at which a picture still shows an image. */
    private static final int LIMIT = 24;

    private final List<String> names = new ArrayList<>();
    private final List<int[]> thumbnails = new ArrayList<>();

    public AugmentedImageDatabase(Session session) {
    }

    /** Adds [bitmap] under [name]; returns its index. */
    public int addImage(String name, Bitmap bitmap) {
        names.add(name);
        thumbnails.add(thumbnail(bitmap));
        return names.size() - 1;
    }

    /** The image that [picture] shows, tracked, or null. */
    AugmentedImage find(Bitmap picture) {
        int[] seen = thumbnail(picture);
        int best = -1;
        long bestDifference = Long.MAX_VALUE;
        for (int index = 0; index < thumbnails.size(); index++) {
            long difference = 0;
            int[] grey = thumbnails.get(index);
            for (int i = 0; i < seen.length; i++) {
                difference += Math.abs(seen[i] - grey[i]);
            }
            if (difference < bestDifference) {
                bestDifference = difference;
                best = index;
            }
        }
        return best >= 0 && bestDifference <= (long) LIMIT * seen.length ? new AugmentedImage(names.get(best)) : null;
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
