/*
 * Base activity that injects dependencies into YLWebActivity and reports its lifecycle to New
 * Relic. A component manager is created lazily under a lock and supplies the component whose
 * injector fills in the activity's fields. Injection is hooked to the moment a Context becomes
 * available, because none exists while the constructor runs. Start and stop are reported to the
 * application state monitor, and the default ViewModel factory is wrapped so ViewModels can be
 * built through the same dependency graph.
 */
package li.yapp.sdk.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

@Instrumented
public abstract class Hilt_YLWebActivity extends AppCompatActivity implements GeneratedComponentManager, TraceFieldInterface {
  /**
   * Volatile so the double-checked initialisation in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Guards inject so the injector is called at most once even if the context callback fires again.
   */
  public boolean injected = false;

  public Hilt_YLWebActivity() {
    // Defers injection until a Context is available, since the component cannot be resolved inside
    // the constructor.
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
   * Double-checked locking: the unlocked check avoids synchronising on every call, and the second
   * check inside the lock stops two threads from each creating a manager.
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

  public void inject() {
    if (!injected) {
      injected = true;
      ((YLWebActivity_GeneratedInjector) generatedComponent()).injectYLWebActivity((YLWebActivity) this);
    }
  }

  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace trace) {
      try {
          _nr_trace = trace;
      } catch (Exception e) {

      }
  }

  @Override
  public void onStart() {
      super.onStart();
      // Reports the start to the monitor; onStop sends the matching stop report, so each start is
      // paired with a stop.
      ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  public void onStop() {
      super.onStop();
      ApplicationStateMonitor.getInstance().activityStopped();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so injected ViewModels can be created, keeping the superclass
    // factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
