/*
 * Holds one shared HorizontalCItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalCItemMapper_Factory;

public abstract class HorizontalCItemMapperHolder {
    public static final HorizontalCItemMapper_Factory factory = new HorizontalCItemMapper_Factory();
}
