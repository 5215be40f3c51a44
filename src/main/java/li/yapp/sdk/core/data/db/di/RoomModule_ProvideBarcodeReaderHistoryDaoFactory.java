/*
 * Gives the dependency graph a BarcodeReaderHistoryDao by calling RoomModule's provider method
 * with a database taken from databaseProvider. The constructor and create only store their
 * arguments; no database is touched until get().
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class RoomModule_ProvideBarcodeReaderHistoryDaoFactory implements Factory<BarcodeReaderHistoryDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> databaseProvider;

  public RoomModule_ProvideBarcodeReaderHistoryDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BarcodeReaderHistoryDao get() {
    // The database is requested from databaseProvider on every call, so whether DAOs share one
    // database depends on how that provider is scoped.
    return provideBarcodeReaderHistoryDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideBarcodeReaderHistoryDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> databaseProvider) {
    return new RoomModule_ProvideBarcodeReaderHistoryDaoFactory(module, databaseProvider);
  }

  public static BarcodeReaderHistoryDao provideBarcodeReaderHistoryDao(RoomModule instance, RoomDatabaseConfiguration database) {
    // Static form usable without a factory object. checkNotNullFromProvides throws a
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeReaderHistoryDao(database));
  }
}
