package li.yapp.sdk.core.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLMoreFragment#inject()} hands the fragment
 * to it when it is attached.
 */
public interface YLMoreFragment_GeneratedInjector {
  void injectYLMoreFragment(YLMoreFragment ylMoreFragment);
}
