package li.yapp.sdk.features.telretor.view.dialog;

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

import s2.s_2;

/**
 * Hilt base for YLTelreTorDialog. It wraps the context and inflater so injected lookups resolve
 * against this dialog's component.
 */
@Instrumented
public abstract class Hilt_YLTelreTorDialog extends s_2 implements b_2, TraceFieldInterface {
    public Trace _nr_trace;
    public l_2 componentContext;
    public boolean contextReady;
    public boolean injected = false;
    public volatile i_2 componentManager = null;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 l_2Var = this.componentContext;
        // A retained fragment reattached to another Activity would keep a component bound to the
        // old one, so that case fails fast.
        q_2.a(l_2Var == null || i_2.b(l_2Var) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Injection has to follow initContext, because the component depends on the wrapped
        // context.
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

    public final i_2 componentManager() {
        // Double-checked locking. It depends on the field being volatile so other threads see a
        // fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public i_2 createComponentManager() {
        return new i_2(this);
    }

    @Override
    public F0_2 getDefaultViewModelProviderFactory() {
        return B7_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach, null is returned instead of building a wrapper around a null base
        // context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    public void inject() {
        // The flag is set before injecting, so attaching again through either onAttach overload
        // never injects twice.
        if (!this.injected) {
            this.injected = true;
            ((YLTelreTorDialog_GeneratedInjector) generatedComponent()).injectYLTelreTorDialog((YLTelreTorDialog) this);
        }
    }

    public final void initContext() {
        // Built only once; later attaches reuse the first wrapper, which is why the Activity check
        // above exists.
        if (this.componentContext == null) {
            this.componentContext = new l_2(super.getContext(), this);
            this.contextReady = m7_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapping context so that views it inflates can reach this
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new l_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception unused) {
        }
    }
}
