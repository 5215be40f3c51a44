package li.yapp.sdk.features.introduction.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLWelcomeWebFragment#inject()} hands the fragment
 * to it when it is attached.
 */
public interface YLWelcomeWebFragment_GeneratedInjector {
  void injectYLWelcomeWebFragment(YLWelcomeWebFragment ylWelcomeWebFragment);
}
