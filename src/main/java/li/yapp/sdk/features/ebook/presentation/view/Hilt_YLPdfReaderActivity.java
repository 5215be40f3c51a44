/*
 * Base class for YLPdfReaderActivity that wires it into its dependency component. The constructor
 * registers a listener so inject() runs once the activity context becomes available. inject() then
 * gets the component from a lazily built ActivityComponentManager and casts it to
 * YLPdfReaderActivity_GeneratedInjector. onStart and onStop also report activity starts and stops
 * to the monitoring agent's ApplicationStateMonitor.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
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
public abstract class Hilt_YLPdfReaderActivity extends AppCompatActivity implements GeneratedComponentManager<Object>, TraceFieldInterface {
  public Trace _nr_trace;

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_YLPdfReaderActivity() {
    // Registered in the constructor so it is in place before the context first becomes available.
    // The injected flag in inject() limits injection to one run.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      _nr_trace = trace;
    } catch (Exception e) {}
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the volatile field is read without the lock, and only the first caller
   * that finds it null creates the manager inside the lock.
   */
  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
      ((YLPdfReaderActivity_GeneratedInjector) generatedComponent()).injectYLPdfReaderActivity(((YLPdfReaderActivity) this));
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Called after super.onStart(), so the monitor learns of the start only once the activity's
    // own start work has run.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  public void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
