package li.yapp.sdk.core.presentation.view.dialog;

/**
 * Implemented by the fragment component; {@link Hilt_YLFragmentBaseBottomSheetDialog#inject()} casts its component to this.
 */
public interface YLFragmentBaseBottomSheetDialog_GeneratedInjector {
  void injectYLFragmentBaseBottomSheetDialog(YLFragmentBaseBottomSheetDialog ylFragmentBaseBottomSheetDialog);
}
