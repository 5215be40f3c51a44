/*
 * Keeps one shared ImageMapper_Factory instance, created at class initialization.
 */
package app.mappers;

import li.yapp.sdk.features.atom.data.api.mapper.ImageMapper_Factory;

public abstract class ImageMapperHolder {
    public static final ImageMapper_Factory factory = new ImageMapper_Factory();
}
