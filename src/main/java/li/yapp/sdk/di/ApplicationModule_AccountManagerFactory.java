/*
 * Supplies an AccountManager by passing the Context from contextProvider to the module's
 * accountManager method on every get. create builds this provider, and the static accountManager
 * serves callers that already hold a module and a Context. A null result from the module is
 * rejected.
 */
package li.yapp.sdk.di;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AccountManagerFactory implements Provider {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_AccountManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    // A Context is requested on each call, and nothing is cached in this class.
    return accountManager(module, contextProvider.get());
  }

  public static ApplicationModule_AccountManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_AccountManagerFactory(module, contextProvider);
  }

  public static AccountManager accountManager(ApplicationModule instance, Context context) {
    AccountManager accountManager = instance.accountManager(context);
    // Throws NullPointerException if the module returned null, so callers never receive null from
    // here.
    Preconditions.checkNotNullFromProvides(accountManager);
    return accountManager;
  }
}
