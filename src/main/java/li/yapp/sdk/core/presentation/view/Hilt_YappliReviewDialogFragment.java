/*
 * Injects YappliReviewDialogFragment through its generated injector, following the same pattern as
 * Hilt_YLMoreFragment. The component manager is built lazily under a lock, the context wrapper is
 * built once, and a flag keeps injection to one run. Both attach paths first make sure the wrapper
 * exists and then inject. getContext, the inflater and the ViewModel factory all route through the
 * wrapper and the component.
 */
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

import l7.g_2;

public abstract class Hilt_YappliReviewDialogFragment extends g_2 implements b_2 {
    /**
     * Volatile, so the double-checked creation in getComponentManager shows a complete manager to
     * other threads.
     */
    public volatile i_2 cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean hasInjectedContext;
    public l_2 hiltContext;
    public boolean injected = false;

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
        // With no base context and the flag false, null is returned instead of a wrapper.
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

    public final i_2 getComponentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public void inject() {
        // Set before injecting, so a second call, from either onAttach overload, does nothing.
        if (!this.injected) {
            this.injected = true;
            ((YappliReviewDialogFragment_GeneratedInjector) generatedComponent()).injectYappliReviewDialogFragment((YappliReviewDialogFragment) this);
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
        // The state check fails only when a wrapper exists and its activity is not the one now
        // attaching.
        if (!(fragmentContextWrapper == null || i_2.b(fragmentContextWrapper) == activity)) {
            z = false;
        }
        q_2.a(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    public final void ensureContext() {
        // Built only on the first call; the flag is read from the base context at that moment and
        // never recomputed.
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = new l_2(context, this);
            this.hasInjectedContext = m7_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone wraps the inflater itself, so views inflated here use this fragment's wrapped
        // context.
        return inflater.cloneInContext(new l_2(inflater, this));
    }
}
