package li.yapp.sdk.core.presentation.view;

import I6.B7_2;
import I6.m7_2;

import J6.q_2;

import V9.i_2;
import V9.l_2;

import Y9.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.F0_2;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import s2.B_2;

/**
 * Hilt base for YLMoreFragment that also carries a New Relic trace field.
 */
@Instrumented
public abstract class Hilt_YLMoreFragment extends B_2 implements b_2, TraceFieldInterface {
    public volatile i_2 cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean hasInjectedContext;
    public l_2 hiltContext;
    public boolean injected = false;
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        // Any exception while storing the trace is swallowed, so tracing never breaks the
        // fragment.
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }
    }

    public b_2 componentManager() {
        return getComponentManager();
    }

    public i_2 createComponentManager() {
        return new i_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless an injected context was already recorded; otherwise
        // the Hilt wrapper is handed out in place of the raw context.
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        }
        ensureContext();
        return this.hiltContext;
    }

    @Override
    public F0_2 getDefaultViewModelProviderFactory() {
        return B7_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking; the volatile field makes the instance built under the lock visible
     * to threads that skip it.
     */
    public final i_2 getComponentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public void inject() {
        // The flag is set before injecting, so a second attach never injects twice.
        if (!this.injected) {
            this.injected = true;
            ((YLMoreFragment_GeneratedInjector) generatedComponent()).injectYLMoreFragment((YLMoreFragment) this);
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
        l_2 fragmentContextWrapper = this.hiltContext;
        boolean z = true;
        // A wrapper built for a different activity means the fragment was retained across
        // attaches; the check then fails with the message below.
        if (!(fragmentContextWrapper == null || i_2.b(fragmentContextWrapper) == activity)) {
            z = false;
        }
        q_2.a(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    public final void ensureContext() {
        // Built once; later attaches reuse the first wrapper, which is why the activity check
        // above exists.
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = new l_2(context, this);
            this.hasInjectedContext = m7_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped for this fragment so they can be injected too.
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    @Override
    public void onStart() {
        // Both start and stop only set F0 to true, without calling super.
        F0 = true;
    }

    @Override
    public void onStop() {
        F0 = true;
    }
}
