/*
 * Supplies a NotificationManager from ApplicationModule.notificationManager, fed a Context
 * resolved on each get(). The constructor only stores the module and the provider. Nothing is
 * resolved until get() runs, so building the factory does not touch the Context binding.
 */
package li.yapp.sdk.di;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class ApplicationModule_NotificationManagerFactory implements Factory<NotificationManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_NotificationManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Resolves the Context first, then calls the module through the static helper.
    return notificationManager(module, contextProvider.get());
  }

  public static ApplicationModule_NotificationManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_NotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager notificationManager(ApplicationModule instance, Context context) {
    // A null result throws NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.notificationManager(context));
  }
}
