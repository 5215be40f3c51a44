/*
 * Gives the share-menu dialog fragment a dependency-injection component and injects its fields
 * when it attaches. Both onAttach overloads call ensureContextWrapper and then inject, and the
 * component manager behind generatedComponent and componentManager() is built once, lazily, under
 * a lock. The wrapped context is what getContext returns and what onGetLayoutInflater clones its
 * inflater into, so lookups from the fragment and its views go through the component. The default
 * ViewModel factory is routed through DefaultViewModelFactories.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Abstract so the dialog itself extends it; inject() casts this to YLShareMenuDialog, so any other
 * subclass would fail that cast.
 */
@Instrumented
public abstract class Hilt_YLShareMenuDialog extends AppCompatDialogFragment implements GeneratedComponentManager, TraceFieldInterface {

    public Trace _nr_trace;

    // ContextWrapper for the component manager.
    public ContextWrapper componentContextWrapper;

    // Store whether Hilt has injected a context, in order to determine if the parent context is a
    // Hilt context.
    public boolean hasInjectedContext;

    /**
     * Volatile so the unlocked null check in getComponentManager sees a manager only after another
     * thread has fully built it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting so later inject calls, such as from a second onAttach, do nothing.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating a manager.
     */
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContextWrapper;
        // When a wrapper already exists from an earlier attach, the activity it resolves to must
        // be this one; attaching to a different activity fails the state check with the message
        // below.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            _nr_trace = trace;
        } catch (Exception e) {}
    }

    @Override
    public Context getContext() {
        // Null only when the fragment has no context and the flag is false; otherwise the wrapper
        // from ensureContextWrapper is returned.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((YLShareMenuDialog_GeneratedInjector) generatedComponent())
                    .injectYLShareMenuDialog((YLShareMenuDialog) this);
        }
    }

    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, from the fragment's own context; it decides
            // what getContext does when that context is null.
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
