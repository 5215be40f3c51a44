/*
 * Keeps one shared ImageAppearanceMapper_Factory instance, created when the class initializes.
 */
package app.mappers;

import li.yapp.sdk.features.atom.data.api.mapper.ImageAppearanceMapper_Factory;

public abstract class ImageAppearanceMapperHolder {
    public static final ImageAppearanceMapper_Factory factory = new ImageAppearanceMapper_Factory();
}
