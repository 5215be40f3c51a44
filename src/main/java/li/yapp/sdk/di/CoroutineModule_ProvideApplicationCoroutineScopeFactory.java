/*
 * Supplies the app CoroutineScope from CoroutineModule.provideApplicationCoroutineScope, which
 * builds a new scope with its own SupervisorJob on Dispatchers.Default at each call. Two get()
 * calls on this factory therefore give two scopes with unrelated jobs; cancelling one leaves the
 * other running.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks the module anew on each get(); scoping, where wanted, is done by the component.
 */
public final class CoroutineModule_ProvideApplicationCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideApplicationCoroutineScopeFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // Goes through the static helper so direct callers share the same null check.
    return provideApplicationCoroutineScope(module);
  }

  public static CoroutineModule_ProvideApplicationCoroutineScopeFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideApplicationCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideApplicationCoroutineScope(CoroutineModule instance) {
    // A null result would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationCoroutineScope());
  }
}
