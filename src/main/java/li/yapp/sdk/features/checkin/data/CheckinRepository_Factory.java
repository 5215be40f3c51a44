/*
 * Builds CheckinRepository objects from two providers. Each get() fetches a
 * CheckinRemoteDataSource and a CheckinMapper from their providers and passes both to newInstance,
 * which calls the constructor directly. create() just stores the providers, so nothing is built
 * until get() runs.
 */
package li.yapp.sdk.features.checkin.data;

import javax.inject.Provider;

import li.yapp.sdk.features.checkin.data.api.mapper.CheckinMapper;

public final class CheckinRepository_Factory implements Provider {
  public final Provider<CheckinRemoteDataSource> remoteDataSourceProvider;

  public final Provider<CheckinMapper> mapperProvider;

  public CheckinRepository_Factory(Provider<CheckinRemoteDataSource> remoteDataSourceProvider,
      Provider<CheckinMapper> mapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CheckinRepository get() {
    // Java evaluates arguments left to right, so the data source provider is queried before the
    // mapper provider.
    return newInstance(remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static CheckinRepository_Factory create(
      Provider<CheckinRemoteDataSource> remoteDataSourceProvider,
      Provider<CheckinMapper> mapperProvider) {
    return new CheckinRepository_Factory(remoteDataSourceProvider, mapperProvider);
  }

  public static CheckinRepository newInstance(CheckinRemoteDataSource remoteDataSource,
      CheckinMapper mapper) {
    return new CheckinRepository(remoteDataSource, mapper);
  }
}
