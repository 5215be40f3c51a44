package li.yapp.sdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.factory.ComponentBase;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link YLGeoFenceBroadcastReceiver}: on the first broadcast it has the application's
 * component fill the receiver's injected fields, before the subclass reads them.
 */
public abstract class Hilt_YLGeoFenceBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (this) {
        if (!injected) {
          Object component = ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
          ((ComponentBase) component).injectYLGeoFenceBroadcastReceiver((YLGeoFenceBroadcastReceiver) this);
          injected = true;
        }
      }
    }
  }
}
