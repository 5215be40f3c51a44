package li.yapp.sdk.features.notification.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLNotificationFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface YLNotificationFragment_GeneratedInjector {
  void injectYLNotificationFragment(YLNotificationFragment ylNotificationFragment);
}
