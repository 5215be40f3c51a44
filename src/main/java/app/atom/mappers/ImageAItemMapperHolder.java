/*
 * Holds one shared ImageAItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ImageAItemMapper_Factory;

public abstract class ImageAItemMapperHolder {
    public static final ImageAItemMapper_Factory factory = new ImageAItemMapper_Factory();
}
