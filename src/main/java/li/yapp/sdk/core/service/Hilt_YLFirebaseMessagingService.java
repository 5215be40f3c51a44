package li.yapp.sdk.core.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.di.factory.ComponentBase;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link YLFirebaseMessagingService}: when the service is created it has the application's
 * component fill the service's injected fields, before any message or token reaches it.
 */
public abstract class Hilt_YLFirebaseMessagingService extends FirebaseMessagingService {
  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      Object component = ((GeneratedComponentManager<?>) getApplicationContext()).generatedComponent();
      ((ComponentBase) component).injectYLFirebaseMessagingService((YLFirebaseMessagingService) this);
    }
  }
}
