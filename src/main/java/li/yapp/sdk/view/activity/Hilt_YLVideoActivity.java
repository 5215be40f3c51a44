/*
 * Base for YLVideoActivity that injects its dependencies through an activity component before the
 * inherited onCreate runs. The component manager is created lazily on first demand and shared by
 * generatedComponent and componentManager, and the injected flag makes inject run only once.
 */
package li.yapp.sdk.view.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.salesforce.marketingcloud.R$id;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import li.yapp.sdk.YLActivity;

public abstract class Hilt_YLVideoActivity extends YLActivity implements GeneratedComponentManager {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection comes first so that the injected fields are already set when the inherited
    // onCreate and later callbacks read them.
    inject();
    super.onCreate(savedInstanceState);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so later calls to inject do nothing even if this
      // one throws.
      injected = true;
      ((YLVideoActivity_GeneratedInjector) generatedComponent()).injectYLVideoActivity((YLVideoActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return R$id.r(this);
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
