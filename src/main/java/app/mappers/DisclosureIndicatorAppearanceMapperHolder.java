/*
 * Keeps one shared DisclosureIndicatorAppearanceMapper_Factory instance, created when the class
 * initializes.
 */
package app.mappers;

import li.yapp.sdk.features.atom.data.api.mapper.DisclosureIndicatorAppearanceMapper_Factory;

public abstract class DisclosureIndicatorAppearanceMapperHolder {
    public static final DisclosureIndicatorAppearanceMapper_Factory factory = new DisclosureIndicatorAppearanceMapper_Factory();
}
