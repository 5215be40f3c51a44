/*
 * Lifecycle observer that runs a given action once its owner is destroyed, then passes itself to
 * the owner's lifecycle.
 */
package app.presentation.tasks;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.dispatch.DispatchAction;

public final class DestroyCallbackObserver implements DefaultLifecycleObserver {
    public final DispatchAction onDestroyAction;

    public DestroyCallbackObserver(DispatchAction onDestroyAction) {
        this.onDestroyAction = onDestroyAction;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // The action runs first, and only afterwards is the owner used to reach its lifecycle,
        // which receives this observer.
        this.onDestroyAction.invoke();
        owner.getLifecycle().b(this);
    }
}
