/*
 * Holds one shared CardBItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardBItemMapper_Factory;

public abstract class CardBItemMapperHolder {
    public static final CardBItemMapper_Factory factory = new CardBItemMapper_Factory();
}
