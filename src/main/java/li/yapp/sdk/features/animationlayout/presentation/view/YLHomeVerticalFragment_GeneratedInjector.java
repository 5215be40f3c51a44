package li.yapp.sdk.features.animationlayout.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLHomeVerticalFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLHomeVerticalFragment_GeneratedInjector {
  void injectYLHomeVerticalFragment(YLHomeVerticalFragment yLHomeHorizontalFragment);
}
