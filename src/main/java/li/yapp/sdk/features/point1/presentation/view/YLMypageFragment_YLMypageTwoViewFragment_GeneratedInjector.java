package li.yapp.sdk.features.point1.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLMypageFragment_YLMypageTwoViewFragment#inject()}
 * hands the two-view fragment to it when it is attached.
 */
public interface YLMypageFragment_YLMypageTwoViewFragment_GeneratedInjector {
  void injectYLMypageFragment_YLMypageTwoViewFragment(YLMypageFragment.YLMypageTwoViewFragment ylMypageTwoViewFragment);
}
