package li.yapp.sdk.features.animationlayout.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLHomeFlipAnimationFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLHomeFlipAnimationFragment_GeneratedInjector {
  void injectYLHomeFlipAnimationFragment(YLHomeFlipAnimationFragment yLHomeFlipAnimationFragment);
}
