/*
 * Holds one shared VerticalEItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalEItemMapper_Factory;

public abstract class VerticalEItemMapperHolder {
    public static final VerticalEItemMapper_Factory factory = new VerticalEItemMapper_Factory();
}
