/*
 * Links YLNotificationDialogFragment into Hilt dependency injection during attach. The first
 * onAttach wraps the host context in a FragmentContextWrapper, returns that wrapper from
 * getContext and calls inject. inject, guarded by a flag, casts the generated component to the
 * fragment's generated injector and injects the subclass. That component comes from a
 * FragmentComponentManager created once, on demand, under a lock. Layout inflaters and the default
 * ViewModel factory are also routed through Hilt's wrappers and factories.
 */
package li.yapp.sdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_YLNotificationDialogFragment extends DialogFragment
    implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  /**
   * Keeps injection to a single run, even though both onAttach overloads can fire for one attach.
   */
  public boolean injected = false;

  // Generated Component
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards lazy creation of the volatile componentManager so concurrent callers get the same
   * instance.
   */
  public final Object componentManagerLock = new Object();

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns the Hilt wrapper rather than the raw host context, and returns null before the first
    // attach.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call during injection does nothing.
      injected = true;
      ((YLNotificationDialogFragment_GeneratedInjector) generatedComponent()).injectYLNotificationDialogFragment((YLNotificationDialogFragment) this);
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Only the first attach builds the wrapper and injects. Later attaches keep the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this); 
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the fragment, so they can reach the fragment's
    // component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this)); 
  }

  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: the unsynchronised check skips the lock once the manager exists, and
    // the second check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperActivity = contextWrapper;
    // A repeated attach must resolve to the same activity as the stored wrapper. Otherwise
    // checkState throws with the given message.
    Preconditions.checkState(
        wrapperActivity == null
          || FragmentComponentManager.findActivity(wrapperActivity) == activity
        , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this); 
      inject();
    }
  }
}
