package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of DisclosureIndicatorAppearanceMapper, which needs nothing; every get() builds a new one.
 */
public final class DisclosureIndicatorAppearanceMapper_Factory implements Factory<DisclosureIndicatorAppearanceMapper> {
  @Override
  public DisclosureIndicatorAppearanceMapper get() {
    return newInstance();
  }

  public static DisclosureIndicatorAppearanceMapper_Factory create() {
    return app.mappers.DisclosureIndicatorAppearanceMapperHolder.factory;
  }

  public static DisclosureIndicatorAppearanceMapper newInstance() {
    return new DisclosureIndicatorAppearanceMapper();
  }
}
