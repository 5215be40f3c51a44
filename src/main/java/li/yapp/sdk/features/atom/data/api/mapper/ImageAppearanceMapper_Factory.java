package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of ImageAppearanceMapper, which needs nothing; every get() builds a new one.
 */
public final class ImageAppearanceMapper_Factory implements Factory<ImageAppearanceMapper> {
  @Override
  public ImageAppearanceMapper get() {
    return newInstance();
  }

  public static ImageAppearanceMapper_Factory create() {
    return app.mappers.ImageAppearanceMapperHolder.factory;
  }

  public static ImageAppearanceMapper newInstance() {
    return new ImageAppearanceMapper();
  }
}
