/*
 * Supplies Hilt's view-model factory with its keys and the providers behind them. PartComponent
 * passes viewModelKeys() and a Builder to Hilt; Hilt builds this component from a saved-state
 * handle and lifecycle, then reads one of its two maps. Both maps and the keys come from the same
 * two arrays, so an id is always an array position: plain classes take their index, assisted
 * classes take 24 plus theirs. YLBioViewModel sits outside both arrays: it is keyed and built here
 * from the app component's repositories.
 */
package app.di.factory;

import dagger.hilt.android.internal.Contexts;
import android.app.Application;
import li.yapp.sdk.features.telretor.YLBioRepository;
import li.yapp.sdk.features.telretor.YLBioUseCase;
import li.yapp.sdk.features.telretor.YLBioViewModel;
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.LinkedHashMap;
import java.util.Map;

import li.yapp.sdk.core.presentation.LocationManager;

/**
 * View-model component: one per view model that Hilt's factory creates. It holds the view
 * model's saved-state handle and lifecycle, and maps each view-model class to the provider of
 * ViewModelSwitchingProvider that builds it (ids 0 to 23), or to the assisted factory that
 * builds it from the caller's arguments (ids 24 to 37).
 */
public final class ModuleComponent implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  /**
   * View-model classes by provider id: the classes the switching provider builds from the graph
   * alone.
   */
  public static final Class<?>[] VIEW_MODEL_CLASSES = {
    li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel.class,
    li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.class,
    li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeThumbnailViewModel.class,
    li.yapp.sdk.features.legal.presentation.LegalViewModel.class,
    li.yapp.sdk.core.presentation.viewmodel.NoNavigationBarActivityViewModel.class,
    li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel.class,
    li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel.class,
    li.yapp.sdk.core.presentation.viewmodel.SplashViewModel.class,
    li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel.class,
    li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel.class,
    li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel.class,
    li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel.class,
    li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel.class,
    li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel.class,
    li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel.class,
    li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel.class,
    li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel.class,
    li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel.class,
    li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel.class,
    li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel.class,
    li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel.class,
    li.yapp.sdk.features.redirect.presentation.viewmodel.YLRedirectViewModel.class,
    li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListViewModel.class,
    li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel.class,
  };

  /**
   * View-model classes built with caller arguments, by provider id from 24; null where the view
   * model of that id is not known.
   */
  public static final Class<?>[] ASSISTED_VIEW_MODEL_CLASSES = {
    li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel.class,
    li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel.class,
    li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel.class,
    null,
    li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel.class,
    li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel.class,
    li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel.class,
    null,
    li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel.class,
    li.yapp.sdk.features.webview.presentation.view.YLCustomDetailViewModel.class,
    li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel.class,
    li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel.class,
    li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel.class,
    null, // YappliReviewDialogViewModel: not in this build yet
  };

  /**
   * The parent graph: the application context and the app-wide repository providers are read from
   * it.
   */
  public final AppComponent appComponent;

  public final RetainedComponent retainedComponent;

  /**
   * Given by Hilt's factory through the Builder; the Builder never lets it be null.
   */
  public final SavedStateHandle savedStateHandle;

  public final ViewModelLifecycle viewModelLifecycle;

  /** Makes the location managers of the view models that follow the device location. */
  public final Provider locationManagerFactory;

  /**
   * Both parent components are fixed by the Builder; the handle and lifecycle belong to the one
   * view model this instance serves.
   */
  public ModuleComponent(AppComponent appComponent, RetainedComponent retainedComponent,
      SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
    this.savedStateHandle = savedStateHandle;
    this.viewModelLifecycle = viewModelLifecycle;
    // SingleCheck keeps the first factory made, so each component makes at most one
    // LocationManager.Factory, and only when one is first asked for.
    this.locationManagerFactory = SingleCheck.provider(new Provider<LocationManager.Factory>() {
      @Override
      public LocationManager.Factory get() {
        Context context = appComponent.contextModule.context;
        // Throws NullPointerException when the module was given no context, rather than passing
        // null on to the factory.
        Preconditions.checkNotNull(context);
        return new LocationManager.Factory(context);
      }
    });
  }

  /**
   * The keys Hilt's factory answers for: true for a view model built with caller arguments,
   * false for one built from the graph alone.
   */
  public static Map<Class<?>, Boolean> viewModelKeys() {
    // LinkedHashMap keeps the array order in the keys Hilt sees; a class put twice keeps its last
    // flag.
    Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
    for (Class<?> viewModelClass : VIEW_MODEL_CLASSES) {
      keys.put(viewModelClass, Boolean.FALSE);
    }
    // Null slots are skipped, so they add no key and no flag.
    for (Class<?> viewModelClass : ASSISTED_VIEW_MODEL_CLASSES) {
      if (viewModelClass != null) {
        keys.put(viewModelClass, Boolean.TRUE);
      }
    }
    // Put last and apart from the arrays, because its provider is a method of this class rather
    // than a switching-provider id.
    keys.put(YLBioViewModel.class, Boolean.FALSE);
    return keys;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    Map<Class<?>, javax.inject.Provider<ViewModel>> map = new LinkedHashMap<>();
    // The id is the array index: FavoriteViewModel at 0 gets id 0, YLShopMapViewModel at 23 gets
    // id 23. Moving a class in the array moves its id with it.
    for (int id = 0; id < VIEW_MODEL_CLASSES.length; id++) {
      // A new provider per class on each call; nothing is built until Hilt calls get() on the one
      // it needs.
      map.put(VIEW_MODEL_CLASSES[id], (javax.inject.Provider) new ViewModelSwitchingProvider(appComponent, retainedComponent, this, id));
    }
    // Each get() builds a new YLBioViewModel through createBioViewModel.
    map.put(YLBioViewModel.class, (javax.inject.Provider) (javax.inject.Provider<YLBioViewModel>) this::createBioViewModel);
    return map;
  }

  /** The free-layout page: its pages come through the bio repository, its search words go to the search-bar history. */
  private YLBioViewModel createBioViewModel() {
    // A missing context stops the build here with NullPointerException, before any repository is
    // read.
    Context context = appComponent.contextModule.context;
    Preconditions.checkNotNull(context);
    Application application = Contexts.getApplication(context);
    // The use case shares the app component's bio repository and search-bar history with the
    // page's other readers of those providers.
    YLBioUseCase useCase = new YLBioUseCase(context, (YLBioRepository) appComponent.bioRepositoryProvider.get(),
        (SearchBarHistoryRepository) appComponent.searchBarHistoryRepository.get());
    return new YLBioViewModel(application, useCase);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    Map<Class<?>, Object> map = new LinkedHashMap<>();
    // Null entries still use up an id: the null at index 3 leaves id 27 without a class, and
    // MyPageTwoViewModel at index 6 gets 24 + 6 = 30.
    for (int index = 0; index < ASSISTED_VIEW_MODEL_CLASSES.length; index++) {
      Class<?> viewModelClass = ASSISTED_VIEW_MODEL_CLASSES[index];
      if (viewModelClass != null) {
        int id = VIEW_MODEL_CLASSES.length + index;
        // get() runs straight away, so the map holds the assisted factories themselves, all made
        // anew on each call of this method.
        map.put(viewModelClass, new ViewModelSwitchingProvider(appComponent, retainedComponent, this, id).get());
      }
    }
    return map;
  }

  /** What Hilt's view-model factory asks the activity or fragment component for. */
  public static final class Builder implements ViewModelComponentBuilder {
    private final AppComponent appComponent;

    private final RetainedComponent retainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    public Builder(AppComponent appComponent, RetainedComponent retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException at once, not later in build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // A null lifecycle is refused here in the same way.
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // build() throws IllegalStateException when either setter has not been called, so Hilt must
      // call both setters before building.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ModuleComponent(appComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }
}
