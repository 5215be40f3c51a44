package li.yapp.sdk.features.notification.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLNotificationDialogFragment#inject()} hands
 * the dialog to it when it is attached.
 */
public interface YLNotificationDialogFragment_GeneratedInjector {
  void injectYLNotificationDialogFragment(YLNotificationDialogFragment ylNotificationDialogFragment);
}
