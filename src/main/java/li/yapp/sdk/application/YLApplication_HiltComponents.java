/*
 * Defines the nested abstract Hilt component types of the application and how they nest:
 * SingletonC hands out builders for ActivityRetainedC and ServiceC, ActivityRetainedC hands out
 * the ActivityC builder, and ActivityC hands out builders for FragmentC and ViewC, while FragmentC
 * hands out the ViewWithFragmentC builder. Each *_GeneratedInjector interface a component
 * implements lets that component inject the named activity, fragment, service or application.
 * ViewModelC supplies the ViewModel provider map that HiltViewModelFactory reads. A scope can only
 * be reached by first building its parent, so an activity component exists only after the retained
 * component above it.
 */
package li.yapp.sdk.application;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.YLSplashActivity_GeneratedInjector;
import li.yapp.sdk.di.ApplicationEntryPoint;
import li.yapp.sdk.di.preview.ForPreviewHiltFragmentActivity_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity_GeneratedInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment_GeneratedInjector;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity_GeneratedInjector;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment_GeneratedInjector;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment_GeneratedInjector;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment_GeneratedInjector;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity_GeneratedInjector;
import li.yapp.sdk.fragment.YLNotificationDialogFragment_GeneratedInjector;
import li.yapp.sdk.fragment.home.YLHomeHorizontalFragment_GeneratedInjector;
import li.yapp.sdk.fragment.home.YLHomeVerticalFragment_GeneratedInjector;
import li.yapp.sdk.service.YLFirebaseMessagingService_GeneratedInjector;
import li.yapp.sdk.view.activity.FullScreenFragmentActivity_GeneratedInjector;
import li.yapp.sdk.view.activity.YLARCoreActivity_GeneratedInjector;
import li.yapp.sdk.view.activity.YLAuthActivity_GeneratedInjector;
import li.yapp.sdk.view.activity.YLBarcodeReaderActivity_GeneratedInjector;
import li.yapp.sdk.view.activity.YLFragmentBaseActivity_GeneratedInjector;
import li.yapp.sdk.view.activity.YLMainActivity_GeneratedInjector;
import li.yapp.sdk.view.activity.YLPhotoFrameActivity_GeneratedInjector;
import li.yapp.sdk.view.activity.YLPrSearchActivity_GeneratedInjector;
import li.yapp.sdk.view.activity.YLVideoActivity_GeneratedInjector;
import li.yapp.sdk.view.activity.YLWebActivity_GeneratedInjector;
import li.yapp.sdk.view.fragment.RequestCacheFragment_GeneratedInjector;
import li.yapp.sdk.view.fragment.YLCouponDetailFragment_GeneratedInjector;
import li.yapp.sdk.view.fragment.YLCouponFragment_GeneratedInjector;

/**
 * Only groups the nested component types and declares no state or members of its own.
 */
public final class YLApplication_HiltComponents {

  /**
   * Application-wide root component that injects YLApplication and also serves as
   * ApplicationEntryPoint. The two builder accessors are its only way to open the retained and
   * service scopes beneath it.
   */
  public static abstract class SingletonC implements ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, YLApplication_GeneratedInjector, ApplicationEntryPoint {
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Service scope whose single injector target is YLFirebaseMessagingService, so other services
   * cannot be injected from it.
   */
  public static abstract class ServiceC implements GeneratedComponent, YLFirebaseMessagingService_GeneratedInjector {
  }

  /**
   * Component that outlives an activity's configuration changes, which makes it the parent of
   * every ActivityC. It also exposes its ActivityRetainedLifecycle, through which code can
   * register callbacks for when that scope is cleared.
   */
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * HiltViewModelFactory looks up the requested ViewModel's provider in this map by its string
   * key. A ViewModel without an entry cannot be produced through it.
   */
  public static abstract class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();
  }

  /**
   * Activity scope that injects each activity whose injector interface appears here. Its
   * default-factory entry point lets those activities get Hilt-aware ViewModel factories, and an
   * activity missing from this list cannot be injected.
   */
  public static abstract class ActivityC implements DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, YLSplashActivity_GeneratedInjector, ForPreviewHiltFragmentActivity_GeneratedInjector, YLBookReaderActivity_GeneratedInjector, YLWelcomeActivity_GeneratedInjector, YLPointCardFullScreenActivity_GeneratedInjector, FullScreenFragmentActivity_GeneratedInjector, YLARCoreActivity_GeneratedInjector, YLAuthActivity_GeneratedInjector, YLBarcodeReaderActivity_GeneratedInjector, YLFragmentBaseActivity_GeneratedInjector, YLMainActivity_GeneratedInjector, YLPhotoFrameActivity_GeneratedInjector, YLPrSearchActivity_GeneratedInjector, YLVideoActivity_GeneratedInjector, YLWebActivity_GeneratedInjector {
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Builds the ViewC child for views attached directly to an activity. It is not declared by an
     * entry-point interface, so it carries no override.
     */
    public abstract ViewComponentBuilder viewComponentBuilder();
  }

  /**
   * Fragment scope that injects every fragment whose injector interface is listed. It also
   * supplies the fragment-level ViewModel factory through
   * DefaultViewModelFactories.FragmentEntryPoint.
   */
  public static abstract class FragmentC implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, YLBookFragment_GeneratedInjector, Form2Fragment_GeneratedInjector, YLMusicFragment_GeneratedInjector, YLPointCardContentFragment_GeneratedInjector, YLPointCardFragment_GeneratedInjector, YLNotificationDialogFragment_GeneratedInjector, YLHomeHorizontalFragment_GeneratedInjector, YLHomeVerticalFragment_GeneratedInjector, RequestCacheFragment_GeneratedInjector, YLCouponDetailFragment_GeneratedInjector, YLCouponFragment_GeneratedInjector {
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Opens the ViewWithFragmentC scope for views created inside a fragment, a child distinct from
     * the activity-level ViewC.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
  }

  /**
   * Implements no injector interface, so it injects no view types in this application.
   */
  public static abstract class ViewC implements GeneratedComponent {
  }

  /**
   * Implements no injector interface either, so views inside fragments are not injected through
   * it.
   */
  public static abstract class ViewWithFragmentC implements GeneratedComponent {
  }
}
