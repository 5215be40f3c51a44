// A small stand-in for the glide-transformations library (jp.wasabeef.glide.transformations), which no
// registry serves: only the constructor this app calls, as a Glide BitmapTransformation.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a square centred on it, whose side is the larger of the requested width and
 * height; the image is scaled to cover the square.
 */
public class CropSquareTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.CropSquareTransformation.1";

    public CropSquareTransformation() {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.max(outWidth, outHeight);
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        float scale = Math.max((float) size / width, (float) size / height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((size - width * scale) / 2f, (size - height * scale) / 2f);

        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(size, size, config);
        result.setHasAlpha(toTransform.hasAlpha());
        result.setDensity(toTransform.getDensity());
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropSquareTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
