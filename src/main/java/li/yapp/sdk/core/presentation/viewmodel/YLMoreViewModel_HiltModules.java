/*
 * BindsModule maps YLMoreViewModel to ViewModel, and KeyModule.provide always returns true for its
 * key factory.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLMoreViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(YLMoreViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
