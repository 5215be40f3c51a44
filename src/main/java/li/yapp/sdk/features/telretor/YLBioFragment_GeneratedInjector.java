package li.yapp.sdk.features.telretor;

/**
 * Implemented by the fragment component; {@link Hilt_YLBioFragment#inject()} hands the fragment
 * to it when it is attached.
 */
public interface YLBioFragment_GeneratedInjector {
  void injectYLBioFragment(YLBioFragment ylBioFragment);
}
