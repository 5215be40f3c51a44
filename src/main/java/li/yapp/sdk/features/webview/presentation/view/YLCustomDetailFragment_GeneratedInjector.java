package li.yapp.sdk.features.webview.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLCustomDetailFragment#inject()} hands the fragment
 * to it when it is attached.
 */
public interface YLCustomDetailFragment_GeneratedInjector {
  void injectYLCustomDetailFragment(YLCustomDetailFragment ylCustomDetailFragment);
}
