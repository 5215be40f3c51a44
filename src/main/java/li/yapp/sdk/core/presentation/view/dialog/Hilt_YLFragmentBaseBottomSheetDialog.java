package li.yapp.sdk.core.presentation.view.dialog;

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

import androidx.lifecycle.ViewModelProvider;

import l7.g_2;

/**
 * Base for YLFragmentBaseBottomSheetDialog that performs dependency injection on attach.
 */
public abstract class Hilt_YLFragmentBaseBottomSheetDialog extends g_2 implements b_2 {
    public l_2 contextWrapper;
    public boolean contextWrapperNeeded;
    public volatile i_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // Y9.b_2
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null when detached unless the wrapper was marked as needed.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override // Y9.b_2
    public final i_2 componentManager() {
        // Double-checked locking keeps manager creation single even under concurrent first calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public i_2 createComponentManager() {
        return new i_2(this);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new l_2(super.getContext(), this);
            contextWrapperNeeded = m7_2.a(super.getContext());
        }
    }

    public void inject() {
        // Guards against injecting twice when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            ((YLFragmentBaseBottomSheetDialog_GeneratedInjector) generatedComponent()).injectYLFragmentBaseBottomSheetDialog((YLFragmentBaseBottomSheetDialog) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        l_2 contextWrapper = this.contextWrapper;
        // Re-attachment to a different activity fails here rather than keeping dependencies tied
        // to the old one.
        if (contextWrapper != null && i_2.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        q_2.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapper so inflated views can reach injected
        // dependencies.
        return onGetLayoutInflater.cloneInContext(new l_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return B7_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
