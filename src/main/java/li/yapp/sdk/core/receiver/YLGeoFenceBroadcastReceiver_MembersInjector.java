/*
 * Writes each dependency into the matching field of a YLGeoFenceBroadcastReceiver, one static
 * method per field. Because the methods assign the receiver's fields directly from this package,
 * those fields cannot be private. The methods only assign and check nothing, so passing null
 * leaves the field null.
 */
package li.yapp.sdk.core.receiver;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.notification.presentation.SystemNotificationManager;

/**
 * Sets the injected fields of {@link YLGeoFenceBroadcastReceiver}, one static method per field.
 */
public final class YLGeoFenceBroadcastReceiver_MembersInjector {
  /**
   * The private constructor keeps the class from being instantiated, since it only groups static
   * methods.
   */
  private YLGeoFenceBroadcastReceiver_MembersInjector() {
  }

  /**
   * Each method touches only its own field and reads no other, so they can run in any order.
   */
  public static void injectApplicationCoroutineScope(YLGeoFenceBroadcastReceiver instance,
      CoroutineScope applicationCoroutineScope) {
    instance.applicationCoroutineScope = applicationCoroutineScope;
  }

  public static void injectApplication(YLGeoFenceBroadcastReceiver instance,
      BaseApplication application) {
    instance.application = application;
  }

  public static void injectNotificationHistoryUseCase(YLGeoFenceBroadcastReceiver instance,
      NotificationHistoryUseCase notificationHistoryUseCase) {
    instance.notificationHistoryUseCase = notificationHistoryUseCase;
  }

  public static void injectReadNotificationUseCase(YLGeoFenceBroadcastReceiver instance,
      ReadNotificationUseCase readNotificationUseCase) {
    instance.readNotificationUseCase = readNotificationUseCase;
  }

  public static void injectSystemNotificationManager(YLGeoFenceBroadcastReceiver instance,
      SystemNotificationManager systemNotificationManager) {
    instance.systemNotificationManager = systemNotificationManager;
  }
}
