package notification2;

import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the shared instance of the notification key module's provide factory.
 */
public abstract class NotificationModules {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
}
