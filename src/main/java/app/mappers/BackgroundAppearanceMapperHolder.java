/*
 * Keeps one shared BackgroundAppearanceMapper_Factory instance, created when the class
 * initializes.
 */
package app.mappers;

import li.yapp.sdk.features.atom.data.api.mapper.BackgroundAppearanceMapper_Factory;

public abstract class BackgroundAppearanceMapperHolder {
    public static final BackgroundAppearanceMapper_Factory factory = new BackgroundAppearanceMapper_Factory();
}
