/*
 * Creates VerticalAItemMapper objects with the no-argument constructor; each get() or
 * newInstance() call returns a new mapper.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import javax.inject.Provider;

public final class VerticalAItemMapper_Factory implements Provider<VerticalAItemMapper> {
  @Override
  public VerticalAItemMapper get() {
    return newInstance();
  }

  public static VerticalAItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalAItemMapper newInstance() {
    return new VerticalAItemMapper();
  }

  /**
   * Java initializes this holder once, on first use, so every create() call returns the same
   * factory.
   */
  public static final class InstanceHolder {
    public static final VerticalAItemMapper_Factory INSTANCE = new VerticalAItemMapper_Factory();
  }
}
