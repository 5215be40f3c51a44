/*
 * Supplies an OrmaHandler by passing the Context from contextProvider to the module's
 * provideOrmaDatabase method each time get is called. create builds this provider, and the static
 * provideOrmaDatabase can be used directly with a module and a Context.
 */
package li.yapp.sdk.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.model.database.OrmaHandler;

public final class ApplicationModule_ProvideOrmaDatabaseFactory implements Provider {
  /**
   * Module whose provideOrmaDatabase method does the actual construction.
   */
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideOrmaDatabaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrmaHandler get() {
    // A fresh Context lookup and module call happen on every get, because this class keeps no
    // instance of its own.
    return provideOrmaDatabase(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideOrmaDatabaseFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideOrmaDatabaseFactory(module, contextProvider);
  }

  public static OrmaHandler provideOrmaDatabase(ApplicationModule instance, Context context) {
    OrmaHandler ormaHandler = instance.provideOrmaDatabase(context);
    Preconditions.b(ormaHandler);
    return ormaHandler;
  }
}
