/*
 * Produces VerticalDItemMapper objects via the no-argument constructor, one fresh mapper per get()
 * or newInstance() call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import javax.inject.Provider;

public final class VerticalDItemMapper_Factory implements Provider<VerticalDItemMapper> {
  @Override
  public VerticalDItemMapper get() {
    return newInstance();
  }

  public static VerticalDItemMapper_Factory create() {
    // Always returns the same factory, created once when InstanceHolder is first initialized by
    // the JVM.
    return InstanceHolder.INSTANCE;
  }

  public static VerticalDItemMapper newInstance() {
    return new VerticalDItemMapper();
  }

  public static final class InstanceHolder {
    public static final VerticalDItemMapper_Factory INSTANCE = new VerticalDItemMapper_Factory();
  }
}
