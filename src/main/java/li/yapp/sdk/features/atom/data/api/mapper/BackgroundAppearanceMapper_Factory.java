package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of BackgroundAppearanceMapper, which needs nothing; every get() builds a new one.
 */
public final class BackgroundAppearanceMapper_Factory implements Factory<BackgroundAppearanceMapper> {
  @Override
  public BackgroundAppearanceMapper get() {
    return newInstance();
  }

  public static BackgroundAppearanceMapper_Factory create() {
    return app.mappers.BackgroundAppearanceMapperHolder.factory;
  }

  public static BackgroundAppearanceMapper newInstance() {
    return new BackgroundAppearanceMapper();
  }
}
