/*
 * Adapts a platform Image to the ImageProxy interface. The constructor reads the Image's planes
 * once and wraps each in a kind-0 TaggedValue. It also builds an ImmutableImageInfo from empty
 * capture tags, the Image timestamp, 0 and a new identity Matrix. Size, format, image access and
 * close all pass straight to the wrapped Image.
 */
package app.core;

import camera.CaptureTags;

import android.graphics.Matrix;
import android.media.Image;

/**
 * An {@link ImageProxy} implementation that just wraps an {@link Image}
 */
public final class AndroidImageProxy implements ImageProxy {
    public final Image image;
    public final TaggedValue[] planes;
    public final ImmutableImageInfo imageInfo;

    public AndroidImageProxy(Image image) {
        this.image = image;
        Image.Plane[] planes = image.getPlanes();
        // A null plane array becomes an empty array, so getPlanes never returns null.
        if (planes != null) {
            this.planes = new TaggedValue[planes.length];
            for (int i = 0; i < planes.length; i++) {
                this.planes[i] = new TaggedValue(planes[i], 0);
            }
        } else {
            this.planes = new TaggedValue[0];
        }
        this.imageInfo = new ImmutableImageInfo(CaptureTags.EMPTY, image.getTimestamp(), 0, new Matrix());
    }


    @Override
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public void close() {
        // Closing releases the wrapped Image, and plane buffers taken from getPlanes should not be
        // read afterwards.
        image.close();
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public TaggedValue[] getPlanes() {
        return planes;
    }
}
