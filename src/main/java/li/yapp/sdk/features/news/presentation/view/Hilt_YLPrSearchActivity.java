/*
 * Injects YLPrSearchActivity through its activity component and supplies that component's view
 * model factory. The constructor registers a context-available listener, so inject() runs during
 * the activity's own setup. componentManager() creates the ActivityComponentManager once, on first
 * use, and generatedComponent() reads the component through it.
 */
package li.yapp.sdk.features.news.presentation.view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that injects YLPrSearchActivity (the news search screen) through its activity
 * component before its onCreate code runs, and gives its view models the component's factory.
 */
public abstract class Hilt_YLPrSearchActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public Hilt_YLPrSearchActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The volatile field is checked once without the lock and again inside it, so two threads
   * arriving together create only one manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The flag is set before injecting, so any later call does nothing and the activity is injected
   * once per instance.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((YLPrSearchActivity_GeneratedInjector) generatedComponent()).injectYLPrSearchActivity((YLPrSearchActivity) this);
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so view models without component bindings can still be created
    // through it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
