package li.yapp.sdk.core.presentation.view.dialog;

/**
 * Implemented by the fragment component; {@link Hilt_YLShareMenuDialog#inject()} casts its component to this.
 */
public interface YLShareMenuDialog_GeneratedInjector {
  void injectYLShareMenuDialog(YLShareMenuDialog yLShareMenuDialog);
}
