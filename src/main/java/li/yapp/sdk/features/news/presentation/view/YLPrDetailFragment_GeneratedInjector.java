package li.yapp.sdk.features.news.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLPrDetailFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLPrDetailFragment_GeneratedInjector {
  void injectYLPrDetailFragment(YLPrDetailFragment ylPrDetailFragment);
}
