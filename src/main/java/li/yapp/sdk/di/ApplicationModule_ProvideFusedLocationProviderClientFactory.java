/*
 * Supplies the Play services FusedLocationProviderClient by passing a Context to
 * ApplicationModule.provideFusedLocationProviderClient; the Context is read from its provider on
 * each get(). The static method lets the component build the client from a Context it already
 * holds, skipping the provider.
 */
package li.yapp.sdk.di;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class ApplicationModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final ApplicationModule module;

  /**
   * Read lazily: the Context binding is not touched until the first get().
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFusedLocationProviderClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // One provider read and one module call per get(); nothing is kept between calls.
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFusedLocationProviderClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(ApplicationModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProviderClient(context));
  }
}
