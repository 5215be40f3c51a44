package li.yapp.sdk.features.legal.presentation;

/**
 * Implemented by the fragment component; {@link Hilt_YLLegalFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLLegalFragment_GeneratedInjector {
  void injectYLLegalFragment(YLLegalFragment ylLegalFragment);
}
