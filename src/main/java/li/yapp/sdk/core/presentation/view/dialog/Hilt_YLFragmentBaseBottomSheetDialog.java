/*
 * Adds Hilt injection and a wrapped context to the YLFragmentBaseBottomSheetDialog, which is a
 * BottomSheetDialogFragment. On attach, the context wrapper is built and then the fragment is
 * injected a single time through the generated component, cast to
 * YLFragmentBaseBottomSheetDialog_GeneratedInjector. The FragmentComponentManager behind that
 * component is created on first use under a lock. getContext and onGetLayoutInflater return the
 * wrapper rather than the raw context.
 */
package li.yapp.sdk.core.presentation.view.dialog;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_YLFragmentBaseBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextWrapperNeeded;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // Y9.b_2
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no raw context and contextWrapperNeeded false, null comes back and no wrapper is
        // built. If the flag was set on attach, the existing wrapper is returned instead.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override // Y9.b_2
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the unlocked read of the volatile field skips the lock once the
        // manager exists, and the locked recheck stops a second manager from being created.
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

    public final void initContextWrapper() {
        // The wrapper and contextWrapperNeeded are both derived from the raw context at the first
        // call, and neither is recomputed later.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before the component is asked to inject, so only the first of any
        // repeated attach calls performs injection.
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on first attach, when no wrapper exists yet. It fails if the fragment
        // is attached again to an activity other than the one behind the existing wrapper.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is a clone whose context is wrapped for this fragment, so views
        // inflated from it resolve through that wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories wraps the superclass default factory, and its result becomes
        // this dialog's default view-model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
