package li.yapp.sdk.core.presentation;

import dagger.internal.Factory;

/**
 * Factory of PermissionSerialExecutor (it takes no dependencies); every get builds a new executor.
 */
public final class PermissionSerialExecutor_Factory implements Factory<PermissionSerialExecutor> {
  @Override
  public PermissionSerialExecutor get() {
    return newInstance();
  }

  public static PermissionSerialExecutor_Factory create() {
    return new PermissionSerialExecutor_Factory();
  }

  public static PermissionSerialExecutor newInstance() {
    return new PermissionSerialExecutor();
  }
}
