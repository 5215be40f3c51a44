/*
 * Gives the dependency graph a YappliAnalyticsDataDao by handing a database from databaseProvider
 * to RoomModule's provider method. Construction and create only store the two arguments.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class RoomModule_ProvideYappliAnalyticsDataDaoFactory implements Factory<YappliAnalyticsDataDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> databaseProvider;

  public RoomModule_ProvideYappliAnalyticsDataDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public YappliAnalyticsDataDao get() {
    // Each call yields a newly built DAO, because the module method constructs one directly rather
    // than returning a cached one.
    return provideYappliAnalyticsDataDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideYappliAnalyticsDataDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> databaseProvider) {
    return new RoomModule_ProvideYappliAnalyticsDataDaoFactory(module, databaseProvider);
  }

  public static YappliAnalyticsDataDao provideYappliAnalyticsDataDao(RoomModule instance, RoomDatabaseConfiguration database) {
    // Static form needing no factory object. checkNotNullFromProvides throws a
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideYappliAnalyticsDataDao(database));
  }
}
