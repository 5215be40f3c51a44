/*
 * Supplies ViewModel instances looked up by class name. getHiltViewModelMap returns a map from
 * each ViewModel's fully qualified class name to a Provider, and each of those Providers is a
 * SwitchingProvider that builds its ViewModel when asked. The constructor stores the singleton
 * component and then calls initialize, which creates seventeen SwitchingProviders tagged with ids
 * 0 to 16. When get() runs, the id picks one switch case that wires that ViewModel's dependencies,
 * mostly from the singleton component and, for YLMainViewModel only, from the activity-retained
 * component. The id set in initialize, the field's generic type and the switch case must all
 * agree.
 */
package li.yapp;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;
import li.yapp.sdk.di.ApplicationModule_AccountManagerFactory;
import li.yapp.sdk.di.ApplicationModule_CustomApplicationFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLDefaultManagerFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRemoteDataSource;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;
import li.yapp.sdk.features.coupon.data.YLCouponRemoteDataSource;
import li.yapp.sdk.features.coupon.data.YLCouponRepository;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLPdfReaderViewModel;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectFreeWordSearchViewModel;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectSearchViewModel;
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel;
import li.yapp.sdk.features.form2.data.Form2Repository;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;
import li.yapp.sdk.features.legal.data.LegalRepository;
import li.yapp.sdk.features.legal.domain.usecase.LegalUseCase;
import li.yapp.sdk.features.legal.presentation.LegalViewModel;
import li.yapp.sdk.features.music.domain.usecase.YLMusicUseCase;
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel;
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository;
import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase;
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel;

