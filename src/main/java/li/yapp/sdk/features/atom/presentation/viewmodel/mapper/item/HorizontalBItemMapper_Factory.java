/*
 * Produces HorizontalBItemMapper objects through the no-argument constructor, a fresh one on every
 * get() or newInstance() call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import javax.inject.Provider;

public final class HorizontalBItemMapper_Factory implements Provider<HorizontalBItemMapper> {
  @Override
  public HorizontalBItemMapper get() {
    return newInstance();
  }

  public static HorizontalBItemMapper_Factory create() {
    // Every call returns the same factory held in InstanceHolder, created when the holder class is
    // first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static HorizontalBItemMapper newInstance() {
    return new HorizontalBItemMapper();
  }

  /**
   * Class initialization of this holder runs once, on first use of INSTANCE, giving one shared
   * factory.
   */
  public static final class InstanceHolder {
    public static final HorizontalBItemMapper_Factory INSTANCE = new HorizontalBItemMapper_Factory();
  }
}
