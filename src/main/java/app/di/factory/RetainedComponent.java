/*
 * Holds the per-activity scope that survives configuration changes. The Builder creates it from
 * the application component and a required saved state holder. It serves the main use case through
 * a memoizing provider, creates a ScreenComponent for each activity instance, and exposes one
 * lifecycle object to Hilt. The application component is shared by everything built here.
 */
package app.di.factory;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.app.Application;

import li.yapp.sdk.core.domain.usecase.YLMainUseCase;
import li.yapp.sdk.model.YLCouponManager;
import li.yapp.sdk.model.api.YLRetrofitModule;
import li.yapp.sdk.model.api.YLService;
import li.yapp.sdk.model.database.OrmaDatabase;
import li.yapp.sdk.repository.fragment.YLCouponLocalDataSource;
import li.yapp.sdk.repository.fragment.YLCouponRemoteDataSource;
import li.yapp.sdk.repository.fragment.YLCouponRepository;
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource;
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource;
import li.yapp.sdk.repository.fragment.YLFavoriteRepository;


/**
 * Component that lives as long as an activity across configuration changes. It holds the
 * activity-retained bindings (the main use case), builds the activity components of the activity,
 * and hands its lifecycle to Hilt, which clears it when the activity is finished for good.
 */
public final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  public final AppComponent appComponent;

  public final SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Created along with the component, so every caller of getActivityRetainedLifecycle sees this
   * one instance.
   */
  public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

  /**
   * Both arguments are stored as given. Only the Builder checks the holder for null; neither
   * argument is checked here.
   */
  public RetainedComponent(AppComponent appComponent, SavedStateHandleHolder savedStateHandleHolder) {
    this.appComponent = appComponent;
    this.savedStateHandleHolder = savedStateHandleHolder;
  }

  /**
   * The main use case: carries the favourites and coupons of the older local database over to the
   * server; both repositories share one service of the older API.
   */
  public final Provider<YLMainUseCase> mainUseCaseProvider = DoubleCheck.provider(() -> {
    // DoubleCheck runs this body at most once per retained component, so the use case, its service
    // and its database survive rotations of the same activity.
    Application application = component().createCustomApplication();
    YLService service = YLRetrofitModule.provideYLService(application);
    // The Orma database and the coupon manager are built here rather than taken from the
    // application component, so each retained component gets its own.
    return new YLMainUseCase(
        new YLFavoriteRepository(
            new YLFavoriteRemoteDataSource(service),
            new YLFavoriteLocalDataSource(OrmaDatabase.builder(application).build())),
        new YLCouponRepository(
            new YLCouponRemoteDataSource(service),
            new YLCouponLocalDataSource(application, new YLCouponManager(application))));
  });

  /**
   * Used only by the use case provider above.
   */
  private AppComponent component() {
    return appComponent;
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Each call returns a new, unshared builder. build fails through checkBuilderRequirement if
    // activity was never set.
    return new ActivityComponentBuilder() {
      private Activity activity;

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        // A null activity is rejected here with a NullPointerException, not later at build time.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Passing this retained component lets every activity component of one retained scope
        // reach the same use case and lifecycle.
        return new ScreenComponent(appComponent, RetainedComponent.this, activity);
      }
    };
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycle;
  }

  /** Builder that Hilt's retained component manager asks for, once per activity. */
  public static final class Builder implements ActivityRetainedComponentBuilder {
    private final AppComponent appComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    public Builder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // A null holder fails here, before any component exists.
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Throws if savedStateHandleHolder was never called. The application component needs no
      // check because the constructor always sets it.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build yields a new component and therefore a new, not yet evaluated, use case
      // provider.
      return new RetainedComponent(appComponent, savedStateHandleHolder);
    }
  }
}
