/*
 * Attach runs initContext before inject, and both steps are guarded so they take effect once per
 * instance. componentContext is built on the first call and kept. The injected flag stops a second
 * injection. The component manager is created lazily under a lock, the first time
 * generatedComponent or inject needs it. Fields filled by inject are therefore available from
 * onAttach onward, not earlier.
 */
package li.yapp.sdk.features.telretor.view.dialog;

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

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.fragment.app.DialogFragment;

/**
 * Hilt base for YLTelreTorDialog. It wraps the context and inflater so injected lookups resolve
 * against this dialog's component.
 */
@Instrumented
public abstract class Hilt_YLTelreTorDialog extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Holds the trace passed to _nr_setTrace. Nothing in this class reads it.
     */
    public Trace _nr_trace;
    /**
     * Null until the first initContext call. After that it keeps the wrapper built from the first
     * attached context.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() becomes
     * null, for example after detach.
     */
    public boolean contextReady;
    public boolean injected = false;
    /**
     * volatile so that the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper l_2Var = this.componentContext;
        // A first attach passes because componentContext is still null. A later attach passes only
        // for the activity the existing wrapper was built from, since initContext will not rebuild
        // it.
        Preconditions.checkState(l_2Var == null || FragmentComponentManager.findActivity(l_2Var) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two threads from each creating one.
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels obtained through this fragment can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach, when super has no context and the fix flag was not set, this returns null
        // instead of building a wrapper around a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        // Does nothing after the first call, so every later call returns the same wrapper.
        initContext();
        return this.componentContext;
    }

    public void inject() {
        // The flag is set before injecting, so a second call, such as from the other onAttach
        // overload, never injects twice.
        if (!this.injected) {
            this.injected = true;
            ((YLTelreTorDialog_GeneratedInjector) generatedComponent()).injectYLTelreTorDialog((YLTelreTorDialog) this);
        }
    }

    public final void initContext() {
        // Only the first call builds the wrapper and reads the fix flag. Later context changes are
        // ignored.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a component-aware wrapper, so views inflated by this dialog
        // resolve against its component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public void _nr_setTrace(Trace trace) {
        try {
            // Only stores the trace. Any exception is swallowed, so setting a trace never fails
            // the caller.
            this._nr_trace = trace;
        } catch (Exception unused) {
        }
    }
}
