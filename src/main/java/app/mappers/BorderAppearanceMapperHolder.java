/*
 * Keeps one shared BorderAppearanceMapper_Factory instance, created when the class initializes.
 */
package app.mappers;

import li.yapp.sdk.features.atom.data.api.mapper.BorderAppearanceMapper_Factory;

public abstract class BorderAppearanceMapperHolder {
    public static final BorderAppearanceMapper_Factory factory = new BorderAppearanceMapper_Factory();
}
