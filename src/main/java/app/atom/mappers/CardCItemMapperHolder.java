/*
 * Holds one shared CardCItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardCItemMapper_Factory;

public abstract class CardCItemMapperHolder {
    public static final CardCItemMapper_Factory factory = new CardCItemMapper_Factory();
}
