/*
 * Supplies the RoomDatabaseConfiguration that ApplicationModule.provideRoom builds from a Context
 * resolved on each get(). The factory caches nothing, so each get() runs provideRoom again and
 * yields whatever object it returns.
 */
package li.yapp.sdk.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class ApplicationModule_ProvideRoomFactory implements Factory<RoomDatabaseConfiguration> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRoomFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDatabaseConfiguration get() {
    // Resolution order: the Context from the provider first, then provideRoom through the static
    // helper.
    return provideRoom(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRoomFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRoomFactory(module, contextProvider);
  }

  public static RoomDatabaseConfiguration provideRoom(ApplicationModule instance, Context context) {
    // A null from provideRoom throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRoom(context));
  }
}
