/*
 * Hilt base class for YLPrDetailFragment that supplies the fragment's dependency component and
 * injects it when the fragment attaches. A FragmentComponentManager is created lazily and reused.
 * onAttach wraps the host context once in a component-aware ContextWrapper and then runs
 * injection, which happens at most once per instance. getContext and onGetLayoutInflater hand out
 * that wrapped context so lookups from the fragment's views reach the Hilt component, and the
 * default ViewModel factory is wrapped in the same way.
 */
package li.yapp.sdk.features.news.presentation.view;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

public abstract class Hilt_YLPrDetailFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * volatile together with the lock below lets componentManager() read without locking once the
     * manager exists.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // components.GeneratedComponentManager
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: if two threads both see null, only the first to enter the lock
        // creates the manager, and the second finds it set on the inner check.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // The check passes when no wrapper exists yet or the new activity is the one the wrapper
        // was built from; attaching to a different activity fails it.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapped context is set up before injection runs.
        ensureContext();
        inject();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    public Context getContext() {
        // Trace: after detach super.getContext() is null, so with the fix enabled (flag false)
        // this returns null; with the fix disabled it falls through and returns the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void ensureContext() {
        // Both the wrapper and the flag are computed only on the first call; later attaches reuse
        // them.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before the injector call, so a second attach or a nested call does not
        // inject twice.
        if (!this.injected) {
            this.injected = true;
            ((YLPrDetailFragment_GeneratedInjector) generatedComponent()).injectYLPrDetailFragment((YLPrDetailFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a component-aware wrapper, so views inflated by this
        // fragment get a context linked to its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so ViewModels for this fragment can be
        // created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
