package li.yapp.sdk.core.presentation.view.dialog;

/**
 * Implemented by the fragment component; {@link Hilt_FullScreenDialog#inject()} casts its component to this.
 */
public interface FullScreenDialog_GeneratedInjector {
  void injectFullScreenDialog(FullScreenDialog fullScreenDialog);
}
