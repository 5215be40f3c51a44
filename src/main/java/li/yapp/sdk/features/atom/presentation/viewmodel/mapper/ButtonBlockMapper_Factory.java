/*
 * Creates ButtonBlockMapper objects through the no-argument constructor, a new one on each get()
 * or newInstance() call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper;

import javax.inject.Provider;

public final class ButtonBlockMapper_Factory implements Provider<ButtonBlockMapper> {
  @Override
  public ButtonBlockMapper get() {
    return newInstance();
  }

  public static ButtonBlockMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonBlockMapper newInstance() {
    return new ButtonBlockMapper();
  }

  /**
   * Java initializes this nested class on first access to INSTANCE, so create() always returns
   * this one factory, built once.
   */
  public static final class InstanceHolder {
    public static final ButtonBlockMapper_Factory INSTANCE = new ButtonBlockMapper_Factory();
  }
}
