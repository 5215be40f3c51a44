/*
 * Gathers a SavedStateHandle and a ViewModelLifecycle, then builds a view-model component under
 * the singleton and activity-retained components fixed at construction. Both setters are meant to
 * run before build(), and each returns the builder so the calls chain.
 */
package li.yapp;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Preconditions;

final class DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCBuilder implements ViewModelComponentBuilder {
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCBuilder(
            DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(
            SavedStateHandle handle) {
        // The handle is stored as given; unlike the activity, fragment and service builders, this
        // setter has no checkNotNull call.
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder a(
            RetainedLifecycleImpl viewModelLifecycle) {
        // The argument is a RetainedLifecycleImpl stored in a field typed ViewModelLifecycle,
        // which the assignment shows it is assignable to.
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        Preconditions.a(SavedStateHandle.class, savedStateHandle);
        Preconditions.a(ViewModelLifecycle.class, viewModelLifecycle);
        // The handle and lifecycle are checked above but not passed on; the new component receives
        // only the two parent components.
        return new DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }
}
