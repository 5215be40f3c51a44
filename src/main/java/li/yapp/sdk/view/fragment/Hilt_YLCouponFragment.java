/*
 * Base for YLCouponFragment that attaches to its host by wrapping the host context and injecting
 * itself through a fragment component created on first use. The wrapper is kept in
 * componentContext and served by getContext, and the inflater returned by onGetLayoutInflater is
 * rebuilt around a matching wrapper. Both onAttach overloads share the same wrap-and-inject step,
 * guarded so it happens once.
 */
package li.yapp.sdk.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.salesforce.marketingcloud.R$id;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import li.yapp.sdk.fragment.YLBaseFragment;

public abstract class Hilt_YLCouponFragment extends YLBaseFragment implements GeneratedComponentManager {

  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The guard means the wrapper and the injection happen once per instance, no matter which
    // onAttach overload runs first or how often.
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // If a wrapper is already stored, the activity it resolves to must be the same object as the
    // incoming activity for this condition to hold.
    R$id.m(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((YLCouponFragment_GeneratedInjector) generatedComponent()).injectYLCouponFragment((YLCouponFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return R$id.s(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Wrapping the inherited inflater ties each inflater handed out to this fragment, the same way
    // getContext is tied to it.
    return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops a thread that waited on the lock from
        // replacing a manager another thread just created; volatile makes that write visible to
        // the unlocked first check.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
