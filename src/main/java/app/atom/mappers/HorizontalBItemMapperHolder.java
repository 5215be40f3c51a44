/*
 * Holds one shared HorizontalBItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalBItemMapper_Factory;

public abstract class HorizontalBItemMapperHolder {
    public static final HorizontalBItemMapper_Factory factory = new HorizontalBItemMapper_Factory();
}
