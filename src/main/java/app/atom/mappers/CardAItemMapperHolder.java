/*
 * Holds one shared CardAItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardAItemMapper_Factory;

public abstract class CardAItemMapperHolder {
    public static final CardAItemMapper_Factory factory = new CardAItemMapper_Factory();
}
