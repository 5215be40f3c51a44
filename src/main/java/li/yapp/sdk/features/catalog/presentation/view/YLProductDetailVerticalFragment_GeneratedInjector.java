package li.yapp.sdk.features.catalog.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLProductDetailVerticalFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLProductDetailVerticalFragment_GeneratedInjector {
  void injectYLProductDetailVerticalFragment(YLProductDetailVerticalFragment fragment);
}
