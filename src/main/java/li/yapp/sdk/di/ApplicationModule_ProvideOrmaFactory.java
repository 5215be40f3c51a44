/*
 * Supplies an OrmaDatabase by handing the Context from contextProvider to the module's provideOrma
 * method on each get. create wraps the module and provider, and the static provideOrma runs the
 * same step without a factory instance.
 */
package li.yapp.sdk.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.data.db.OrmaDatabase;

public final class ApplicationModule_ProvideOrmaFactory implements Provider {
  /**
   * Module whose provideOrma method builds the database object.
   */
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideOrmaFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrmaDatabase get() {
    // Each call repeats both the Context lookup and the module call, so any reuse is up to the
    // module.
    return provideOrma(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideOrmaFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideOrmaFactory(module, contextProvider);
  }

  public static OrmaDatabase provideOrma(ApplicationModule instance, Context context) {
    OrmaDatabase ormaDatabase = instance.provideOrma(context);
    Preconditions.b(ormaDatabase);
    return ormaDatabase;
  }
}
