package app.di.factory;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import li.yapp.sdk.core.presentation.view.YLMoreFragment;
import li.yapp.sdk.core.presentation.view.YLMoreFragment_GeneratedInjector;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment_GeneratedInjector;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment_GeneratedInjector;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment_GeneratedInjector;
import li.yapp.sdk.features.auth.AuthenticationManager;

/**
 * Fragment component: one per Hilt fragment instance. It injects the fragments and gives them
 * Hilt's view-model factory over the view-model component of their activity's retained
 * component.
 */
public final class PartComponent implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    YLMoreFragment_GeneratedInjector, YLRedirectFragment_GeneratedInjector,
    YLNotificationFragment_GeneratedInjector, YLNotificationDialogFragment_GeneratedInjector {
  public final AppComponent appComponent;

  public final RetainedComponent retainedComponent;

  public final ScreenComponent screenComponent;

  public final Fragment fragment;

  public PartComponent(AppComponent appComponent, RetainedComponent retainedComponent,
      ScreenComponent screenComponent, Fragment fragment) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
    this.screenComponent = screenComponent;
    this.fragment = fragment;
  }

  /**
   * A new authentication manager over the application context for each injection, as the graph
   * does for the splash view model and the native action dispatcher.
   */
  public static AuthenticationManager authenticationManager(AppComponent appComponent) {
    Context context = appComponent.contextModule.context;
    Preconditions.checkNotNull(context);
    return new AuthenticationManager(context);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ModuleComponent.viewModelKeys(), new ModuleComponent.Builder(appComponent, retainedComponent));
  }

  /** The More menu takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLMoreFragment(YLMoreFragment ylMoreFragment) {
  }

  /** The redirect screen takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLRedirectFragment(YLRedirectFragment ylRedirectFragment) {
  }

  /** The notification history takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLNotificationFragment(YLNotificationFragment ylNotificationFragment) {
  }

  /** The notification dialog marks what it shows as read. */
  @Override
  public void injectYLNotificationDialogFragment(YLNotificationDialogFragment ylNotificationDialogFragment) {
    ylNotificationDialogFragment.setReadNotificationUseCase((ReadNotificationUseCase) appComponent.readNotificationUseCase.get());
  }
}
