/*
 * BindsModule maps SplashViewModel to ViewModel, and KeyModule.provide always returns true, the
 * value its key factory hands out.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(SplashViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
