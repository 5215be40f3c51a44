/*
 * Produces HorizontalCItemMapper objects via the no-argument constructor, building a new one per
 * get() or newInstance() call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import javax.inject.Provider;

public final class HorizontalCItemMapper_Factory implements Provider<HorizontalCItemMapper> {
  @Override
  public HorizontalCItemMapper get() {
    return newInstance();
  }

  public static HorizontalCItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HorizontalCItemMapper newInstance() {
    return new HorizontalCItemMapper();
  }

  public static final class InstanceHolder {
    public static final HorizontalCItemMapper_Factory INSTANCE = new HorizontalCItemMapper_Factory();
  }
}
