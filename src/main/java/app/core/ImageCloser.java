/*
 * Closes one stored ImageProxy when its close listener fires. The source argument is not kept, and
 * the Hit passed to closeImage is ignored. Mode 0 tolerates a null image; any other mode calls
 * close on it directly.
 */
package app.core;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageCloser implements ImageCloseListener {
    public final int mode;
    public final ImageProxy image;

    public ImageCloser(ImageProxy source, ImageProxy image, int mode) {
        this.mode = mode;
        this.image = image;
    }

    @Override
    public final void closeImage(Hit image2) {
        try {
            // Loads ImageProcessingUtil.
            int i = ImageProcessingUtil.a;
            switch (mode) {
                case 0:
                    if (image != null) {
                        image.close();
                        break;
                    }
                    break;
                default:
                    image.close();
                    break;
            }
        } catch (Throwable thrown) {
            // The generic rethrow lets checked exceptions from close escape unchanged, even though
            // closeImage declares none.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from close() on without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
