/*
 * Holds one shared TextAItemMapper_Factory, created once when this class is initialized.
 */
package app.atom.mappers;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.TextAItemMapper_Factory;

public abstract class TextAItemMapperHolder {
    public static final TextAItemMapper_Factory factory = new TextAItemMapper_Factory();
}
