/*
 * Collects the one Activity an activity-scoped component needs, then builds that component. The
 * singleton and activity-retained components are fixed at construction and passed on unchanged, so
 * every component built here shares them. activity(...) must be called before build(), which pairs
 * the stored Activity with a fresh ActivityModule.
 */
package li.yapp;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

import li.yapp.sdk.di.ActivityModule;

final class DaggerYappliApplication_HiltComponents_SingletonC$ActivityCBuilder implements ActivityComponentBuilder {
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public DaggerYappliApplication_HiltComponents_SingletonC$ActivityCBuilder(
            DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(
            Activity activity) {
        // checkNotNull throws NullPointerException on a null activity, so a null never reaches the
        // field; returning this lets the two calls chain.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        Preconditions.a(Activity.class, activity);
        // Each call makes a new module and a new component, and the field is not reset, so a
        // second call gives a separate component for the same activity.
        return new DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl, new ActivityModule(), activity);
    }
}
