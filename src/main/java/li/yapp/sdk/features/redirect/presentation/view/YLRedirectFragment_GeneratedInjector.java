package li.yapp.sdk.features.redirect.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLRedirectFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLRedirectFragment_GeneratedInjector {
  void injectYLRedirectFragment(YLRedirectFragment ylRedirectFragment);
}
