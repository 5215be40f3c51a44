package app.di.factory;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.PermissionSerialExecutor;
import li.yapp.sdk.features.atom.presentation.view.initializer.block.HealthCareBlockInitializer;
import li.yapp.sdk.features.atom.presentation.view.initializer.block.HealthCareBlockInitializer_Factory;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;
import li.yapp.sdk.core.presentation.view.YLMoreFragment;
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog;
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog;
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog_GeneratedInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment_GeneratedInjector;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment_GeneratedInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.YLMoreFragment_GeneratedInjector;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment_GeneratedInjector;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment_GeneratedInjector;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment_GeneratedInjector;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.checkin.presentation.view.GPSCheckinFragment;
import li.yapp.sdk.features.checkin.presentation.view.GPSCheckinFragment_GeneratedInjector;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_MembersInjector;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.PointCardViewBuilder_Factory;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment_GeneratedInjector;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment_GeneratedInjector;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment_GeneratedInjector;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment_GeneratedInjector;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment_GeneratedInjector;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment_GeneratedInjector;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment_GeneratedInjector;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment_GeneratedInjector;


import li.yapp.sdk.features.atom.presentation.view.builder.DradeZaViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalGroupViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.GridBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.TitleBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemABuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemDBuilder;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository;
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog;
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog_GeneratedInjector;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;
import li.yapp.sdk.features.telretor.YLBioFragment;
import li.yapp.sdk.features.telretor.YLBioFragment_GeneratedInjector;
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment;
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment_MembersInjector;
import li.yapp.sdk.features.telretor.YLBioRemoteDataSource;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment_GeneratedInjector;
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
import li.yapp.sdk.features.healthcare.di.HealthCareModule_ProvideHealthCarePermissionCheckerFactory;
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment;
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment_GeneratedInjector;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment_GeneratedInjector;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment_GeneratedInjector;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemEBuilder;
import li.yapp.sdk.features.point1.presentation.view.YLMypageFragment;
import li.yapp.sdk.features.point1.presentation.view.YLMypageFragment_YLMypageTwoViewFragment_GeneratedInjector;
import li.yapp.sdk.features.point1.presentation.view.YLMypageFragment_YLMypageTwoViewFragment_MembersInjector;

/**
 * Fragment component: one per Hilt fragment instance. It injects the fragments and gives them
 * Hilt's view-model factory over the view-model component of their activity's retained
 * component.
 */
