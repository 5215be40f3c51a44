package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

/**
 * Dependency-injection factory of ActionMapper, which needs nothing; every get() builds a new one.
 */
public final class ActionMapper_Factory implements Factory<ActionMapper> {
  @Override
  public ActionMapper get() {
    return newInstance();
  }

  public static ActionMapper_Factory create() {
    return app.mappers.ActionMapperFactoryHolder.factory;
  }

  public static ActionMapper newInstance() {
    return new ActionMapper();
  }
}
