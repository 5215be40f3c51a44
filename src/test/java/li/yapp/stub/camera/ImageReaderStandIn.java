/*
 * The camera's side of an image reader (part of the camera stand-in), a Robolectric shadow.
 */
package li.yapp.stub.camera;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * On a device the camera
 * writes a JPEG still or a YUV preview frame into the reader's buffer queue and the reader tells its
 * listener; Robolectric's image reader takes only drawn (RGBA) buffers, so a picture or frame of the
 * camera stand-in ({@link CaptureSessionStandIn}) is queued here and handed out by acquireNextImage
 * (acquireLatestImage: the newest, the older ones dropped) before any drawn buffer. Everything else is the native image reader of Robolectric's native graphics (on SDK 35).
 * Registered in robolectric.properties.
 */
@Implements(value = ImageReader.class, minSdk = 35, isInAndroidSdk = false, shadowPicker = ImageReaderStandIn.Picker.class,
    callNativeMethodsByDefault = true)
public class ImageReaderStandIn {
    /** The reader each output surface belongs to, as the camera finds its outputs. */
    private static final Map<Surface, ImageReader> READERS = Collections.synchronizedMap(new WeakHashMap<>());

    @RealObject
    private ImageReader reader;

    private final Queue<Image> pictures = new ConcurrentLinkedQueue<>();

    // As Robolectric's native reader (ShadowNativeImageReader) does on this SDK: the reader's
    // natives come from the native runtime, its own class set-up (the media library's) is skipped,
    // and its surface knows its reader (so that drawn buffers reach the reader's listener).
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected Surface getSurface() {
        Surface surface = reflector(ImageReaderReflector.class, reader).getSurface();
        ReflectionHelpers.callInstanceMethod(Shadow.extract(surface), "setContainerImageReader",
            ClassParameter.from(ImageReader.class, reader));
        READERS.put(surface, reader);
        return surface;
    }

    @Implementation
    protected Image acquireNextImage() {
        Image picture = pictures.poll();
        return picture != null ? picture : reflector(ImageReaderReflector.class, reader).acquireNextImage();
    }

    @Implementation
    protected Image acquireLatestImage() {
        Image latest = pictures.poll();
        if (latest == null) return reflector(ImageReaderReflector.class, reader).acquireLatestImage();
        for (Image next = pictures.poll(); next != null; next = pictures.poll()) {
            latest.close();
            latest = next;
        }
        return latest;
    }

    /** The image reader whose surface this is, or null. */
    static ImageReader readerOf(Surface surface) {
        return READERS.get(surface);
    }

    /** A JPEG still arrives in the reader's queue; the reader's listener is told, as the native queue does. */
    static void receive(ImageReader reader, byte[] jpeg, long timestamp) {
        ImageReaderStandIn shadow = Shadow.extract(reader);
        shadow.pictures.add(new StandInImage(ImageFormat.JPEG, reader.getWidth(), reader.getHeight(), timestamp,
            new byte[][] {jpeg}, new int[] {0}, new int[] {0}));
        tell(reader);
    }

    /** A YUV preview frame (the planes Y, U, V) arrives in the reader's queue; the reader's listener is told. */
    static void receiveYuv(ImageReader reader, byte[][] planes, long timestamp) {
        ImageReaderStandIn shadow = Shadow.extract(reader);
        int chromaRow = (reader.getWidth() + 1) / 2;
        shadow.pictures.add(new StandInImage(ImageFormat.YUV_420_888, reader.getWidth(), reader.getHeight(), timestamp,
            planes, new int[] {reader.getWidth(), chromaRow, chromaRow}, new int[] {1, 1, 1}));
        tell(reader);
    }

    private static void tell(ImageReader reader) {
        ReflectionHelpers.callStaticMethod(ImageReader.class, "postEventFromNative",
            ClassParameter.from(Object.class, new WeakReference<>(reader)));
    }

    /**
     * One image from the camera: a JPEG still (a single plane holding the compressed bytes, no row
     * or pixel stride) or a YUV frame (three planes).
     */
    private static final class StandInImage extends Image {
        private final int format;
        private final int width;
        private final int height;
        private final long timestamp;
        private final Plane[] planes;

        StandInImage(int format, int width, int height, long timestamp, byte[][] bytes, int[] rowStrides, int[] pixelStrides) {
            this.format = format;
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
            this.planes = new Plane[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                ByteBuffer buffer = ByteBuffer.wrap(bytes[i]).asReadOnlyBuffer();
                int rowStride = rowStrides[i];
                int pixelStride = pixelStrides[i];
                planes[i] = new Plane() {
                    @Override
                    public int getRowStride() {
                        return rowStride;
                    }

                    @Override
                    public int getPixelStride() {
                        return pixelStride;
                    }

                    @Override
                    public ByteBuffer getBuffer() {
                        return buffer;
                    }
                };
            }
            mIsImageValid = true;
        }

        @Override
        public int getFormat() {
            return format;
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
            return timestamp;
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
            throwISEIfImageIsInvalid();
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }

    @ForType(ImageReader.class)
    interface ImageReaderReflector {
        @Direct
        Surface getSurface();

        @Direct
        Image acquireNextImage();

        @Direct
        Image acquireLatestImage();
    }

    /** Robolectric's own reader in its legacy graphics mode, this one in the native mode. */
    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(ShadowImageReader.class, ImageReaderStandIn.class);
        }
    }
}
