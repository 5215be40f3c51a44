/*
 * Base for YLCouponDetailFragment that builds a fragment component lazily and injects the fragment
 * once, during its first onAttach. That attach also stores a wrapper around the host context in
 * componentContext, which getContext then returns, and each layout inflater is rebuilt from a
 * similar wrapper. The null state of componentContext decides whether an attach still needs to
 * wrap and inject.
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

public abstract class Hilt_YLCouponDetailFragment extends YLBaseFragment implements GeneratedComponentManager {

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
    // super.onAttach must run first, because super.getContext() supplies the context being
    // wrapped; the null check stops a second overload call from wrapping or injecting again.
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes a condition that is false only when an earlier attach bound a different activity,
    // with a message naming that case.
    R$id.m(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Overrides the inherited getContext, so code in subclasses sees the fragment-bound wrapper;
    // before any attach this is null.
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((YLCouponDetailFragment_GeneratedInjector) generatedComponent())
          .injectYLCouponDetailFragment((YLCouponDetailFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return R$id.s(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // A new wrapper is built on each call, so the returned inflater is obtained from a context
    // bound to this fragment rather than taken straight from the inherited inflater.
    return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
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
