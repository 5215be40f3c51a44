/*
 * Sets up dependency injection for the flip-animation home fragment. When the fragment attaches,
 * it wraps the host context once and then injects the fragment's fields a single time, through the
 * component that getComponentManager builds lazily. That wrapper is what getContext returns, and
 * the layout inflater and default ViewModel factory are tied to this fragment too. Each attach
 * calls ensureContext before inject, and the manager is created at most once, under a lock.
 */
package li.yapp.sdk.features.animationlayout.presentation.view;



import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.fragment.app.Fragment;

/**
 * Hilt base for YLHomeFlipAnimationFragment (on the animated home base fragment) that also carries a New Relic trace field.
 */
@Instrumented
public abstract class Hilt_YLHomeFlipAnimationFragment extends YLHomeFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Built lazily and only once; volatile so the unlocked first check in getComponentManager sees
     * a fully published manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by ensureContext from the get-context flag; when true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean hasInjectedContext;
    public ContextWrapper hiltContext;
    /**
     * Guards inject so that a second attach does not set the fields again.
     */
    public boolean injected = false;
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }
    }

    public FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        // Reached only through getComponentManager, so whatever this returns becomes the single
        // manager every later lookup uses.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag off, as before attach, null is returned instead of
        // building a wrapper around nothing.
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        }
        ensureContext();
        return this.hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so ViewModels requested without an explicit factory can be built
        // from the injection graph.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.cachedComponentManager == null) {
            // Double-checked locking: the second test inside the lock stops two threads from each
            // creating a manager.
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs, so a nested call during injection returns
            // at once.
            this.injected = true;
            ((YLHomeFlipAnimationFragment_GeneratedInjector) generatedComponent()).injectYLHomeFlipAnimationFragment((YLHomeFlipAnimationFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.hiltContext;
        boolean z = true;
        // Fails only when a wrapper from an earlier attach exists and its activity differs from
        // this one; a first attach always passes.
        if (!(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    public final void ensureContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();
            // Built once from the first attach's host context and reused from then on, since the
            // null check skips later calls.
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            this.hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper tied to this fragment, so views it inflates get that
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onStart() {
        // Both start and stop only call the base class.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
