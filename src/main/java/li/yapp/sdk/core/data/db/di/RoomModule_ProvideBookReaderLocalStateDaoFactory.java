/*
 * Gives the dependency graph a BookReaderLocalStateDao by calling RoomModule's provider method
 * with a database taken from databaseProvider. Building the factory with create or the constructor
 * only stores the two arguments.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class RoomModule_ProvideBookReaderLocalStateDaoFactory implements Factory<BookReaderLocalStateDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> databaseProvider;

  public RoomModule_ProvideBookReaderLocalStateDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookReaderLocalStateDao get() {
    // Each call asks databaseProvider again, so the database object used follows that provider's
    // own scoping.
    return provideBookReaderLocalStateDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideBookReaderLocalStateDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> databaseProvider) {
    return new RoomModule_ProvideBookReaderLocalStateDaoFactory(module, databaseProvider);
  }

  public static BookReaderLocalStateDao provideBookReaderLocalStateDao(RoomModule instance, RoomDatabaseConfiguration database) {
    // Callable without a factory instance. checkNotNullFromProvides throws a NullPointerException
    // if the module method hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookReaderLocalStateDao(database));
  }
}
