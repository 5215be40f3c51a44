/*
 * Builds the app's OkHttpClient for dependency injection. The context, ad-ID manager and
 * activation manager are pulled from their providers and passed to the module's
 * provideOkHttpClient, and a null client from the module is rejected before anyone receives it.
 * The static methods give the same path without a factory instance.
 */
package li.yapp.sdk.di.network;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.model.YLAdIDManager;
import okhttp3.OkHttpClient;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<YLAdIDManager> adIdManagerProvider;

  private final Provider<ActivationManager> activationManagerProvider;

  public OkHttpClientModule_ProvideOkHttpClientFactory(OkHttpClientModule module,
      Provider<Context> contextProvider,
      Provider<YLAdIDManager> adIdManagerProvider,
      Provider<ActivationManager> activationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adIdManagerProvider = adIdManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, contextProvider.get(), adIdManagerProvider.get(), activationManagerProvider.get());
  }

  /**
   * Only stores the module and providers, so nothing is resolved until get() is called.
   */
  public static OkHttpClientModule_ProvideOkHttpClientFactory create(OkHttpClientModule module,
      Provider<Context> contextProvider,
      Provider<YLAdIDManager> adIdManagerProvider,
      Provider<ActivationManager> activationManagerProvider) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(module, contextProvider, adIdManagerProvider, activationManagerProvider);
  }

  /**
   * Takes dependencies already in hand, so it can run without first building a factory.
   */
  public static OkHttpClient provideOkHttpClient(OkHttpClientModule instance, Context context, YLAdIDManager adIdManager, ActivationManager activationManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, adIdManager, activationManager));
  }
}
