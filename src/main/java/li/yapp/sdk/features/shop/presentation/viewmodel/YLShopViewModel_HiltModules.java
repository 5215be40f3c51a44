/*
 * Names YLShopViewModel by its fully qualified class name through KeyModule.provide, and declares
 * an abstract binding from that view model to j1_2.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel;

import androidx.lifecycle.j1_2;

public final class YLShopViewModel_HiltModules {
  public static final class KeyModule {
    public static String provide() {
      return "li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel";
    }
  }

  public abstract static class BindsModule {
    public abstract j1_2 binds(YLShopViewModel vm);
  }
}
