/*
 * Creates VerticalEItemMapper objects through the no-argument constructor; get() and newInstance()
 * each build a new mapper.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import javax.inject.Provider;

public final class VerticalEItemMapper_Factory implements Provider<VerticalEItemMapper> {
  @Override
  public VerticalEItemMapper get() {
    return newInstance();
  }

  public static VerticalEItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalEItemMapper newInstance() {
    return new VerticalEItemMapper();
  }

  /**
   * The JVM initializes this class once, on first access, so create() shares the single factory
   * held here.
   */
  public static final class InstanceHolder {
    public static final VerticalEItemMapper_Factory INSTANCE = new VerticalEItemMapper_Factory();
  }
}
