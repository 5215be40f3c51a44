/*
 * Creates HorizontalAItemMapper objects with the no-argument constructor, one new mapper per get()
 * or newInstance() call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import javax.inject.Provider;

public final class HorizontalAItemMapper_Factory implements Provider<HorizontalAItemMapper> {
  @Override
  public HorizontalAItemMapper get() {
    return newInstance();
  }

  public static HorizontalAItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HorizontalAItemMapper newInstance() {
    return new HorizontalAItemMapper();
  }

  /**
   * Java loads this holder lazily and thread-safely, so the shared factory exists once create()
   * first touches INSTANCE.
   */
  public static final class InstanceHolder {
    public static final HorizontalAItemMapper_Factory INSTANCE = new HorizontalAItemMapper_Factory();
  }
}
