/*
 * Supplies the Play services location SettingsClient from ApplicationModule.provideSettingsClient,
 * passing a Context taken from its provider at each get(). The null check sits in the static
 * method, so both get() and direct callers with a Context at hand go through it.
 */
package li.yapp.sdk.di;

import android.content.Context;
import com.google.android.gms.location.SettingsClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class ApplicationModule_ProvideSettingsClientFactory implements Factory<SettingsClient> {
  private final ApplicationModule module;

  /**
   * Not resolved at construction; the first read happens inside get().
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSettingsClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsClient get() {
    return provideSettingsClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSettingsClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSettingsClientFactory(module, contextProvider);
  }

  public static SettingsClient provideSettingsClient(ApplicationModule instance, Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsClient(context));
  }
}
