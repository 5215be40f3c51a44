/*
 * Builds CheckinRemoteDataSource objects for the dependency graph. get() asks the held YLService
 * provider for a service on each call and hands it to newInstance, so every get() constructs a
 * fresh data source. create() only wraps the provider.
 */
package li.yapp.sdk.features.checkin.data;

import javax.inject.Provider;

import li.yapp.sdk.core.data.api.service.YLService;

public final class CheckinRemoteDataSource_Factory implements Provider {
  public final Provider<YLService> serviceProvider;

  public CheckinRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CheckinRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static CheckinRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new CheckinRemoteDataSource_Factory(serviceProvider);
  }

  public static CheckinRemoteDataSource newInstance(YLService service) {
    return new CheckinRemoteDataSource(service);
  }
}
