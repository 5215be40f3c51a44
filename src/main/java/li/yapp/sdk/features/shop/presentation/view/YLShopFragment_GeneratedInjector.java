package li.yapp.sdk.features.shop.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLShopFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLShopFragment_GeneratedInjector {
  void injectYLShopFragment(YLShopFragment fragment);
}
