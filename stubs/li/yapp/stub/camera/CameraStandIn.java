/*
 * Camera stand-in (not a camera): there is no camera device here, so taking a frame fetches the
 * image the run gives for the camera, the file camera/frame.png of the data folder that the
 * stand-in API server serves (under the API host the app is set to). Call it off the main thread.
 */
package li.yapp.stub.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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
}