public final class PartComponent implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    YLMoreFragment_GeneratedInjector, YLRedirectFragment_GeneratedInjector,
    AtomFragment_GeneratedInjector, YLScrollMenuFragment_GeneratedInjector,
    YLLegalFragment_GeneratedInjector,
    YLHomeHorizontalFragment_GeneratedInjector,
    YLHomeThumbnailFragment_GeneratedInjector,
    YLHomeCircleFadeFragment_GeneratedInjector,
    YLHomeMosaicFragment_GeneratedInjector,
    YLHomeVerticalFragment_GeneratedInjector,
    YLHomeFlipAnimationFragment_GeneratedInjector,
    YLCustomDetailFragment_GeneratedInjector, YLTelreTorDialog_GeneratedInjector,
    TabWebViewFragment_GeneratedInjector, YLBioFragment_GeneratedInjector,
    YLPrDetailFragment_GeneratedInjector,
    YLCouponFragment_GeneratedInjector, YLCouponDetailFragment_GeneratedInjector,
    YLFavoriteFragment_GeneratedInjector, Form2Fragment_GeneratedInjector,
    YLProductFragment_GeneratedInjector, YLProductDetailFragment_GeneratedInjector,
    YLProductDetailVerticalFragment_GeneratedInjector,
    YLShopFragment_GeneratedInjector, YLShopListFragment_GeneratedInjector,
    YLShopMapFragment_GeneratedInjector,
    YLNotificationFragment_GeneratedInjector, YLNotificationDialogFragment_GeneratedInjector,
    YLWelcomeWebFragment_GeneratedInjector,
    YLPhotoFragment_GeneratedInjector, YLPhotoDetailFragment_GeneratedInjector,
    YLVideoFragment_GeneratedInjector, YLBookFragment_GeneratedInjector,
    FragmentPopupDialog_GeneratedInjector,
    YLFragmentBaseBottomSheetDialog_GeneratedInjector,
    YLShareMenuDialog_GeneratedInjector, FullScreenDialog_GeneratedInjector,
    GPSCheckinFragment_GeneratedInjector,
    YLBookDetailFragment_GeneratedInjector,
    HealthConnectFragment_GeneratedInjector,
    YLARCoreAugmentedImageFragment_GeneratedInjector,
    YLMypageFragment_YLMypageTwoViewFragment_GeneratedInjector {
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

  /**
   * The builders of an atom page's blueprints by blueprint class; a builder is made only when a
   * blueprint of its class is drawn. The space builder takes this same map for its groups, blocks
   * and items.
   */
  public static Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> atomBuilders() {
    Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builders = new LinkedHashMap<>();
    builders.put(DradeZaViewBlueprint.class, () -> new DradeZaViewBuilder(builders));
    builders.put(VerticalGroupViewBlueprint.class, VerticalGroupViewBuilder::new);
    builders.put(TitleBlockViewBlueprint.class, TitleBlockViewBuilder::new);
    builders.put(GridBlockViewBlueprint.class, GridBlockViewBuilder::new);
    builders.put(CardItemAViewBlueprint.class, CardItemABuilder::new);
    builders.put(VerticalItemDViewBlueprint.class, VerticalItemDBuilder::new);
    builders.put(VerticalItemEViewBlueprint.class, VerticalItemEBuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint.class, () -> new li.yapp.sdk.features.atom.presentation.view.builder.block.HorizontalScrollBlockBuilder(builders));
    builders.put(li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint.class, () -> new li.yapp.sdk.features.atom.presentation.view.builder.block.CarouselBlockBuilder(builders));
    builders.put(li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.block.ButtonBlockViewBuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.block.TitleButtonBlockBuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemABuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemBBuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemCBuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemCBuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.item.ImageItemABuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.item.TextItemABuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemBBuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemCBuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemABuilder::new);
    builders.put(li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint.class, li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemBBuilder::new);
    return builders;
  }

  /**
   * The atom page gets its blueprint builders; its view model comes from Hilt's assisted view-model
   * map (ModuleComponent, id 24), which the screen asks through its creation callback.
   */
  @Override
  public void injectAtomFragment(AtomFragment atomFragment) {
    Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builders = atomBuilders();
    // The point card follows its data while the page's view is started.
    builders.put(PointCardBlockViewBlueprint.class, () -> PointCardViewBuilder_Factory.newInstance(atomFragment.requireContext(), atomFragment.getViewLifecycleOwner()));
    // The health care block reads the steps of the app's health data source; when it is drawn, its
    // initializer runs the permission check of the steps (and loads the page again once granted).
    Context context = appComponent.contextModule.context;
    Preconditions.checkNotNull(context);
    HealthCareBlockInitializer healthCareBlockInitializer = HealthCareBlockInitializer_Factory.newInstance(atomFragment, new PermissionManager(atomFragment, atomFragment.getLifecycle()), (HealthCareUseCase) appComponent.healthCareUseCaseProvider.get(), HealthCareModule_ProvideHealthCarePermissionCheckerFactory.provideHealthCarePermissionChecker(appComponent.healthCareModule, context), new PermissionSerialExecutor());
    builders.put(li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint.class, () -> {
      healthCareBlockInitializer.start(atomFragment.getViewModel());
      return new li.yapp.sdk.features.atom.presentation.view.builder.block.HealthCareBlockViewBuilder((li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource) appComponent.healthCareDataSourceProvider.get(), (li.yapp.sdk.BaseApplication) atomFragment.requireContext().getApplicationContext());
    });
    // The video items play on the app's pooled players; the page's videos of one block take turns
    // through one mediator factory.
    li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator.Factory videoPlayerMediators = li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator_Factory_Factory.newInstance();
    builders.put(li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint.class, () -> new li.yapp.sdk.features.atom.presentation.view.builder.item.VideoItemABuilder((ExoPlayerInstancePool) appComponent.provider79.get(), videoPlayerMediators));
    AtomFragment_MembersInjector.injectBuilders(atomFragment, builders);
  }

  /** The health care screen takes everything from its view model; nothing is injected. */
  @Override
  public void injectHealthConnectFragment(HealthConnectFragment healthConnectFragment) {
  }

  /**
   * MyPage's two-view screen gets the assisted factory of its view model (id 30), the one Hilt's
   * view-model map also hands its creation callback (it reads only the app component, so no
   * view-model component is given).
   */
  @Override
  public void injectYLMypageFragment_YLMypageTwoViewFragment(YLMypageFragment.YLMypageTwoViewFragment fragment) {
    YLMypageFragment_YLMypageTwoViewFragment_MembersInjector.injectViewModelFactory(fragment, new ViewModelFactory30(new ViewModelSwitchingProvider(appComponent, retainedComponent, null, 30)));
  }

  /** The AR screen takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLARCoreAugmentedImageFragment(YLARCoreAugmentedImageFragment ylarCoreAugmentedImageFragment) {
  }

  /** The scroll menu takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLScrollMenuFragment(YLScrollMenuFragment ylScrollMenuFragment) {
  }

  /** The legal screen takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLLegalFragment(YLLegalFragment ylLegalFragment) {
  }

  /** The horizontal animated home takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLHomeHorizontalFragment(YLHomeHorizontalFragment yLHomeHorizontalFragment) {
  }

  /** The thumbnail animated home takes everything from its view models; nothing is injected. */
  @Override
  public void injectYLHomeThumbnailFragment(YLHomeThumbnailFragment yLHomeThumbnailFragment) {
  }

  /** The circle-fade animated home takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLHomeCircleFadeFragment(YLHomeCircleFadeFragment yLHomeCircleFadeFragment) {
  }

  /** The mosaic animated home takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLHomeMosaicFragment(YLHomeMosaicFragment yLHomeMosaicFragment) {
  }

  /** The vertical animated home takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLHomeVerticalFragment(YLHomeVerticalFragment yLHomeVerticalFragment) {
  }

  /** The flip animated home takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLHomeFlipAnimationFragment(YLHomeFlipAnimationFragment yLHomeFlipAnimationFragment) {
  }

  /** Web content: device ids for its request headers, deep-link rules and the saved form fields. */
  @Override
  public void injectYLCustomDetailFragment(YLCustomDetailFragment ylCustomDetailFragment) {
    ylCustomDetailFragment.ylAdIdManager = appComponent.ylAdIdManager();
    ylCustomDetailFragment.allowDeeplinkUseCase = appComponent.allowDeeplinkUseCase();
    ylCustomDetailFragment.webFormAutoCompleteRepository = AppComponent.createWebFormAutoCompleteRepository(appComponent);
  }

  /** The tab web view: the app's design settings (colour of its progress bar) and Gson for its link. */
  @Override
  public void injectTabWebViewFragment(TabWebViewFragment tabWebViewFragment) {
    tabWebViewFragment.applicationDesignSettingsUseCase = appComponent.getApplicationDesignSettingsUseCase();
    tabWebViewFragment.gson = ApplicationModule_ProvideGsonFactory.provideGson(appComponent.applicationModule);
  }

  /** The free-layout page: redirects, its page source, the shared video players and the search-bar history. */
  @Override
  public void injectYLBioFragment(YLBioFragment ylBioFragment) {
    ylBioFragment.activationManager = appComponent.activationCodeManager();
    ylBioFragment.remoteDataSource = (YLBioRemoteDataSource) appComponent.bioRemoteDataSourceProvider.get();
    ylBioFragment.exoPlayerInstancePool = (ExoPlayerInstancePool) appComponent.provider79.get();
    ylBioFragment.searchBarHistoryRepository = (SearchBarHistoryRepository) appComponent.searchBarHistoryRepository.get();
  }

  /** The news detail page: the search-bar history, the shared video players and the API. */
  @Override
  public void injectYLPrDetailFragment(YLPrDetailFragment ylPrDetailFragment) {
    YLPrDetailFragment_MembersInjector.injectSearchBarHistoryRepository(ylPrDetailFragment, (SearchBarHistoryRepository) appComponent.searchBarHistoryRepository.get());
    YLPrDetailFragment_MembersInjector.injectExoPlayerInstancePool(ylPrDetailFragment, (ExoPlayerInstancePool) appComponent.provider79.get());
    YLPrDetailFragment_MembersInjector.injectService(ylPrDetailFragment, (YLService) appComponent.service.get());
  }

  /** The free-layout popup: the shared video players and the search-bar history. */
  @Override
  public void injectYLTelreTorDialog(YLTelreTorDialog ylTelreTorDialog) {
    ylTelreTorDialog.exoPlayerInstancePool = (ExoPlayerInstancePool) appComponent.provider79.get();
    ylTelreTorDialog.searchBarHistoryRepository = (SearchBarHistoryRepository) appComponent.searchBarHistoryRepository.get();
  }

  /** The coupon list takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLCouponFragment(YLCouponFragment ylCouponFragment) {
  }

  /** The coupon detail takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLCouponDetailFragment(YLCouponDetailFragment ylCouponDetailFragment) {
  }

  /** The favourites list takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLFavoriteFragment(YLFavoriteFragment ylFavoriteFragment) {
  }

  /** The form screen takes everything from its view model; nothing is injected. */
  @Override
  public void injectForm2Fragment(Form2Fragment form2Fragment) {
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

  /** The notification history takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLNotificationFragment(YLNotificationFragment ylNotificationFragment) {
  }

  /** The notification dialog marks what it shows as read. */
  @Override
  public void injectYLNotificationDialogFragment(YLNotificationDialogFragment ylNotificationDialogFragment) {
    ylNotificationDialogFragment.setReadNotificationUseCase((ReadNotificationUseCase) appComponent.readNotificationUseCase.get());
  }

  /** An introduction web page: its permission checks, native link resolver and device headers. */
  @Override
  public void injectYLWelcomeWebFragment(YLWelcomeWebFragment ylWelcomeWebFragment) {
    Context context = appComponent.contextModule.context;
    Preconditions.checkNotNull(context);
    ylWelcomeWebFragment.setHealthCarePermissionChecker(HealthCareModule_ProvideHealthCarePermissionCheckerFactory.provideHealthCarePermissionChecker(appComponent.healthCareModule, context));
    ylWelcomeWebFragment.setNativeActionResolver(appComponent.nativeActionResolver());
    ylWelcomeWebFragment.setYlAdIdManager(appComponent.ylAdIdManager());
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

  /** The popup dialog: the router. */
  @Override
  public void injectFragmentPopupDialog(FragmentPopupDialog fragmentPopupDialog) {
    fragmentPopupDialog.router = appComponent.router();
  }

  /** The bottom sheet: the router (it takes over the links raised while it shows). */
  @Override
  public void injectYLFragmentBaseBottomSheetDialog(YLFragmentBaseBottomSheetDialog ylFragmentBaseBottomSheetDialog) {
    ylFragmentBaseBottomSheetDialog.router = appComponent.router();
  }

  /** The share menu: a permission manager of its own (saving an image may need storage access). */
  @Override
  public void injectYLShareMenuDialog(YLShareMenuDialog ylShareMenuDialog) {
    ylShareMenuDialog.permissionManager = new PermissionManager(ylShareMenuDialog, ylShareMenuDialog.getLifecycle());
  }

  /** The full-screen dialog: the design settings whose status-bar colour and style it takes. */
  @Override
  public void injectFullScreenDialog(FullScreenDialog fullScreenDialog) {
    fullScreenDialog.applicationDesignSettingsUseCase = appComponent.getApplicationDesignSettingsUseCase();
  }

  /**
   * The GPS check-in: the router for the shop's link, the check-in use case (binding 85) and a
   * permission manager of its own, registered on this fragment (as the fragment module does).
   */
  @Override
  public void injectGPSCheckinFragment(GPSCheckinFragment gpsCheckinFragment) {
    gpsCheckinFragment.router = appComponent.router.get();
    gpsCheckinFragment.useCase = (CheckinUseCase) appComponent.provider85.get();
    gpsCheckinFragment.permissionManager = new PermissionManager(gpsCheckinFragment, gpsCheckinFragment.getLifecycle());
  }

  /** The book detail takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLBookDetailFragment(YLBookDetailFragment ylBookDetailFragment) {
  }
}
