/*
 * Supplies the main-thread dispatcher from CoroutineModule.providesMainDispatcher, which returns
 * Dispatchers.Main. The factory stores only the module and resolves nothing else.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Asks the module anew on each get(); scoping, where wanted, is done by the component.
 */
public final class CoroutineModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvidesMainDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // Returns the same Dispatchers.Main object on each call, since the module keeps no state
    // either.
    return providesMainDispatcher(module);
  }

  public static CoroutineModule_ProvidesMainDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesMainDispatcher(CoroutineModule instance) {
    // A null result would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesMainDispatcher());
  }
}
