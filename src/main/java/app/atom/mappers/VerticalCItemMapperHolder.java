/*
 * Holds one shared VerticalCItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalCItemMapper_Factory;

public abstract class VerticalCItemMapperHolder {
    public static final VerticalCItemMapper_Factory factory = new VerticalCItemMapper_Factory();
}
