/*
 * Supplies YLAnalyticsService by passing a Context and the RetrofitBuilder, both resolved at each
 * get(), to NetworkModule.provideYLAnalyticsService. The module calls build() with default options
 * and creates the service from the result. Each module call thus makes a new Retrofit instance and
 * a new service proxy; the module's @Singleton mark is what keeps the app on one.
 */
package li.yapp.sdk.di.network;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.core.data.api.RetrofitBuilder;
import li.yapp.sdk.core.data.api.service.YLAnalyticsService;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class NetworkModule_ProvideYLAnalyticsServiceFactory implements Factory<YLAnalyticsService> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Asked here for the default build, unlike the redirect factory, which turns redirect following
   * off.
   */
  private final Provider<RetrofitBuilder> retrofitBuilderProvider;

  public NetworkModule_ProvideYLAnalyticsServiceFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<RetrofitBuilder> retrofitBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public YLAnalyticsService get() {
    // The Context resolves before the builder, following Java's left-to-right argument order.
    return provideYLAnalyticsService(module, contextProvider.get(), retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvideYLAnalyticsServiceFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<RetrofitBuilder> retrofitBuilderProvider) {
    return new NetworkModule_ProvideYLAnalyticsServiceFactory(module, contextProvider, retrofitBuilderProvider);
  }

  public static YLAnalyticsService provideYLAnalyticsService(NetworkModule instance, Context context, RetrofitBuilder retrofitBuilder) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideYLAnalyticsService(context, retrofitBuilder));
  }
}
