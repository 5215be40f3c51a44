package li.yapp.sdk.core.presentation.view.dialog;

/**
 * Implemented by the fragment component; {@link Hilt_FragmentPopupDialog#inject()} casts its component to this.
 */
public interface FragmentPopupDialog_GeneratedInjector {
  void injectFragmentPopupDialog(FragmentPopupDialog fragmentPopupDialog);
}
