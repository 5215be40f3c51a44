/*
 * Supplies Resources by giving ApplicationModule.provideResources the Context resolved on each
 * get(). Which Resources object comes back is decided by the module and the Context handed to it.
 */
package li.yapp.sdk.di;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  /**
   * Held as a Provider so the Context is resolved per call, not at construction.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Resolves the Context, then calls the module; the factory keeps neither result.
    return provideResources(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(ApplicationModule instance, Context context) {
    // A null Resources throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