/**
 * ViewModel のクラス名とプロバイダーの対応を提供するクラス。
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCImpl extends YappliApplication_HiltComponents$ViewModelC {
  /**
   * Shared with every SwitchingProvider this class creates. Inside get(),
   * viewModelCImpl.singletonComponent and singletonComponent are therefore the same object.
   */
  public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

  /**
   * Each provider field is assigned once in initialize and is only read afterwards, by
   * getHiltViewModelMap. The generic type records which ViewModel the field's id must produce.
   */
  public Provider<FavoriteViewModel> favoriteViewModelProvider;

  public Provider<Form2ViewModel> form2ViewModelProvider;

  public Provider<LegalViewModel> legalViewModelProvider;

  public Provider<ScrollMenuFragmentViewModel> scrollMenuFragmentViewModelProvider;

  public Provider<YLAuthViewModel> ylAuthViewModelProvider;

  public Provider<YLBarcodeReaderHistoryViewModel> ylBarcodeReaderHistoryViewModelProvider;

  public Provider<YLBookReaderViewModel> ylBookReaderViewModelProvider;

  public Provider<YLBookViewModel> ylBookViewModelProvider;

  public Provider<YLCouponDetailViewModel> ylCouponDetailViewModelProvider;

  public Provider<YLCouponViewModel> ylCouponViewModelProvider;

  public Provider<YLEcConnectFreeWordSearchViewModel> ylEcConnectFreeWordSearchViewModelProvider;

  public Provider<YLEcConnectSearchViewModel> ylEcConnectSearchViewModelProvider;

  public Provider<YLMainViewModel> ylMainViewModelProvider;

  public Provider<YLMusicViewModel> ylMusicViewModelProvider;

  public Provider<YLNotificationViewModel> ylNotificationViewModelProvider;

  public Provider<YLPdfReaderViewModel> ylPdfReaderViewModelProvider;

  public Provider<YappliReviewDialogViewModel> yappliReviewDialogViewModelProvider;

  /**
   * The activity-retained component is not stored on this object. It is only passed through
   * initialize into each SwitchingProvider, where case 12 reads it.
   */
  public DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
      DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent) {
    // This must run before initialize, which passes singletonComponent to every SwitchingProvider.
    // In the other order, each provider would hold null and fail on its first get().
    this.singletonComponent = singletonComponent;
    initialize(activityRetainedComponent);
  }

  /**
   * The unchecked warning is suppressed because each SwitchingProvider<> is inferred from the
   * field it is assigned to, while the value get() returns is chosen only by the integer id.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent) {
    // The ids follow the alphabetical order of the field names. For example, id 0 reaches case 0,
    // which returns a FavoriteViewModel, matching Provider<FavoriteViewModel>. If a provider were
    // given another field's id, the caller would get a ClassCastException when it uses the result.
    this.favoriteViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 0);
    this.form2ViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 1);
    this.legalViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 2);
    this.scrollMenuFragmentViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 3);
    this.ylAuthViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 4);
    this.ylBarcodeReaderHistoryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 5);
    this.ylBookReaderViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 6);
    this.ylBookViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 7);
    this.ylCouponDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 8);
    this.ylCouponViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 9);
    this.ylEcConnectFreeWordSearchViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 10);
    this.ylEcConnectSearchViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 11);
    // Id 12 is the one case whose get() reads activityRetainedComponent, for
    // provideYLMainUseCaseProvider. Every other case draws only on the singleton component.
    this.ylMainViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 12);
    this.ylMusicViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 13);
    this.ylNotificationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 14);
    this.ylPdfReaderViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 15);
    // 16 is the highest id. A new ViewModel needs a new field, the next id (17), a matching case
    // in SwitchingProvider.get and a new entry in getHiltViewModelMap.
    this.yappliReviewDialogViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 16);
  }

  /**
   * A new map is built on every call, but it holds the provider objects created once in
   * initialize. Looking up a key therefore does not create a ViewModel; only calling get() on the
   * returned Provider does.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // The expected size of 17 matches the seventeen put calls. Each key is the class name written
    // as a string, so it must match the real package and class spelling, including the
    // "presentaion" package segment used by the notification import. The raw Provider casts let
    // typed providers such as Provider<FavoriteViewModel> be stored as Provider<ViewModel>. The
    // chain's final call produces the map that is returned.
    return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(17).put("li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel", ((Provider) favoriteViewModelProvider)).put("li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel", ((Provider) form2ViewModelProvider)).put("li.yapp.sdk.features.legal.presentation.LegalViewModel", ((Provider) legalViewModelProvider)).put("li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel", ((Provider) scrollMenuFragmentViewModelProvider)).put("li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel", ((Provider) ylAuthViewModelProvider)).put("li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel", ((Provider) ylBarcodeReaderHistoryViewModelProvider)).put("li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel", ((Provider) ylBookReaderViewModelProvider)).put("li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel", ((Provider) ylBookViewModelProvider)).put("li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel", ((Provider) ylCouponDetailViewModelProvider)).put("li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel", ((Provider) ylCouponViewModelProvider)).put("li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectFreeWordSearchViewModel", ((Provider) ylEcConnectFreeWordSearchViewModelProvider)).put("li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectSearchViewModel", ((Provider) ylEcConnectSearchViewModelProvider)).put("li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel", ((Provider) ylMainViewModelProvider)).put("li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel", ((Provider) ylMusicViewModelProvider)).put("li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel", ((Provider) ylNotificationViewModelProvider)).put("li.yapp.sdk.features.ebook.presentation.viewmodel.YLPdfReaderViewModel", ((Provider) ylPdfReaderViewModelProvider)).put("li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel", ((Provider) yappliReviewDialogViewModelProvider)).a();
  }

  /**
   * Holds no instance cache, so every get() call constructs a new ViewModel together with any
   * repositories or use cases its case builds with new.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

    public final DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

    /**
     * Selects the switch case in get(). Valid values are 0 to 16; any other value reaches the
     * default branch.
     */
    public final int id;

    public SwitchingProvider(
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
        DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent,
        DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int id) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    /**
     * The (T) casts are unchecked. They hold only while the id given in initialize matches the
     * type of the field that stores this provider.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        // Each case comment names the class that the case returns. It is the same string used as
        // that provider's key in getHiltViewModelMap.
        case 0: // li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel 
        return (T) new FavoriteViewModel(singletonComponent.getApplicationDesignSettingsUseCaseProvider.get());

        case 1: // li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel 
        // Besides the Application, three validators and the location repository from singleton
        // providers, this case builds two repositories fresh on each call. Form2Repository gets
        // the service and a layout mapper, and WebFormAutoCompleteRepository gets the context
        // module value and an account manager. The default manager and the cookie manager come
        // from ApplicationModule factory methods.
        return (T) new Form2ViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), singletonComponent.inputTextComponentValidatorProvider.get(), singletonComponent.inputSelectComponentValidatorProvider.get(), singletonComponent.inputDateComponentValidatorProvider.get(), new Form2Repository(viewModelCImpl.singletonComponent.service(), viewModelCImpl.singletonComponent.fromLayoutInfoMapperProvider.get()), new WebFormAutoCompleteRepository(Preconditions.b(viewModelCImpl.singletonComponent.applicationContextModule.a), ApplicationModule_AccountManagerFactory.accountManager(viewModelCImpl.singletonComponent.applicationModule, Preconditions.b(viewModelCImpl.singletonComponent.applicationContextModule.a))), singletonComponent.locationRepositoryProvider.get(), ApplicationModule_ProvideYLDefaultManagerFactory.provideYLDefaultManager(singletonComponent.applicationModule, Preconditions.b(singletonComponent.applicationContextModule.a)), ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singletonComponent.applicationModule));

        case 2: // li.yapp.sdk.features.legal.presentation.LegalViewModel 
        // The use case and repository chain is built new on each call, over the service from the
        // shared singleton component.
        return (T) new LegalViewModel(new LegalUseCase(new LegalRepository(viewModelCImpl.singletonComponent.service())));

        case 3: // li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel 
        // The Application comes from the context module, and a new GetScrollMenuDataUseCase wraps
        // a new ScrollMenuDataRepository, which uses the singleton's scroll menu mapper.
        return (T) new ScrollMenuFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), new GetScrollMenuDataUseCase(new ScrollMenuDataRepository(Preconditions.b(viewModelCImpl.singletonComponent.applicationContextModule.a), viewModelCImpl.singletonComponent.scrollMenuDataMapperProvider.get())));

        case 4: // li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel 
        // Only two dependencies are needed here: the Application and the auth repository from the
        // singleton provider.
        return (T) new YLAuthViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), singletonComponent.provideAuthRepositoryProvider.get());

        case 5: // li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel 
        return (T) new YLBarcodeReaderHistoryViewModel(singletonComponent.provideYLBarcodeReaderHistoryUseCaseProvider.get());

        case 6: // li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel 
        // The book reader gets the Application plus its use case. Case 7 below, for
        // YLBookViewModel, takes only a use case.
        return (T) new YLBookReaderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), singletonComponent.provideYLBookReaderUseCaseProvider.get());

        case 7: // li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel 
        return (T) new YLBookViewModel(singletonComponent.provideYLBookUseCaseProvider.get());

        case 8: // li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel 
        // A new detail use case wraps a new repository over a new remote data source.
        // yLCouponManagerProvider.get() is called twice, once for the repository and once for the
        // ViewModel itself. The two results are the same object only if that singleton provider
        // returns one instance. The review use case and the router come from singleton methods.
        return (T) new YLCouponDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), new YLCouponDetailUseCase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelCImpl.singletonComponent.applicationContextModule), new YLCouponDetailRepository(new YLCouponDetailRemoteDataSource(viewModelCImpl.singletonComponent.service()), viewModelCImpl.singletonComponent.yLCouponManagerProvider.get())), DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.reviewUseCase(singletonComponent), singletonComponent.router(), singletonComponent.yLCouponManagerProvider.get());

        case 9: // li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel 
        // This follows the same layering as case 8, but with the list repository and data source,
        // plus the design-settings use case in place of review and router.
        return (T) new YLCouponViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), new YLCouponUseCase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelCImpl.singletonComponent.applicationContextModule), new YLCouponRepository(new YLCouponRemoteDataSource(viewModelCImpl.singletonComponent.service()), viewModelCImpl.singletonComponent.yLCouponManagerProvider.get())), singletonComponent.getApplicationDesignSettingsUseCaseProvider.get());

        case 10: // li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectFreeWordSearchViewModel 
        // Unlike most cases, this one receives Resources rather than the Application, along with
        // the free-word search repository.
        return (T) new YLEcConnectFreeWordSearchViewModel(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.resources(singletonComponent), singletonComponent.yLEcConnectFreeWordSearchRepositoryProvider.get());

        case 11: // li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectSearchViewModel 
        return (T) new YLEcConnectSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), singletonComponent.yLEcConnectSearchRepositoryProvider.get());

        case 12: // li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel 
        // The main use case comes from the activity-retained component. ViewModels created through
        // the same retained component therefore draw from the same provideYLMainUseCaseProvider.
        return (T) new YLMainViewModel(activityRetainedComponent.provideYLMainUseCaseProvider.get());

        case 13: // li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel 
        // YLMusicUseCase gets the value that customApplication derives from the applicationModule
        // and the Application, plus the music repository from the singleton provider.
        return (T) new YLMusicViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), new YLMusicUseCase(ApplicationModule_CustomApplicationFactory.customApplication(viewModelCImpl.singletonComponent.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelCImpl.singletonComponent.applicationContextModule)), viewModelCImpl.singletonComponent.musicRepositoryProvider.get()));

        case 14: // li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel 
        // Two dispatchers are passed in. The main one comes straight from the CoroutineModule
        // factory method, and the default one comes from a singleton provider.
        return (T) new YLNotificationViewModel(singletonComponent.yLNotificationUseCaseProvider.get(), singletonComponent.getApplicationDesignSettingsUseCaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(singletonComponent.coroutineModule), singletonComponent.provideDefaultDispatcherProvider.get());

        case 15: // li.yapp.sdk.features.ebook.presentation.viewmodel.YLPdfReaderViewModel 
        return (T) new YLPdfReaderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), singletonComponent.provideYLPdfReaderUseCaseProvider.get());

        case 16: // li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel 
        // The review use case comes from the same static singleton method that case 8 uses.
        return (T) new YappliReviewDialogViewModel(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.reviewUseCase(singletonComponent));

        // This is reached only if an id outside 0 to 16 was given. The AssertionError carries that
        // id so the mismatch can be traced.
        default: throw new AssertionError(id);
      }
    }
  }
}
