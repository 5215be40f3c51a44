package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of BorderAppearanceMapper, which needs nothing; every get() builds a new one.
 */
public final class BorderAppearanceMapper_Factory implements Factory<BorderAppearanceMapper> {
  @Override
  public BorderAppearanceMapper get() {
    return newInstance();
  }

  public static BorderAppearanceMapper_Factory create() {
    return app.mappers.BorderAppearanceMapperHolder.factory;
  }

  public static BorderAppearanceMapper newInstance() {
    return new BorderAppearanceMapper();
  }
}
