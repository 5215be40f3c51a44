/*
 * Supplies RedirectApiService through NetworkModule.redirectApiService, which calls build on the
 * resolved RetrofitBuilder with followRedirects set to false. The other two services in
 * NetworkModule use the default build.
 */
package li.yapp.sdk.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.core.data.api.RetrofitBuilder;
import li.yapp.sdk.core.data.api.service.RedirectApiService;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class NetworkModule_RedirectApiServiceFactory implements Factory<RedirectApiService> {
  private final NetworkModule module;

  private final Provider<RetrofitBuilder> retrofitBuilderProvider;

  public NetworkModule_RedirectApiServiceFactory(NetworkModule module,
      Provider<RetrofitBuilder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RedirectApiService get() {
    // The builder is resolved on each call and handed to the module; nothing is kept.
    return redirectApiService(module, retrofitBuilderProvider.get());
  }

  public static NetworkModule_RedirectApiServiceFactory create(NetworkModule module,
      Provider<RetrofitBuilder> retrofitBuilderProvider) {
    return new NetworkModule_RedirectApiServiceFactory(module, retrofitBuilderProvider);
  }

  public static RedirectApiService redirectApiService(NetworkModule instance, RetrofitBuilder retrofitBuilder) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.redirectApiService(retrofitBuilder));
  }
}
