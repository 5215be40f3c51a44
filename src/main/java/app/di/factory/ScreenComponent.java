package app.di.factory;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.YLSplashActivity_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity_GeneratedInjector;
import li.yapp.sdk.view.activity.YLWebActivity;
import li.yapp.sdk.view.activity.YLWebActivity_GeneratedInjector;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity_GeneratedInjector;

/**
 * Activity component: one per activity instance. It injects the Hilt activities, gives them
 * Hilt's view-model factory over the view-model component, and builds the components of their
 * fragments and views.
 */
public final class ScreenComponent implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    YLSplashActivity_GeneratedInjector,
    YLMainActivity_GeneratedInjector,
    FullScreenFragmentActivity_GeneratedInjector, YLWebActivity_GeneratedInjector,
    YLWelcomeActivity_GeneratedInjector,
    li.yapp.sdk.features.auth.presentation.view.YLAuthActivity_GeneratedInjector,
    li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity_GeneratedInjector,
    li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity_GeneratedInjector,
    li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity_GeneratedInjector,
    li.yapp.sdk.view.activity.YLPhotoFrameActivity_GeneratedInjector {
  public final AppComponent appComponent;

  public final RetainedComponent retainedComponent;

  public final Activity activity;

  public ScreenComponent(AppComponent appComponent, RetainedComponent retainedComponent,
      Activity activity) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
    this.activity = activity;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ModuleComponent.viewModelKeys(), new ModuleComponent.Builder(appComponent, retainedComponent));
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      private Fragment fragment;

      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public dagger.hilt.android.components.FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new PartComponent(appComponent, retainedComponent, ScreenComponent.this, fragment);
      }
    };
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilder() {
      private View view;

      @Override
      public ViewComponentBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public dagger.hilt.android.components.ViewComponent build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewPartComponent(view);
      }
    };
  }

  /** The splash screen takes everything else from its view model. */
  @Override
  public void injectYLSplashActivity(YLSplashActivity ylSplashActivity) {
    ylSplashActivity.setBillingManager(appComponent.billingManager());
  }

  @Override
  public void injectYLMainActivity(YLMainActivity ylMainActivity) {
    ylMainActivity.setAuthenticationManager(PartComponent.authenticationManager(appComponent));
    ylMainActivity.setRouter(appComponent.router.get());
    ylMainActivity.setNotificationHistoryUseCase((NotificationHistoryUseCase) appComponent.notificationHistoryUseCase.get());
    ylMainActivity.setReadNotificationUseCase((ReadNotificationUseCase) appComponent.readNotificationUseCase.get());
  }

  /** The full-screen modal takes everything from the screen it shows; nothing is injected. */
  @Override
  public void injectFullScreenFragmentActivity(FullScreenFragmentActivity fullScreenFragmentActivity) {
  }

  /** The web page screen takes only its intent; nothing is injected. */
  @Override
  public void injectYLWebActivity(YLWebActivity ylWebActivity) {
  }

  /** The introduction takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLWelcomeActivity(YLWelcomeActivity ylWelcomeActivity) {
  }

  /** The login screen takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLAuthActivity(li.yapp.sdk.features.auth.presentation.view.YLAuthActivity ylAuthActivity) {
  }

  /** The book reader takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLBookReaderActivity(li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity ylBookReaderActivity) {
  }

  /** The pdf.js reader takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLPdfJsReaderActivity(li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity ylPdfJsReaderActivity) {
  }

  /** The news search screen takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLPrSearchActivity(li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity ylPrSearchActivity) {
  }

  /** The photo frame screen takes its link from its intent; nothing is injected. */
  @Override
  public void injectYLPhotoFrameActivity(li.yapp.sdk.view.activity.YLPhotoFrameActivity ylPhotoFrameActivity) {
  }
}
