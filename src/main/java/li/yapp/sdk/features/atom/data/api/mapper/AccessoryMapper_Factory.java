package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of AccessoryMapper, which needs nothing; every get() builds a new one.
 */
public final class AccessoryMapper_Factory implements Factory<AccessoryMapper> {
  @Override
  public AccessoryMapper get() {
    return newInstance();
  }

  public static AccessoryMapper_Factory create() {
    return app.mappers.AccessoryMapperFactoryHolder.factory;
  }

  public static AccessoryMapper newInstance() {
    return new AccessoryMapper();
  }
}
