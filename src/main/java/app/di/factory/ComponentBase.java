package app.di.factory;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import li.yapp.sdk.analytics.FirebaseAnalyticsProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.core.presentation.view.composable.theme.ApplicationDesignSettingsEntryPoint;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver;
import li.yapp.sdk.core.service.YLFirebaseMessagingService;
import li.yapp.sdk.features.video.presentation.VideoDetailScreenLauncher;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.routing.NativeActionDispatcher;
import li.yapp.sdk.routing.NativeActionResolver;

/**
 * What the application component hands out to code that holds only the application: the shared
 * objects that receivers, services and plain classes fetch from it, and the injection of the
 * geofence receiver. It is also the root that Hilt's component managers ask for the retained
 * components of the activities.
 */
public abstract class ComponentBase implements GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, ApplicationDesignSettingsEntryPoint {
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new RetainedComponent.Builder((AppComponent) this);
  }

  /** No flag turns off Hilt's fix of Fragment.getContext() after detach. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  public abstract CoroutineScope applicationCoroutineScope();

  public abstract YLAdIDManager ylAdIdManager();

  public abstract ActivationManager activationCodeManager();

  public abstract GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase();

  public abstract FirebaseAnalyticsProxy firebaseAnalyticsProxy();

  public abstract void injectYLGeoFenceBroadcastReceiver(YLGeoFenceBroadcastReceiver ylGeoFenceBroadcastReceiver);

  public abstract void injectYLFirebaseMessagingService(YLFirebaseMessagingService ylFirebaseMessagingService);

  public abstract YLService service();

  public abstract BillingManager billingManager();

  public abstract OkHttpClient okHttpClient();

  public abstract YappliDataHubProxy yappliDataHubProxy();

  public abstract AnywhereActivityResultLauncher anywhereActivityResultLauncher();

  public abstract VideoDetailScreenLauncher videoDetailScreenLauncher();

  public abstract Router router();

  public abstract NativeActionDispatcher nativeActionDispatcher();

  public abstract AllowDeeplinkUseCase allowDeeplinkUseCase();

  /** Makes a new pr search result callback on each get(). */
  public abstract javax.inject.Provider prSearchActivityResultCallbackFactory();

  public abstract NativeActionResolver nativeActionResolver();
}
