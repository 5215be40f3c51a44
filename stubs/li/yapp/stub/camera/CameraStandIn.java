/*
 * Camera stand-in (not a camera): there is no camera device here, so taking a frame fetches the
 * image the run gives for the camera, the file camera/frame.png of the data folder that the
 * stand-in API server serves (under the API host the app is set to). A still capture gives that
 * frame as the camera's JPEG output. Call it off the main thread.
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

public final class CameraStandIn {
    private CameraStandIn() {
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

    /**
     * A still picture of what the camera sees now, at the size the capture is made in (the frame
     * fills it, centred, as a lens shows it), encoded as JPEG as the camera hands it to its output.
     */
    public static byte[] takePicture(Context context, int width, int height) throws IOException {
        Bitmap frame = takeFrame(context);
        float scale = Math.max(width / (float) frame.getWidth(), height / (float) frame.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - frame.getWidth() * scale) / 2f, (height - frame.getHeight() * scale) / 2f);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawBitmap(frame, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return jpeg.toByteArray();
    }
}
