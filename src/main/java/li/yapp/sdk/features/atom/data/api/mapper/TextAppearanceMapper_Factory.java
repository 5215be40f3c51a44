package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of TextAppearanceMapper, which needs nothing; every get() builds a new one.
 */
public final class TextAppearanceMapper_Factory implements Factory<TextAppearanceMapper> {
  @Override
  public TextAppearanceMapper get() {
    return newInstance();
  }

  public static TextAppearanceMapper_Factory create() {
    return app.mappers.TextAppearanceMapperHolder.factory;
  }

  public static TextAppearanceMapper newInstance() {
    return new TextAppearanceMapper();
  }
}
