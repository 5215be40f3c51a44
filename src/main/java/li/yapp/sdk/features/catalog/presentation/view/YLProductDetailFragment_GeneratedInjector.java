package li.yapp.sdk.features.catalog.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLProductDetailFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLProductDetailFragment_GeneratedInjector {
  void injectYLProductDetailFragment(YLProductDetailFragment fragment);
}
