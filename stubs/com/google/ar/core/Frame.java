// A small stand-in for ARCore's frame (com.google.ar:core, not served): one camera picture of the
// session's update and the images tracked in it; its camera image is the picture in YUV_420_888, the
// format ARCore hands out (a full-size luma plane, then the blue and red chroma planes at half size).
package com.google.ar.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Frame {
    private final Bitmap picture;
    private final List<Trackable> updated;

    Frame(Bitmap picture, List<? extends Trackable> updated) {
        this.picture = picture;
        this.updated = new ArrayList<>(updated);
    }

    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> filterType) {
        List<T> found = new ArrayList<>();
        for (Trackable each : updated) {
            if (filterType.isInstance(each)) found.add(filterType.cast(each));
        }
        return found;
    }

    /**
     * Never throws NotYetAvailableException in this stub, unlike ARCore's acquireCameraImage,
     * which throws it while the frame's image is not ready. This stub rebuilds the image from the
     * decoded picture on each call.
     */
    public Image acquireCameraImage() {
        return new CameraImage(picture);
    }

    private static final class CameraImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        CameraImage(Bitmap picture) {
            width = picture.getWidth();
            height = picture.getHeight();
            int[] pixels = new int[width * height];
            picture.getPixels(pixels, 0, width, 0, 0, width, height);
            int chromaWidth = (width + 1) / 2;
            byte[] y = new byte[width * height];
            byte[] u = new byte[chromaWidth * ((height + 1) / 2)];
            byte[] v = new byte[u.length];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int p = pixels[row * width + col];
                    int r = Color.red(p), g = Color.green(p), b = Color.blue(p);
                    y[row * width + col] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
                    if (row % 2 == 0 && col % 2 == 0) {
                        int chroma = row / 2 * chromaWidth + col / 2;
                        u[chroma] = (byte) Math.max(0, Math.min(255, 128 + (-169 * r - 331 * g + 500 * b) / 1000));
                        v[chroma] = (byte) Math.max(0, Math.min(255, 128 + (500 * r - 419 * g - 81 * b) / 1000));
                    }
                }
            }
            planes = new Plane[] {plane(y, width), plane(u, chromaWidth), plane(v, chromaWidth)};
            mIsImageValid = true;
        }

        private static Plane plane(byte[] bytes, int rowStride) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer();
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            // This stub fixes the timestamp at 0, while an image from ARCore carries its capture
            // time in nanoseconds.
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            // The planes are still returned after close, where Android's own images throw
            // IllegalStateException.
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }
}
