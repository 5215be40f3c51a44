/*
 * The camera's picture (part of the camera stand-in, not a camera): there is no camera device here,
 * so what the back camera sees is the image the run gives for the camera, the file camera/frame.png
 * of the data folder that the stand-in API server serves (under the API host the app is set to).
 * The capture session hands it to the camera's outputs: as a JPEG still, and as the YUV frames of
 * a repeating request. Call it off the main thread.
 */
package li.yapp.stub.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import li.yapp.sdk.core.util.YLAPIUtil;

public final class CameraFrameStandIn {
    private CameraFrameStandIn() {
    }

    /** The frame the camera sees now. */
    public static Bitmap takeFrame(Context context) throws IOException {
        URL url = new URL(YLAPIUtil.getAbsoluteUrl(context, "camera/frame.png"));
        try (InputStream in = url.openStream()) {
            Bitmap frame = BitmapFactory.decodeStream(in);
            if (frame == null) throw new IOException("no image at " + url);
            return frame;
        }
    }

    /** What the camera sees now at the size an output takes (the frame fills it, centred, as a lens shows it). */
    static Bitmap takeFrame(Context context, int width, int height) throws IOException {
        Bitmap frame = takeFrame(context);
        float scale = Math.max(width / (float) frame.getWidth(), height / (float) frame.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - frame.getWidth() * scale) / 2f, (height - frame.getHeight() * scale) / 2f);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawBitmap(frame, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return picture;
    }

    /** A still picture of what the camera sees now, encoded as JPEG as the camera hands it to its output. */
    public static byte[] takePicture(Context context, int width, int height) throws IOException {
        Bitmap picture = takeFrame(context, width, height);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return jpeg.toByteArray();
    }

    /**
     * A preview frame of what the camera sees now, in YUV 4:2:0 as the camera streams it: the
     * planes Y (width x height), U and V (each a quarter), one byte a sample (BT.601).
     */
    static byte[][] takeYuvFrame(Context context, int width, int height) throws IOException {
        Bitmap picture = takeFrame(context, width, height);
        int[] argb = new int[width * height];
        picture.getPixels(argb, 0, width, 0, 0, width, height);
        int cw = (width + 1) / 2;
        int ch = (height + 1) / 2;
        byte[] y = new byte[width * height];
        byte[] u = new byte[cw * ch];
        byte[] v = new byte[cw * ch];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = argb[row * width + col];
                int r = (c >> 16) & 0xFF;
                int g = (c >> 8) & 0xFF;
                int b = c & 0xFF;
                y[row * width + col] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (row % 2 == 0 && col % 2 == 0) {
                    u[(row / 2) * cw + col / 2] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    v[(row / 2) * cw + col / 2] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return new byte[][] {y, u, v};
    }
}
