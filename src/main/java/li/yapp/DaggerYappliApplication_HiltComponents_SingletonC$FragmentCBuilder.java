/*
 * Collects the Fragment a fragment-scoped component needs and builds that component beneath the
 * singleton, activity-retained and activity components fixed at construction. fragment(...) must
 * be called before build(), and every component built from one builder shares the same three
 * parents.
 */
package li.yapp;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

import li.yapp.sdk.di.FragmentModule;

final class DaggerYappliApplication_HiltComponents_SingletonC$FragmentCBuilder implements FragmentComponentBuilder {
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    public Fragment fragment;

    public DaggerYappliApplication_HiltComponents_SingletonC$FragmentCBuilder(
            DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
            DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public final FragmentComponentBuilder fragment(
            Fragment fragment) {
        // checkNotNull throws NullPointerException on null, so the field holds either nothing yet
        // or a non-null fragment; returning this allows chaining.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        Preconditions.a(Fragment.class, fragment);
        // A new FragmentModule and component are made per call, and the builder keeps its
        // fragment, so repeated calls give distinct components for one fragment.
        return new DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, new FragmentModule(), fragment);
    }
}
