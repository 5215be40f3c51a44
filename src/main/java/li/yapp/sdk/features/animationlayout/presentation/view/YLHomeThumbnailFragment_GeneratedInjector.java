package li.yapp.sdk.features.animationlayout.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLHomeThumbnailFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLHomeThumbnailFragment_GeneratedInjector {
  void injectYLHomeThumbnailFragment(YLHomeThumbnailFragment yLHomeHorizontalFragment);
}
