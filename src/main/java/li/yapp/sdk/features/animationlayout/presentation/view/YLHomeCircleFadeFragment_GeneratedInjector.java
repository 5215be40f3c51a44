package li.yapp.sdk.features.animationlayout.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLHomeCircleFadeFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLHomeCircleFadeFragment_GeneratedInjector {
  void injectYLHomeCircleFadeFragment(YLHomeCircleFadeFragment yLHomeHorizontalFragment);
}
