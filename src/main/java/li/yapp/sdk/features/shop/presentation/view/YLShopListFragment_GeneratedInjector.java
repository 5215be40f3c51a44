package li.yapp.sdk.features.shop.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLShopListFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLShopListFragment_GeneratedInjector {
  void injectYLShopListFragment(YLShopListFragment fragment);
}
