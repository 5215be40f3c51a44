package app.core;

import android.media.Image;

/**
 * An interface used to perform operations on Images.
 */
public interface ImageProxy extends AutoCloseable {

    /** Returns the image's format. */
    int getFormat();

    /** Returns the image's height, in pixels. */
    int getHeight();

    /** Returns the image's width, in pixels. */
    int getWidth();

    /** Returns the info associated with the image. */
    ImageInfo getImageInfo();

    /** Returns an array of the image's planes. */
    TaggedValue[] getPlanes();


    /** Returns the handle to the Image */
    Image getImage();
}
