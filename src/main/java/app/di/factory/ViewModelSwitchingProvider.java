/*
 * Serves as one provider object for many view models, and the id fixed at construction picks which
 * object each get() call builds. A branch pulls dependencies from the app component, from the
 * module component and, for one id, from the retained component. It builds any data sources,
 * repositories and use cases that have no provider of their own, then returns a new instance. Ids
 * 24 and above instead return factory objects that are handed this provider, so they can reach the
 * same components later when they create their view model. An id with no branch throws
 * AssertionError.
 */
package app.di.factory;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Provider;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.LayoutSettingsRepository;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.MemberIdSyncRepository;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.core.data.api.MemberIdSyncRemoteDataSource;
import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.core.domain.usecase.CheckUnsupportedDeviceUseCase;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.core.domain.usecase.SyncLayoutSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.YLMainUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.DebugSettings;
import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.viewmodel.NoNavigationBarActivityViewModel;
import li.yapp.sdk.core.presentation.viewmodel.SplashViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideTangerineFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutDesignSettingUseCase;
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeThumbnailViewModel;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.data.YLAuthRepository;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;
import li.yapp.sdk.features.catalog.domain.usecase.CatalogDesignSettingsUseCase;
import li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRemoteDataSource;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;
import li.yapp.sdk.features.coupon.data.YLCouponRemoteDataSource;
import li.yapp.sdk.features.coupon.data.YLCouponRepository;
import li.yapp.sdk.features.coupon.domain.YLCouponManager;
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel;
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel;
import li.yapp.sdk.features.form2.data.Form2Repository;
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel;
import li.yapp.sdk.features.legal.data.LegalRemoteDataSource;
import li.yapp.sdk.features.legal.data.LegalRepository;
import li.yapp.sdk.features.legal.domain.usecase.LegalUseCase;
import li.yapp.sdk.features.legal.presentation.LegalViewModel;
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase;
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase;
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel;
import li.yapp.sdk.features.redirect.data.YLRedirectRepository;
import li.yapp.sdk.features.redirect.presentation.viewmodel.YLRedirectViewModel;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuRemoteDataSource;
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;
import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase;
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel;
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase;
import li.yapp.sdk.features.shop.domain.usecase.YLShopListUseCase;
import li.yapp.sdk.features.shop.domain.usecase.YLShopMapUseCase;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListViewModel;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel;
import li.yapp.sdk.support.YLTangerine;

public final class ViewModelSwitchingProvider implements Provider {
    /**
     * App-level component that most branches read. It supplies the typed providers, the context
     * module, the application module and the coroutine module, and it is passed as the argument to
     * its static helpers createYlDefaultManager, createReviewUseCase and
     * createWebFormAutoCompleteRepository.
     */
    public final AppComponent appComponent;
    /**
     * Within get() this is read only by id 16, which takes mainUseCaseProvider from it. Every
     * other branch ignores it.
     */
    public final RetainedComponent retainedComponent;
    /**
     * Supplies the SavedStateHandle for ids 16 and 20 and the location manager factory for id 23.
     * Through its own appComponent reference it also supplies the service, the mappers, the coupon
     * manager and the main dispatcher that several branches use instead of this.appComponent.
     */
    public final ModuleComponent moduleComponent;
    /**
     * Final, so one provider always builds the same kind of object. Values with a branch are 0 to
     * 26, 28 to 30 and 32 to 37.
     */
    public final int id;

    /**
     * Stores the four values without checks. A null component only shows up when a branch that
     * uses it dereferences it during get().
     */
    public ViewModelSwitchingProvider(AppComponent appComponent, RetainedComponent retainedComponent,
            ModuleComponent moduleComponent, int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.moduleComponent = moduleComponent;
        this.id = id;
    }

