package li.yapp.sdk.features.catalog.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLProductFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLProductFragment_GeneratedInjector {
  void injectYLProductFragment(YLProductFragment fragment);
}
