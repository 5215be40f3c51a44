/*
 * Produces VerticalCItemMapper objects via the no-argument constructor; get() delegates to
 * newInstance(), so each call gives a new mapper.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import javax.inject.Provider;

public final class VerticalCItemMapper_Factory implements Provider<VerticalCItemMapper> {
  @Override
  public VerticalCItemMapper get() {
    return newInstance();
  }

  public static VerticalCItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalCItemMapper newInstance() {
    return new VerticalCItemMapper();
  }

  /**
   * Loaded on first access to INSTANCE, this holder keeps the single factory that create() hands
   * out.
   */
  public static final class InstanceHolder {
    public static final VerticalCItemMapper_Factory INSTANCE = new VerticalCItemMapper_Factory();
  }
}
