/*
 * Gives the dependency graph a NewsSearchHistoryDao by passing a database from databaseProvider to
 * RoomModule's provider method. Constructing the factory stores the module and provider but
 * fetches nothing.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class RoomModule_ProvideNewsSearchHistoryDaoFactory implements Factory<NewsSearchHistoryDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> databaseProvider;

  public RoomModule_ProvideNewsSearchHistoryDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NewsSearchHistoryDao get() {
    // The database is fetched afresh on each call; which instance arrives depends on how
    // databaseProvider is scoped.
    return provideNewsSearchHistoryDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideNewsSearchHistoryDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> databaseProvider) {
    return new RoomModule_ProvideNewsSearchHistoryDaoFactory(module, databaseProvider);
  }

  public static NewsSearchHistoryDao provideNewsSearchHistoryDao(RoomModule instance, RoomDatabaseConfiguration database) {
    // Static entry usable without a factory. checkNotNullFromProvides throws a
    // NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsSearchHistoryDao(database));
  }
}
