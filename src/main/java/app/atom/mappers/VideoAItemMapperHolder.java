/*
 * Holds one shared VideoAItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VideoAItemMapper_Factory;

public abstract class VideoAItemMapperHolder {
    public static final VideoAItemMapper_Factory factory = new VideoAItemMapper_Factory();
}
