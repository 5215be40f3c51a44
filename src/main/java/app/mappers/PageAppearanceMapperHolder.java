package app.mappers;

import li.yapp.sdk.features.atom.data.api.mapper.PageAppearanceMapper_Factory;

/**
 * Keeps one shared PageAppearanceMapper_Factory instance, created when the class initializes.
 */
public abstract class PageAppearanceMapperHolder {
    public static final PageAppearanceMapper_Factory factory = new PageAppearanceMapper_Factory();
}