    // Builds the instance bound to this provider's id.
    @Override
    public final Object get() {
        ModuleComponent moduleComponent = this.moduleComponent;
        AppComponent appComponent = this.appComponent;
        int id = this.id;
        // Every branch constructs with new, so repeated get() calls on one provider return
        // distinct objects. Whether their dependencies are shared is decided by the component
        // providers, not by this method.
        switch (id) {
            case 0:
                {
                    // This provider field is typed, so its result needs no cast. Most other
                    // results here are cast from Object, and a provider bound to the wrong type
                    // would fail at that cast with ClassCastException.
                    GetApplicationDesignSettingsUseCase designSettingsUseCase = appComponent.getApplicationDesignSettingsUseCaseProvider.get();
                    FavoriteUseCase favoriteUseCase = (FavoriteUseCase) appComponent.favoriteUseCaseProvider.get();
                    return new FavoriteViewModel(designSettingsUseCase, favoriteUseCase);
                }
            case 1:
                {
                    // Contexts.getApplication resolves the Application from the stored context,
                    // and checkNotNull then fails fast with NullPointerException instead of
                    // passing null into the view model. The same pair recurs in ids 5, 6, 9, 10,
                    // 12, 14, 15 and 18.
                    Application application = Contexts.getApplication(appComponent.contextModule.context);
                    Preconditions.checkNotNull(application);
                    InputTextComponentValidator textValidator = (InputTextComponentValidator) appComponent.inputTextComponentValidatorProvider.get();
                    InputSelectComponentValidator selectValidator = (InputSelectComponentValidator) appComponent.inputSelectComponentValidatorProvider.get();
                    InputDateComponentValidator dateValidator = (InputDateComponentValidator) appComponent.inputDateComponentValidatorProvider.get();
                    // The service and the mapper are read through the module component's app
                    // component, while the validators, the location repository and the helpers
                    // below use this.appComponent. When editing, keep each dependency on the
                    // source it uses now.
                    AppComponent moduleAppComponent = moduleComponent.appComponent;
                    YLService service = (YLService) moduleAppComponent.service.get();
                    FromLayoutInfoMapper mapper = (FromLayoutInfoMapper) moduleAppComponent.fromLayoutInfoMapperProvider.get();
                    // A new Form2Repository is built on each get() call, so no two Form2ViewModel
                    // instances obtained through this provider share one.
                    Form2Repository repository = new Form2Repository(service, mapper);
                    WebFormAutoCompleteRepository autoCompleteRepository = AppComponent.createWebFormAutoCompleteRepository(appComponent);
                    LocationRepository locationRepository = (LocationRepository) appComponent.locationRepositoryProvider.get();
                    // Built by a static helper that takes the component as its argument instead of
                    // coming from a provider. Id 16 calls the same helper but passes the module
                    // component's app component.
                    YLDefaultManager defaultManager = AppComponent.createYlDefaultManager(appComponent);
                    // The application module's factory method is called directly on every get(),
                    // with no provider in between that could hand back an earlier instance.
                    CookieManager cookieManager = ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(appComponent.applicationModule);
                    return new Form2ViewModel(application, textValidator, selectValidator, dateValidator, repository,
                            autoCompleteRepository, locationRepository, defaultManager, cookieManager);
                }
            case 2:
                {
                    AnimationLayoutDesignSettingUseCase designSettingUseCase = (AnimationLayoutDesignSettingUseCase) appComponent.animationLayoutDesignSettingUseCaseProvider.get();
                    return new HomeThumbnailViewModel(designSettingUseCase);
                }
            // The whole legal chain is rebuilt on each call. The service feeds
            // LegalRemoteDataSource, which feeds LegalRepository, which feeds LegalUseCase, and
            // only the service comes from a provider.
            case 3:
                {
                    YLService service = (YLService) moduleComponent.appComponent.service.get();
                    LegalRemoteDataSource remoteDataSource = new LegalRemoteDataSource(service);
                    LegalRepository repository = new LegalRepository(remoteDataSource);
                    LegalUseCase legalUseCase = new LegalUseCase(repository);
                    return new LegalViewModel(legalUseCase);
                }
            case 4:
                {
                    GetApplicationDesignSettingsUseCase designSettingsUseCase = appComponent.getApplicationDesignSettingsUseCaseProvider.get();
                    return new NoNavigationBarActivityViewModel(designSettingsUseCase);
                }
            case 5:
                {
                    Application application = Contexts.getApplication(appComponent.contextModule.context);
                    Preconditions.checkNotNull(application);
                    PdfJsReaderUseCase readerUseCase = (PdfJsReaderUseCase) appComponent.pdfJsReaderUseCaseProvider.get();
                    return new PdfJsReaderViewModel(application, readerUseCase);
                }
            // The data source and the mapper come from providers on the module component's app
            // component. The repository and the use case that wrap them are new for each view
            // model.
            case 6:
                {
                    Application application = Contexts.getApplication(appComponent.contextModule.context);
                    Preconditions.checkNotNull(application);
                    AppComponent moduleAppComponent = moduleComponent.appComponent;
                    ScrollMenuRemoteDataSource remoteDataSource = (ScrollMenuRemoteDataSource) moduleAppComponent.scrollMenuRemoteDataSourceProvider.get();
                    ScrollMenuDataMapper mapper = (ScrollMenuDataMapper) moduleAppComponent.scrollMenuDataMapperProvider.get();
                    ScrollMenuDataRepository repository = new ScrollMenuDataRepository(remoteDataSource, mapper);
                    GetScrollMenuDataUseCase scrollMenuDataUseCase = new GetScrollMenuDataUseCase(repository);
                    return new ScrollMenuFragmentViewModel(application, scrollMenuDataUseCase);
                }
            case 7:
                {
                    // createCustomApplication yields a BaseApplication rather than the
                    // Contexts-resolved Application used by other branches. Ids 16, 17 and 19 use
                    // the same helper.
                    BaseApplication application = appComponent.createCustomApplication();
                    WelcomeUseCase welcomeUseCase = (WelcomeUseCase) appComponent.welcomeUseCaseProvider.get();
                    FirebaseCloudMessagingUseCase messagingUseCase = appComponent.firebaseCloudMessagingUseCaseProvider.get();
                    ActivationManager activationManager = (ActivationManager) appComponent.activationManagerDelegate.get();
                    Context context = appComponent.contextModule.context;
                    // The raw context is null-checked because AuthenticationManager is constructed
                    // from it right here, outside any provider. Id 8 likewise passes the raw
                    // context, not an Application, to its view model.
                    Preconditions.checkNotNull(context);
                    AuthenticationManager authenticationManager = new AuthenticationManager(context);
                    YLDefaultManager defaultManager = AppComponent.createYlDefaultManager(appComponent);
                    DebugSettings debugSettings = appComponent.debugSettingsProvider.get();
                    return new SplashViewModel(application, welcomeUseCase, messagingUseCase, activationManager,
                            authenticationManager, defaultManager, debugSettings);
                }
            case 8:
                {
                    WelcomeUseCase welcomeUseCase = (WelcomeUseCase) appComponent.welcomeUseCaseProvider.get();
                    LayoutSettingsRepository layoutSettingsRepository = (LayoutSettingsRepository) appComponent.layoutSettingsRepositoryProvider.get();
                    Context context = appComponent.contextModule.context;
                    Preconditions.checkNotNull(context);
                    return new WelcomeActivityViewModel(welcomeUseCase, layoutSettingsRepository, context);
                }
            case 9:
                {
                    WelcomeUseCase welcomeUseCase = (WelcomeUseCase) appComponent.welcomeUseCaseProvider.get();
                    // The tangerine object comes straight from the application module's factory
                    // method on every call, in the same way as the cookie manager in id 1.
                    YLTangerine tangerine = ApplicationModule_ProvideTangerineFactory.provideTangerine(appComponent.applicationModule);
                    Application application = Contexts.getApplication(appComponent.contextModule.context);
                    Preconditions.checkNotNull(application);
                    return new WelcomeWebViewModel(welcomeUseCase, tangerine, application);
                }
            case 10:
                {
                    Object companion = YLAuthViewModel.Companion;
                    Application application = Contexts.getApplication(appComponent.contextModule.context);
                    Preconditions.checkNotNull(application);
                    YLAuthRepository authRepository = (YLAuthRepository) appComponent.authRepositoryProvider.get();
                    LayoutSettingsRepository layoutSettingsRepository = (LayoutSettingsRepository) appComponent.layoutSettingsRepositoryProvider.get();
                    return new YLAuthViewModel(application, authRepository, layoutSettingsRepository);
                }
            case 11:
                {
                    YLBarcodeReaderHistoryUseCase historyUseCase = (YLBarcodeReaderHistoryUseCase) appComponent.barcodeReaderHistoryUseCaseProvider.get();
                    return new YLBarcodeReaderHistoryViewModel(historyUseCase);
                }
            case 12:
                {
                    Application application = Contexts.getApplication(appComponent.contextModule.context);
                    Preconditions.checkNotNull(application);
                    return new YLBarcodeReaderViewModel(application);
                }
            case 13:
                {
                    YLBookUseCase bookUseCase = (YLBookUseCase) appComponent.bookUseCaseProvider.get();
                    return new YLBookViewModel(bookUseCase);
                }
            // Two Application values are resolved and null-checked separately. The one from
            // this.appComponent goes to the view model, and the one from the module component's
            // app component goes to YLCouponDetailUseCase.
            case 14:
                {
                    Application application = Contexts.getApplication(appComponent.contextModule.context);
                    Preconditions.checkNotNull(application);
                    Object companion = YLCouponDetailUseCase.Companion;
                    AppComponent moduleAppComponent = moduleComponent.appComponent;
                    Application moduleApplication = Contexts.getApplication(moduleAppComponent.contextModule.context);
                    Preconditions.checkNotNull(moduleApplication);
                    YLService service = (YLService) moduleAppComponent.service.get();
                    // The detail chain starts with a remote data source over the service. The
                    // repository then adds the coupon manager, and the use case adds the
                    // module-side Application; all three objects are new on each call.
                    YLCouponDetailRemoteDataSource remoteDataSource = new YLCouponDetailRemoteDataSource(service);
                    YLCouponManager couponManager = (YLCouponManager) moduleAppComponent.couponManagerProvider.get();
                    YLCouponDetailRepository repository = new YLCouponDetailRepository(remoteDataSource, couponManager);
                    YLCouponDetailUseCase couponDetailUseCase = new YLCouponDetailUseCase(moduleApplication, repository);
                    FavoriteUseCase favoriteUseCase = (FavoriteUseCase) appComponent.favoriteUseCaseProvider.get();
                    ReviewUseCase reviewUseCase = AppComponent.createReviewUseCase(appComponent);
                    // The main dispatcher from the module component's app component drives a new
                    // CountdownUseCase owned by this one view model.
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) moduleAppComponent.mainDispatcher.get();
                    CountdownUseCase countdownUseCase = new CountdownUseCase(dispatcher);
                    GetApplicationDesignSettingsUseCase designSettingsUseCase = appComponent.getApplicationDesignSettingsUseCaseProvider.get();
                    return new YLCouponDetailViewModel(application, couponDetailUseCase, favoriteUseCase, reviewUseCase,
                            countdownUseCase, designSettingsUseCase);
                }
            // Same shape as id 14, but it uses the list-level coupon types and has no
            // ReviewUseCase. The constructor order also differs: here the design settings use case
            // comes before countdownUseCase, while id 14 passes countdownUseCase first.
            case 15:
                {
                    Application application = Contexts.getApplication(appComponent.contextModule.context);
                    Preconditions.checkNotNull(application);
                    Object companion = YLCouponUseCase.Companion;
                    AppComponent moduleAppComponent = moduleComponent.appComponent;
                    Application moduleApplication = Contexts.getApplication(moduleAppComponent.contextModule.context);
                    Preconditions.checkNotNull(moduleApplication);
                    YLService service = (YLService) moduleAppComponent.service.get();
                    YLCouponRemoteDataSource remoteDataSource = new YLCouponRemoteDataSource(service);
                    YLCouponManager couponManager = (YLCouponManager) moduleAppComponent.couponManagerProvider.get();
                    YLCouponRepository repository = new YLCouponRepository(remoteDataSource, couponManager);
                    YLCouponUseCase couponUseCase = new YLCouponUseCase(moduleApplication, repository);
                    FavoriteUseCase favoriteUseCase = (FavoriteUseCase) appComponent.favoriteUseCaseProvider.get();
                    GetApplicationDesignSettingsUseCase designSettingsUseCase = appComponent.getApplicationDesignSettingsUseCaseProvider.get();
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) moduleAppComponent.mainDispatcher.get();
                    CountdownUseCase countdownUseCase = new CountdownUseCase(dispatcher);
                    return new YLCouponViewModel(application, couponUseCase, favoriteUseCase, designSettingsUseCase,
                            countdownUseCase);
                }
            // This is the only branch that uses retainedComponent, from which it takes the main
            // use case. The savedStateHandle comes from the module component.
            case 16:
                {
                    SavedStateHandle savedStateHandle = moduleComponent.savedStateHandle;
                    BaseApplication application = appComponent.createCustomApplication();
                    YLMainUseCase mainUseCase = (YLMainUseCase) retainedComponent.mainUseCaseProvider.get();
                    AppComponent moduleAppComponent = moduleComponent.appComponent;
                    YLService service = (YLService) moduleAppComponent.service.get();
                    // Member id sync is assembled here. A new remote data source over the service
                    // and a YLDefaultManager built from the module component's app component are
                    // combined into a new MemberIdSyncRepository.
                    MemberIdSyncRemoteDataSource remoteDataSource = new MemberIdSyncRemoteDataSource(service);
                    YLDefaultManager defaultManager = AppComponent.createYlDefaultManager(moduleAppComponent);
                    MemberIdSyncRepository memberIdSyncRepository = new MemberIdSyncRepository(remoteDataSource, defaultManager);
                    GetNavigationSettingsUseCase navigationSettingsUseCase = (GetNavigationSettingsUseCase) appComponent.navigationSettingsUseCaseProvider.get();
                    StartupNotificationUseCase startupNotificationUseCase = (StartupNotificationUseCase) appComponent.startupNotificationUseCaseProvider.get();
                    SyncLayoutSettingsUseCase syncLayoutSettingsUseCase = (SyncLayoutSettingsUseCase) appComponent.syncLayoutSettingsUseCaseProvider.get();
                    CheckUnsupportedDeviceUseCase unsupportedDeviceUseCase = (CheckUnsupportedDeviceUseCase) appComponent.checkUnsupportedDeviceUseCaseProvider.get();
                    ActivationManager activationManager = (ActivationManager) appComponent.activationManagerDelegate.get();
                    Router router = appComponent.router.get();
                    // Gson comes from the application module's factory method on each call, not
                    // from a provider.
                    Gson gson = ApplicationModule_ProvideGsonFactory.provideGson(appComponent.applicationModule);
                    return new YLMainViewModel(savedStateHandle, application, mainUseCase, memberIdSyncRepository,
                            navigationSettingsUseCase, startupNotificationUseCase, syncLayoutSettingsUseCase,
                            unsupportedDeviceUseCase, activationManager, router, gson);
                }
            // Uses the same BaseApplication helper and navigation settings provider as id 16, and
            // needs nothing else.
            case 17:
                {
                    BaseApplication application = appComponent.createCustomApplication();
                    GetNavigationSettingsUseCase navigationSettingsUseCase = (GetNavigationSettingsUseCase) appComponent.navigationSettingsUseCaseProvider.get();
                    return new YLMoreViewModel(application, navigationSettingsUseCase);
                }
            // Two dispatchers go to the view model in this order: first the one returned fresh by
            // CoroutineModule's factory method, then the one from appComponent.mainDispatcher.
            // Swapping them changes which constructor parameter receives which.
            case 18:
                {
                    NotificationHistoryScreenLayoutUseCase screenLayoutUseCase = (NotificationHistoryScreenLayoutUseCase) appComponent.notificationHistoryScreenLayoutUseCaseProvider.get();
                    NotificationHistoryUseCase historyUseCase = (NotificationHistoryUseCase) appComponent.notificationHistoryUseCase.get();
                    ReadNotificationUseCase readUseCase = (ReadNotificationUseCase) appComponent.readNotificationUseCase.get();
                    GetApplicationDesignSettingsUseCase designSettingsUseCase = appComponent.getApplicationDesignSettingsUseCaseProvider.get();
                    Application application = Contexts.getApplication(appComponent.contextModule.context);
                    Preconditions.checkNotNull(application);
                    CoroutineDispatcher providedMainDispatcher = CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(appComponent.coroutineModule);
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) appComponent.mainDispatcher.get();
                    return new YLNotificationViewModel(screenLayoutUseCase, historyUseCase, readUseCase,
                            designSettingsUseCase, application, providedMainDispatcher, dispatcher);
                }
            case 19:
                {
                    BaseApplication application = appComponent.createCustomApplication();
                    YLPrSearchUseCase prSearchUseCase = (YLPrSearchUseCase) appComponent.prSearchUseCaseProvider.get();
                    return new YLPrSearchViewModel(application, prSearchUseCase);
                }
            case 20:
                {
                    // Apart from id 16, this is the only branch that takes savedStateHandle from
                    // the module component.
                    SavedStateHandle savedStateHandle = moduleComponent.savedStateHandle;
                    CatalogDesignSettingsUseCase designSettingsUseCase = (CatalogDesignSettingsUseCase) appComponent.catalogDesignSettingsUseCaseProvider.get();
                    return new YLProductDetailViewModel(savedStateHandle, designSettingsUseCase);
                }
            case 21:
                {
                    YLRedirectRepository redirectRepository = (YLRedirectRepository) appComponent.redirectRepositoryProvider.get();
                    return new YLRedirectViewModel(redirectRepository);
                }
            case 22:
                {
                    YLShopListUseCase shopListUseCase = (YLShopListUseCase) appComponent.shopListUseCaseProvider.get();
                    ShopDesignSettingsUseCase designSettingsUseCase = (ShopDesignSettingsUseCase) appComponent.shopDesignSettingsUseCaseProvider.get();
                    return new YLShopListViewModel(shopListUseCase, designSettingsUseCase);
                }
            case 23:
                {
                    YLShopMapUseCase shopMapUseCase = (YLShopMapUseCase) appComponent.shopMapUseCaseProvider.get();
                    ShopDesignSettingsUseCase designSettingsUseCase = (ShopDesignSettingsUseCase) appComponent.shopDesignSettingsUseCaseProvider.get();
                    // This is the only dependency in get() read from a provider held directly by
                    // moduleComponent rather than by an app component.
                    LocationManager.Factory locationManagerFactory = (LocationManager.Factory) moduleComponent.locationManagerFactory.get();
                    return new YLShopMapViewModel(shopMapUseCase, designSettingsUseCase, locationManagerFactory);
                }
            // From here on each branch returns a factory, not a view model. Each factory is handed
            // this provider and reads its components when its own create method runs, as
            // ARCoreViewModelFactory does for id 32.
            case 24:
                return new ViewModelFactory24(this);
            // Ids 26 to 37 are the assisted factories of the screens (AR image, photo, video, review
            // dialog ...); those of screens not in this build yet fall through to the default.
            case 25:
                return new ViewModelFactory25(this);
            case 26:
                return new ViewModelFactory26(this);
            case 28:
                return new ViewModelFactory28(this);
            case 29:
                return new ViewModelFactory29(this);
            case 30:
                return new ViewModelFactory30(this);
            case 32:
                return new ARCoreViewModelFactory(this);
            case 33:
                return new ViewModelFactory33(this);
            case 34:
                return new ViewModelFactory34(this);
            case 35:
                return new ViewModelFactory35(this);
            case 36:
                return new ViewModelFactory36(this);
            case 37:
                return new ViewModelFactory37(this);
            // Ids 27 and 31 have no branch and end up here, as do negative ids and any id above
            // 37. The AssertionError carries the id as its message.
            default:
                throw new AssertionError(id);
        }
    }
}
