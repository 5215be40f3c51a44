package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of ImageMapper, which needs nothing; every get() builds a new one.
 */
public final class ImageMapper_Factory implements Factory<ImageMapper> {
  @Override
  public ImageMapper get() {
    return newInstance();
  }

  public static ImageMapper_Factory create() {
    return app.mappers.ImageMapperHolder.factory;
  }

  public static ImageMapper newInstance() {
    return new ImageMapper();
  }
}
