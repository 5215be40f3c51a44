/*
 * Supplies AnywhereActivityResultLauncher objects: get builds a new one through newInstance on
 * every call, and create returns the single factory kept in InstanceHolder.INSTANCE.
 */
package li.yapp.sdk.core.presentation.util;

import Z9.c_2;

import factories.InstanceHolder;

public final class AnywhereActivityResultLauncher_Factory implements c_2 {
  @Override
  public AnywhereActivityResultLauncher get() {
    return newInstance();
  }

  public static AnywhereActivityResultLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnywhereActivityResultLauncher newInstance() {
    return new AnywhereActivityResultLauncher();
  }
}
