/*
 * Supplies YLDefaultManager through ApplicationModule.provideYLDefaultManager, passing it a
 * Context resolved from the provider on every get(). This injected instance is separate from the
 * YLDefaultManager.getInstance lookup made by the HTTP interceptor; whether the two are the same
 * object is up to the module.
 */
package li.yapp.sdk.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.config.YLDefaultManager;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class ApplicationModule_ProvideYLDefaultManagerFactory implements Factory<YLDefaultManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideYLDefaultManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public YLDefaultManager get() {
    // One provider read and one module call per get().
    return provideYLDefaultManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideYLDefaultManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideYLDefaultManagerFactory(module, contextProvider);
  }

  public static YLDefaultManager provideYLDefaultManager(ApplicationModule instance, Context context) {
    // A null manager throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideYLDefaultManager(context));
  }
}
