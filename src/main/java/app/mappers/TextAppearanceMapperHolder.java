package app.mappers;

import li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper_Factory;

/**
 * Keeps one shared TextAppearanceMapper_Factory instance, created when the class initializes.
 */
public abstract class TextAppearanceMapperHolder {
    public static final TextAppearanceMapper_Factory factory = new TextAppearanceMapper_Factory();
}
