/*
 * The device renderer's side of a camera preview (part of the camera stand-in), a Robolectric shadow.
 */
package li.yapp.stub.camera;

import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.media.ImageReader;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.util.ReflectionHelpers;

/**
 * On a device a
 * surface made from a TextureView's SurfaceTexture feeds that texture's buffer queue; Robolectric's
 * native surface makes none there (the surface is never valid, and a camera library refuses it). Here
 * such a surface is the producer end of a buffer queue of its own, kept open for the run, which
 * nothing draws. Everything else is Robolectric's native surface (on SDK 35). Registered in
 * robolectric.properties.
 */
@Implements(value = Surface.class, minSdk = 35, isInAndroidSdk = false, shadowPicker = SurfaceStandIn.Picker.class,
    callNativeMethodsByDefault = true)
public class SurfaceStandIn extends ShadowNativeSurface {
    /** The buffer queues behind the texture surfaces. */
    private static final List<ImageReader> QUEUES = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    protected static long nativeCreateFromSurfaceTexture(SurfaceTexture texture) {
        ImageReader queue = ImageReader.newInstance(1, 1, PixelFormat.RGBA_8888, 2);
        QUEUES.add(queue);
        // A surface of its own on the queue's producer; the texture's surface takes over its reference.
        Surface producer = ReflectionHelpers.callInstanceMethod(queue, "nativeGetSurface");
        long object = ReflectionHelpers.getField(producer, "mNativeObject");
        ReflectionHelpers.setField(producer, "mNativeObject", 0L);
        return object;
    }

    /** Robolectric's own surface in its legacy graphics mode, this one in the native mode. */
    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(ShadowSurface.class, SurfaceStandIn.class);
        }
    }
}
