/*
 * Holds one shared HorizontalAItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalAItemMapper_Factory;

public abstract class HorizontalAItemMapperHolder {
    public static final HorizontalAItemMapper_Factory factory = new HorizontalAItemMapper_Factory();
}
