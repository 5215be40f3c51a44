/*
 * Holds one shared VerticalAItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalAItemMapper_Factory;

public abstract class VerticalAItemMapperHolder {
    public static final VerticalAItemMapper_Factory factory = new VerticalAItemMapper_Factory();
}
