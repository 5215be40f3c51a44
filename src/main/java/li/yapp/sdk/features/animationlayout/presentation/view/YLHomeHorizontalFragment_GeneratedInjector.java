package li.yapp.sdk.features.animationlayout.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLHomeHorizontalFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLHomeHorizontalFragment_GeneratedInjector {
  void injectYLHomeHorizontalFragment(YLHomeHorizontalFragment yLHomeHorizontalFragment);
}
