/*
 * Holds one shared VerticalDItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalDItemMapper_Factory;

public abstract class VerticalDItemMapperHolder {
    public static final VerticalDItemMapper_Factory factory = new VerticalDItemMapper_Factory();
}
