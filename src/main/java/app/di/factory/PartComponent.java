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
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment_GeneratedInjector;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment_GeneratedInjector;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment_GeneratedInjector;

/**
 * Fragment component: one per Hilt fragment instance. It injects the fragments and gives them
 * Hilt's view-model factory over the view-model component of their activity's retained
 * component.
 */
public final class PartComponent implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    YLMoreFragment_GeneratedInjector, YLRedirectFragment_GeneratedInjector,
    YLPhotoFragment_GeneratedInjector, YLPhotoDetailFragment_GeneratedInjector,
    YLVideoFragment_GeneratedInjector, YLBookFragment_GeneratedInjector {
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

  /** The photo album takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLPhotoFragment(YLPhotoFragment ylPhotoFragment) {
  }

  /** The photo detail gets the app's shared image loader. */
  @Override
  public void injectYLPhotoDetailFragment(YLPhotoDetailFragment ylPhotoDetailFragment) {
    ylPhotoDetailFragment.imageLoader = (coil.ImageLoader) appComponent.systemNotificationManagerDependency.get();
  }

  /** The video list gets the app's design settings and the router that plays a tapped video. */
  @Override
  public void injectYLVideoFragment(YLVideoFragment ylVideoFragment) {
    ylVideoFragment.applicationDesignSettingsUseCase = appComponent.getApplicationDesignSettingsUseCase();
    ylVideoFragment.router = appComponent.router.get();
  }

  /** The book shelf gets the router that opens a tapped series. */
  @Override
  public void injectYLBookFragment(YLBookFragment ylBookFragment) {
    ylBookFragment.router = appComponent.router.get();
  }
}
