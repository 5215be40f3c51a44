package li.yapp.sdk.features.scrollmenu.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLScrollMenuFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLScrollMenuFragment_GeneratedInjector {
  void injectYLScrollMenuFragment(YLScrollMenuFragment ylScrollMenuFragment);
}
