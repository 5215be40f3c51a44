/*
 * Supplies android.webkit.CookieManager from ApplicationModule.provideCookieManager. That method
 * takes no arguments, so the factory holds only the module and has no providers to resolve.
 */
package li.yapp.sdk.di;

import android.webkit.CookieManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module anew on each get(); scoping, where wanted, is done by the component.
 */
public final class ApplicationModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCookieManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    // Each call reaches the module again; whether the same CookieManager comes back depends on the
    // module.
    return provideCookieManager(module);
  }

  public static ApplicationModule_ProvideCookieManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager provideCookieManager(ApplicationModule instance) {
    // A null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
  }
}
