/*
 * Supplies the YLShopViewModel key through get() or the static provide(), which reads it from
 * KeyModule and passes it to a.a_2.i before returning it.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel;

public final class YLShopViewModel_HiltModules_KeyModule_ProvideFactory implements zk.a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YLShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLShopViewModel_HiltModules.KeyModule.provide();
    a.a_2.i(key);
    return key;
  }

  /**
   * The instance is built only when this nested class is first used, which happens on create()'s
   * first call.
   */
  public static final class InstanceHolder {
    public static final YLShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
