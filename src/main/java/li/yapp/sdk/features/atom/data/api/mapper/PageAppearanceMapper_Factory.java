package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of PageAppearanceMapper, which needs nothing; every get() builds a new one.
 */
public final class PageAppearanceMapper_Factory implements Factory<PageAppearanceMapper> {
  @Override
  public PageAppearanceMapper get() {
    return newInstance();
  }

  public static PageAppearanceMapper_Factory create() {
    return app.mappers.PageAppearanceMapperHolder.factory;
  }

  public static PageAppearanceMapper newInstance() {
    return new PageAppearanceMapper();
  }
}
