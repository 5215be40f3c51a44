/*
 * Gives the dependency graph a SearchBarHistoryDao by handing a database from databaseProvider to
 * RoomModule's provider method. The constructor and create only keep their arguments.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class RoomModule_ProvideSearchBarHistoryDaoFactory implements Factory<SearchBarHistoryDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> databaseProvider;

  public RoomModule_ProvideSearchBarHistoryDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchBarHistoryDao get() {
    // databaseProvider is queried on every call, so the database used depends on that provider's
    // scope.
    return provideSearchBarHistoryDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideSearchBarHistoryDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> databaseProvider) {
    return new RoomModule_ProvideSearchBarHistoryDaoFactory(module, databaseProvider);
  }

  public static SearchBarHistoryDao provideSearchBarHistoryDao(RoomModule instance, RoomDatabaseConfiguration database) {
    // Static form needing no factory object. checkNotNullFromProvides throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchBarHistoryDao(database));
  }
}
