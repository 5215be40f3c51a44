package li.yapp.sdk.features.shop.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLShopMapFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLShopMapFragment_GeneratedInjector {
  void injectYLShopMapFragment(YLShopMapFragment fragment);
}
