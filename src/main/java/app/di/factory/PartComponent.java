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
import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;
import li.yapp.sdk.features.shop.data.ShopRemoteDataSource;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment_GeneratedInjector;

/**
 * Fragment component: one per Hilt fragment instance. It injects the fragments and gives them
 * Hilt's view-model factory over the view-model component of their activity's retained
 * component.
 */
public final class PartComponent implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    YLMoreFragment_GeneratedInjector, YLRedirectFragment_GeneratedInjector,
    YLProductFragment_GeneratedInjector, YLProductDetailFragment_GeneratedInjector,
    YLProductDetailVerticalFragment_GeneratedInjector,
    YLShopFragment_GeneratedInjector, YLShopListFragment_GeneratedInjector,
    YLShopMapFragment_GeneratedInjector {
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

  /** The product list gets the catalog use case (binding 80). */
  @Override
  public void injectYLProductFragment(YLProductFragment fragment) {
    fragment.catalogUseCase = (CatalogUseCase) appComponent.provider80.get();
  }

  /** The product detail screen takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLProductDetailFragment(YLProductDetailFragment fragment) {
  }

  /** A product detail page gets the catalog use case (binding 80). */
  @Override
  public void injectYLProductDetailVerticalFragment(YLProductDetailVerticalFragment fragment) {
    fragment.catalogUseCase = (CatalogUseCase) appComponent.provider80.get();
  }

  /**
   * The shop locator gets a shop feed data source over the app's service and the location manager
   * factory over the application context.
   */
  @Override
  public void injectYLShopFragment(YLShopFragment fragment) {
    fragment.shopRemoteDataSource = new ShopRemoteDataSource((YLService) appComponent.service.get());
    Context context = appComponent.contextModule.context;
    Preconditions.checkNotNull(context);
    fragment.locationManagerFactory = new LocationManager.Factory(context);
  }

  /** The shop list takes everything from its view model and its parent; nothing is injected. */
  @Override
  public void injectYLShopListFragment(YLShopListFragment fragment) {
  }

  /** The shop map takes everything from its view model and its parent; nothing is injected. */
  @Override
  public void injectYLShopMapFragment(YLShopMapFragment fragment) {
  }
}
