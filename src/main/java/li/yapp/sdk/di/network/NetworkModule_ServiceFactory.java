/*
 * Supplies YLService from NetworkModule.service, which calls build() on the resolved
 * RetrofitBuilder with no arguments and creates the YLService interface from the result. The
 * factory caches nothing, so each module call builds afresh.
 */
package li.yapp.sdk.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.core.data.api.RetrofitBuilder;
import li.yapp.sdk.core.data.api.service.YLService;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class NetworkModule_ServiceFactory implements Factory<YLService> {
  private final NetworkModule module;

  /**
   * Resolved lazily inside get(), never in the constructor.
   */
  private final Provider<RetrofitBuilder> retrofitBuilderProvider;

  public NetworkModule_ServiceFactory(NetworkModule module,
      Provider<RetrofitBuilder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public YLService get() {
    return service(module, retrofitBuilderProvider.get());
  }

  public static NetworkModule_ServiceFactory create(NetworkModule module,
      Provider<RetrofitBuilder> retrofitBuilderProvider) {
    // Used by the component to wire the factory; does the same as the constructor.
    return new NetworkModule_ServiceFactory(module, retrofitBuilderProvider);
  }

  public static YLService service(NetworkModule instance, RetrofitBuilder retrofitBuilder) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.service(retrofitBuilder));
  }
}
