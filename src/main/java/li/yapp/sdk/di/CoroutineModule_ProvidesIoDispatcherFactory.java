/*
 * Supplies the blocking-I/O dispatcher by asking CoroutineModule.providesIoDispatcher, which
 * returns the shared Dispatchers.IO. Repeated get() calls yield that same object, and no state is
 * kept here.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Asks the module anew on each get(); scoping, where wanted, is done by the component.
 */
public final class CoroutineModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvidesIoDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // Routed through the static helper so direct callers get the same null check.
    return providesIoDispatcher(module);
  }

  public static CoroutineModule_ProvidesIoDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesIoDispatcher(CoroutineModule instance) {
    // A null result would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
