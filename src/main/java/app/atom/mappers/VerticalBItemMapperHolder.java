/*
 * Holds one shared VerticalBItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalBItemMapper_Factory;

public abstract class VerticalBItemMapperHolder {
    public static final VerticalBItemMapper_Factory factory = new VerticalBItemMapper_Factory();
}
