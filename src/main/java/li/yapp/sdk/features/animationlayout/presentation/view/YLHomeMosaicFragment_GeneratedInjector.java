package li.yapp.sdk.features.animationlayout.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLHomeMosaicFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLHomeMosaicFragment_GeneratedInjector {
  void injectYLHomeMosaicFragment(YLHomeMosaicFragment yLHomeHorizontalFragment);
}
