/*
 * Resolves the images folder path and the image asset map, taking a Context only from a View
 * callback.
 */
package app.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import logging.Logger;

import java.util.HashMap;

public final class ImageAssetManager {
    public static final Object LOCK = new Object();

    public final Context context;
    public final HashMap imageAssets;

    public final String imagesFolder;

    public ImageAssetManager(Drawable.Callback callback, String str, HashMap map) {
        // A non-empty folder gets a trailing slash, so images becomes images/; null, empty and
        // already-slashed values are kept as given.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            this.imagesFolder = str.concat("/");
        } else {
            this.imagesFolder = str;
        }
        // Without a View callback there is no Context: a warning is logged, the given map is
        // ignored, an empty map is used, and context stays null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.imageAssets = map;
    }
}
