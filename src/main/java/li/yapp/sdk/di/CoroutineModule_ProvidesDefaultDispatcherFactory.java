/*
 * Supplies the CPU dispatcher from CoroutineModule.providesDefaultDispatcher. That method returns
 * the shared Dispatchers.Default object, so every get() hands back the same dispatcher even though
 * the module is asked each time.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Asks the module anew on each get(); scoping, where wanted, is done by the component.
 */
public final class CoroutineModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * The only state here; the module method takes no arguments.
   */
  private final CoroutineModule module;

  public CoroutineModule_ProvidesDefaultDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher(module);
  }

  public static CoroutineModule_ProvidesDefaultDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesDefaultDispatcher(CoroutineModule instance) {
    // A null result would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultDispatcher());
  }
}
