package li.yapp.sdk.features.webview.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_TabWebViewFragment#inject()} hands the fragment
 * to it when it is attached.
 */
public interface TabWebViewFragment_GeneratedInjector {
  void injectTabWebViewFragment(TabWebViewFragment tabWebViewFragment);
}
