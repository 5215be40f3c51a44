/*
 * Builds and holds the app-wide object graph. The constructor stores nine module instances, then
 * creates one provider per numeric binding id by handing the component and that id to
 * Messages.create or ProviderFactory. Most providers are kept bare; id 1 is wrapped in DoubleCheck
 * and ids 97 to 147 in SingleCheck. Two DelegateFactory fields are created empty and bound to
 * their real providers only after the providers created in between exist, so both must be bound
 * before anything calls get() on them. The overriding accessors and inject methods read from these
 * providers, and the static create* helpers assemble objects on each call from the stored modules
 * and providers.
 */
package app.di.factory;

import analytics.ContextModule;

import dagger.internal.Preconditions;
import dagger.internal.MapBuilder;
import dagger.hilt.android.internal.Contexts;
import app.inject.Messages;
import coil.ImageLoader;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.analytics.FirebaseAnalyticsProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.data.ReviewRepository;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource;
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase;
import li.yapp.sdk.core.domain.usecase.BillingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver;
import li.yapp.sdk.core.service.YLFirebaseMessagingService;
import li.yapp.sdk.core.domain.usecase.SyncLayoutSettingsUseCase;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver_MembersInjector;
import li.yapp.sdk.core.support.BillingClientMapper;
import li.yapp.sdk.core.support.BillingClientSecurity;
import li.yapp.sdk.di.ApplicationModule_CustomApplicationFactory;
import li.yapp.sdk.di.ApplicationModule_NotificationManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideDateTimeFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideResourcesFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLDefaultManagerFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.di.network.OkHttpClientModule;
import li.yapp.sdk.features.atom.data.api.mapper.BackgroundAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BlockAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BorderAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ButtonAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.DisclosureIndicatorAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.GroupAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.HealthCareBlockAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ImageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ItemAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.PageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.SpaceAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper;
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock;
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock;
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock;
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock;
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock;
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock;
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup;
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup;
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem;
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem;
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem;
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem;
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem;
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem;
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage;
import li.yapp.sdk.features.atom.domain.entity.space.DradeZa;
import li.yapp.sdk.features.healthcare.di.HealthCareModule;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.notification.presentation.SystemNotificationManager;
import li.yapp.sdk.features.video.presentation.VideoDetailScreenLauncher;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.routing.NativeActionDispatcher;
import li.yapp.sdk.routing.NativeActionResolver;
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.misc.YLBoomerangAppSettings;
import li.yapp.sdk.support.NewRelicSupport;
import li.yapp.sdk.core.presentation.DebugSettings;
import li.yapp.sdk.support.YLFirebase;

public final class AppComponent extends ComponentBase {
  /**
   * Refers to this same instance. Because it is final and initialised at its declaration, Java
   * assigns it before any statement of the constructor body runs, so it is already set while the
   * providers are being created.
   */
  public final AppComponent selfReference = this;

  /**
   * The module fields are assigned first in the constructor and never reassigned. The helpers
   * below read contextModule.context and pass applicationModule or coroutineModule to the module
   * factory methods, so these fields must hold their modules before any provider or helper is
   * asked for a value.
   */
  public final li.yapp.sdk.di.CoroutineModule coroutineModule;

  public final li.yapp.sdk.di.ApplicationModule applicationModule;

  public final ContextModule contextModule;

  public final li.yapp.sdk.di.network.NetworkModule networkModule;

  public final OkHttpClientModule okHttpClientModule;

  public final li.yapp.sdk.core.data.db.di.RoomModule roomModule;

  public final li.yapp.sdk.di.RuntimeConfigModule runtimeConfigModule;

  public final HealthCareModule healthCareModule;

  public final li.yapp.sdk.features.point2.di.Point2Module point2Module;

  /**
   * A field named providerN (below) is built with binding id N, so the number in its name must match
   * the id passed at construction; the other fields are named for what they provide.
   */
  public final Provider<CoroutineScope> applicationCoroutineScope;

  /**
   * Most provider fields are raw Provider. Accessors such as ylAdIdManager() therefore cast each
   * result, and a binding that yields some other type fails only at that cast, with a
   * ClassCastException, rather than when the component is built.
   */
  public final Provider ylAdIdManager;

  /**
   * Created empty in the constructor and bound to the id-2 provider only after the providers for
   * ids 3 to 11 have been created. Providers created in that window can hold a reference to this
   * object, but calling get() on it before setDelegate has run throws an IllegalStateException
   * from the Dagger library.
   */
  public final DelegateFactory<ActivationManager> activationManagerDelegate;

  public final Provider okHttpClient;

  public final Provider retrofitBuilderProvider;

  public final Provider service;

  public final Provider mainDispatcher;

  public final Provider activationRemoteDataSourceProvider;

  public final Provider activationRepositoryProvider;

  public final Provider activationJsonMapperProvider;

  public final Provider appLaunchInfoRepository;

  public final Provider roomDatabaseConfigurationProvider;

  public final Provider yappliAnalyticsDataDaoProvider;

  public final Provider ylAnalyticsServiceProvider;

  public final Provider dataHubWorkerProvider;

  public final Provider layoutRemoteDataSourceProvider;

  public final Provider layoutJsonMapperProvider;

  public final Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider;

  public final Provider<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider;

  public final Provider<YLFirebase> ylFirebaseProvider;

  public final Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider;

  public final Provider reviewDataStoreDataSourceProvider;

  public final Provider provideReviewRepositoryProvider;

  public final Provider provideYappliDataHubProxyProvider;

  public final Provider<ReviewDialogManager> reviewDialogManagerProvider;

  /**
   * Typed as Coil's ImageLoader despite its name. createSystemNotificationManager takes one from
   * it for each manager it builds, so whether managers share a loader depends on this provider.
   */
  public final Provider<ImageLoader> systemNotificationManagerDependency;

  public final Provider newsSearchHistoryDaoProvider;

  public final Provider prSearchHistoryLocalDataSourceProvider;

  public final Provider prSearchHistoryRepositoryProvider;

  public final Provider barcodeReaderHistoryDaoProvider;

  public final Provider barcodeReaderHistoryLocalDataSourceProvider;

  public final Provider barcodeReaderHistoryRepositoryProvider;

  public final Provider searchBarHistoryDaoProvider;

  public final Provider searchBarHistoryLocalDataSourceProvider;

  public final Provider searchBarHistoryRepository;

  public final Provider webFormAutoCompleteSerializerProvider;

  public final Provider providesWebFormAutoCompleteDataSourceProvider;

  public final Provider<YLBoomerangAppSettings> boomerangAppSettingsProvider;

  public final Provider<AnywhereActivityResultLauncher> anywhereActivityResultLauncher;

  public final Provider<NewRelicSupport> newRelicSupportProvider;

  public final Provider<Router> router;

  public final Provider<DebugSettings> debugSettingsProvider;

  public final Provider notificationRemoteDataSourceProvider;

  public final Provider backgroundDispatcher;

  public final Provider geoPushHistoryLocalDataSourceProvider;

  public final Provider geoFenceManagerProvider;

  public final Provider notificationRepositoryProvider;

  public final Provider geoPushHistoryRepositoryProvider;

  public final Provider notificationHistoryUseCase;

  public final Provider readNotificationLocalDataSourceProvider;

  public final Provider readNotificationRepositoryProvider;

  public final Provider readNotificationUseCase;

  public final Provider provideFirebaseAnalyticsProxyProvider;

  public final Provider billingClientSecurityProvider;

  public final Provider deeplinkAllowListRepositoryProvider;

  public final Provider allowDeeplinkUseCase;

  public final Provider videoDetailContentUseCaseProvider;

  public final Provider provideVideoDetailScreenLauncherProvider;

  /**
   * Unlike its neighbours, this field is typed as ProviderFactory and left unwrapped.
   * prSearchActivityResultCallbackFactory() hands this very object to callers, which is why
   * ProviderFactory has to be usable as a javax.inject.Provider.
   */
  public final ProviderFactory prSearchActivityResultCallbackFactoryProvider;

  public final Provider bioRemoteDataSourceProvider;

  public final Provider bioRepositoryProvider;

  public final Provider telreTorPopupUseCaseProvider;

  public final Provider favoriteRemoteDataSourceProvider;

  public final Provider favoriteRepositoryProvider;

  public final Provider redirectApiServiceProvider;

  public final Provider redirectRemoteDataSourceProvider;

  public final Provider redirectRepositoryProvider;

  public final Provider provideAtomNativeActionDispatcherProvider;

  public final Provider resolverProvider;

  public final Provider provider69;

  public final Provider geoPushSettingsUseCaseProvider;

  public final Provider provider70;

  public final Provider authRemoteDataSourceProvider;

  public final Provider authJsonMapperProvider;

  public final Provider authRepositoryProvider;

  public final Provider provider75;

  public final Provider healthCareDataSourceProvider;

  public final Provider healthCareApiDataSourceProvider;

  public final Provider healthCareUseCaseProvider;

  public final Provider provider79;

  public final Provider catalogRemoteDataSourceProvider;

  public final Provider catalogMapperProvider;

  public final Provider catalogRepositoryProvider;

  public final Provider provider80;

  public final Provider notificationHistoryScreenLayoutUseCaseProvider;

  public final Provider checkinRemoteDataSourceProvider;

  public final Provider checkinMapperProvider;

  public final Provider checkinRepositoryProvider;

  public final Provider provider85;

  public final Provider provider89;

  public final Provider favoriteUseCaseProvider;

  public final Provider shopDesignSettingsUseCaseProvider;

  public final Provider navigationSettingsRepositoryProvider;

  public final Provider navigationSettingsUseCaseProvider;

  public final Provider inputTextComponentValidatorProvider;

  public final Provider inputSelectComponentValidatorProvider;

  public final Provider inputDateComponentValidatorProvider;

  public final Provider textParamsMapperProvider;

  public final Provider imageParamsMapperProvider;

  public final Provider inputTextParamsMapperProvider;

  public final Provider bottomSheetParamsMapperProvider;

  public final Provider bottomSheetShopParamsMapperProvider;

  public final Provider dateParamsMapperProvider;

  public final Provider addressParamsMapperProvider;

  public final Provider nameParamsMapperProvider;

  public final Provider fromLayoutInfoMapperProvider;

  public final Provider locationRepositoryProvider;

  public final Provider animationLayoutDesignSettingUseCaseProvider;

  public final Provider bookPreviewRemoteDataSourceProvider;

  public final Provider bookPdfJsReaderRepositoryProvider;

  public final Provider pdfJsReaderUseCaseProvider;

  public final Provider scrollMenuRemoteDataSourceProvider;

  public final Provider scrollMenuDataMapperProvider;

  public final Provider permissionDataStoreDataSourceProvider;

  public final Provider welcomeSettingsRepositoryProvider;

  public final Provider welcomeUseCaseProvider;

  public final Provider layoutSettingsRepositoryProvider;

  public final Provider barcodeReaderHistoryUseCaseProvider;

  public final Provider bookRemoteDataSourceProvider;

  public final Provider bookRepositoryProvider;

  public final Provider bookUseCaseProvider;

  public final Provider couponManagerProvider;

  public final Provider startupNotificationUseCaseProvider;

  public final Provider syncLayoutSettingsUseCaseProvider;

  public final Provider checkUnsupportedDeviceUseCaseProvider;

  public final Provider prSearchRepositoryProvider;

  public final Provider prSearchUseCaseProvider;

  public final Provider catalogDesignSettingsUseCaseProvider;

  public final Provider shopListUseCaseProvider;

  public final Provider shopMapUseCaseProvider;

  public final Provider atomLayoutRemoteDataSourceProvider;

  public final Provider atomPropertyRemoteDataSourceProvider;

  public final Provider imageMapperProvider;

  public final Provider atomDataRemoteDataSourceProvider;

  public final Provider itemMapperProvider;

  /**
   * Ids 136 and 140 to 147 are created between itemMapperProvider (137) and blockMapperProvider
   * (135). Like every field assigned from id 97 through id 147, each is a SingleCheck-wrapped
   * ProviderFactory.
   */
  public final Provider provider136;

  public final Provider provider140;

  public final Provider provider141;

  public final Provider provider142;

  public final Provider provider143;

  public final Provider provider144;

  public final Provider provider145;

  public final Provider provider146;

  public final Provider provider147;

  public final Provider blockMapperProvider;

  public final Provider layoutMapperProvider;

  public final Provider atomPageRepositoryProvider;

  public final Provider provider130;

  /**
   * Forwards to the BasicPage binding (id 148). This lets the mappers for ids 149 to 176 be
   * created before the provider it stands for. createBlockTypeMap stores this delegate, not the
   * id-148 provider, as the BasicPage entry.
   */
  public final DelegateFactory layoutMapProvider;

  public final Provider dradeZaMapperProvider;

  public final Provider wrapGroupMapperProvider;

  public final Provider verticalGroupMapperProvider;

  public final Provider unknownBlockMapperProvider;

  public final Provider titleBlockMapperProvider;

  public final Provider titleButtonBlockMapperProvider;

  public final Provider buttonBlockMapperProvider;

  public final Provider unknownItemMapperProvider;

  public final Provider horizontalAItemMapperProvider;

  public final Provider horizontalBItemMapperProvider;

  public final Provider horizontalCItemMapperProvider;

  public final Provider verticalAItemMapperProvider;

  public final Provider verticalBItemMapperProvider;

  public final Provider verticalCItemMapperProvider;

  public final Provider verticalDItemMapperProvider;

  public final Provider verticalEItemMapperProvider;

  public final Provider imageAItemMapperProvider;

  public final Provider textAItemMapperProvider;

  public final Provider videoAItemMapperProvider;

  public final Provider cardAItemMapperProvider;

  public final Provider cardBItemMapperProvider;

  public final Provider cardCItemMapperProvider;

  public final Provider gridBlockMapperProvider;

  public final Provider horizontalScrollBlockMapperProvider;

  public final Provider carouselBlockMapperProvider;

  public final Provider pointCardBlockMapperProvider;

  public final Provider healthCareBlockMapperProvider;

  public final Provider videoBlockMapperProvider;

  public final Provider bookDetailRemoteDataSourceProvider;

  public final Provider bookDetailRepositoryProvider;

  public final Provider provider177;

  public final Provider provider180;

  public final Provider provider181;

  public final Provider provider182;

  public final Provider provider183;

  public final Provider provider184;

  public final Provider webViewRepositoryProvider;

  public final Provider provider185;

  public final Provider provider187;

  public final Provider animationRemoteDataSourceProvider;

  public final Provider animationLayoutRepositoryProvider;

  public final Provider provider188;

  public final Provider pointCard1RemoteDataSourceProvider;

  public final Provider pointCard1RepositoryProvider;

  public final Provider provider191;

  public final Provider photoRemoteDataSourceProvider;

  public final Provider photoRepositoryProvider;

  public final Provider provider194;

  /**
   * Takes the nine modules, stores them, then assigns every provider field in one fixed sequence.
   * Binding ids do not follow creation order. For example, ylAdIdManager (8) is created before
   * okHttpClient (7), and service (5) comes after retrofitBuilderProvider (6). Reordering is safe
   * only if every field is assigned before anything calls get() on it and if both delegates are
   * bound before first use.
   */
  public AppComponent(ContextModule contextModuleParam,
      li.yapp.sdk.di.ApplicationModule applicationModuleParam,
      li.yapp.sdk.di.CoroutineModule coroutineModuleParam,
      li.yapp.sdk.features.healthcare.di.HealthCareModule healthCareModuleParam,
      li.yapp.sdk.di.network.NetworkModule networkModuleParam,
      li.yapp.sdk.di.network.OkHttpClientModule okHttpClientModuleParam,
      li.yapp.sdk.features.point2.di.Point2Module point2ModuleParam,
      li.yapp.sdk.core.data.db.di.RoomModule roomModuleParam,
      li.yapp.sdk.di.RuntimeConfigModule runtimeConfigModuleParam) {
    coroutineModule = coroutineModuleParam;
    this.applicationModule = applicationModuleParam;
    contextModule = contextModuleParam;
    networkModule = networkModuleParam;
    okHttpClientModule = okHttpClientModuleParam;
    roomModule = roomModuleParam;
    runtimeConfigModule = runtimeConfigModuleParam;
    healthCareModule = healthCareModuleParam;
    point2Module = point2ModuleParam;
    // The application coroutine scope is id 0. Several helpers further down take the scope from
    // this provider, including createSystemNotificationManager, both inject methods and
    // billingManager.
    this.applicationCoroutineScope = Messages.create(this, 0);
    this.ylAdIdManager = Messages.create(this, 8);
    // This empty placeholder for id 2 is created before the providers it may be handed to, so any
    // of them can keep a reference to it and resolve it later.
    this.activationManagerDelegate = new DelegateFactory();
    this.okHttpClient = Messages.create(this, 7);
    this.retrofitBuilderProvider = Messages.create(this, 6);
    this.service = Messages.create(this, 5);
    this.mainDispatcher = Messages.create(this, 9);
    this.activationRemoteDataSourceProvider = Messages.create(this, 4);
    this.activationRepositoryProvider = Messages.create(this, 3);
    this.activationJsonMapperProvider = Messages.create(this, 11);
    this.appLaunchInfoRepository = Messages.create(this, 10);
    // A delegate may be installed only once.
    DelegateFactory activationManager = this.activationManagerDelegate;
    // This is the real provider for id 2. It is created only after ids 3 to 11, which is the point
    // of going through the delegate.
    Provider activationManagerProvider = Messages.create(this, 2);
    // Binds the placeholder. From here on, activationManagerDelegate.get() forwards to the id-2
    // provider. A second setDelegate on the same DelegateFactory throws an IllegalStateException.
    DelegateFactory.setDelegate(activationManager, activationManagerProvider);
    this.roomDatabaseConfigurationProvider = Messages.create(this, 13);
    this.yappliAnalyticsDataDaoProvider = Messages.create(this, 12);
    this.ylAnalyticsServiceProvider = Messages.create(this, 14);
    // DoubleCheck memoizes under a lock. However many threads call get(), at most one value for id
    // 1 is built and then returned every time. This is the only DoubleCheck-wrapped provider here.
    this.dataHubWorkerProvider = DoubleCheck.provider(new ProviderFactory(this, 1));
    this.layoutRemoteDataSourceProvider = Messages.create(this, 16);
    this.layoutJsonMapperProvider = Messages.create(this, 17);
    this.applicationDesignSettingsRepositoryProvider = Messages.create(this, 15);
    this.getApplicationDesignSettingsUseCaseProvider = Messages.create(this, 18);
    this.ylFirebaseProvider = Messages.create(this, 20);
    this.firebaseCloudMessagingUseCaseProvider = Messages.create(this, 19);
    this.reviewDataStoreDataSourceProvider = Messages.create(this, 23);
    this.provideReviewRepositoryProvider = Messages.create(this, 22);
    this.provideYappliDataHubProxyProvider = Messages.create(this, 24);
    this.reviewDialogManagerProvider = Messages.create(this, 21);
    this.systemNotificationManagerDependency = Messages.create(this, 25);
    this.newsSearchHistoryDaoProvider = Messages.create(this, 29);
    this.prSearchHistoryLocalDataSourceProvider = Messages.create(this, 28);
    this.prSearchHistoryRepositoryProvider = Messages.create(this, 27);
    this.barcodeReaderHistoryDaoProvider = Messages.create(this, 32);
    this.barcodeReaderHistoryLocalDataSourceProvider = Messages.create(this, 31);
    this.barcodeReaderHistoryRepositoryProvider = Messages.create(this, 30);
    this.searchBarHistoryDaoProvider = Messages.create(this, 35);
    this.searchBarHistoryLocalDataSourceProvider = Messages.create(this, 34);
    this.searchBarHistoryRepository = Messages.create(this, 33);
    this.webFormAutoCompleteSerializerProvider = Messages.create(this, 37);
    this.providesWebFormAutoCompleteDataSourceProvider = Messages.create(this, 36);
    this.boomerangAppSettingsProvider = Messages.create(this, 26);
    this.anywhereActivityResultLauncher = Messages.create(this, 38);
    this.newRelicSupportProvider = Messages.create(this, 39);
    this.router = Messages.create(this, 40);
    this.debugSettingsProvider = Messages.create(this, 41);
    this.notificationRemoteDataSourceProvider = Messages.create(this, 44);
    this.backgroundDispatcher = Messages.create(this, 46);
    this.geoPushHistoryLocalDataSourceProvider = Messages.create(this, 45);
    this.geoFenceManagerProvider = Messages.create(this, 47);
    this.notificationRepositoryProvider = Messages.create(this, 43);
    this.geoPushHistoryRepositoryProvider = Messages.create(this, 48);
    this.notificationHistoryUseCase = Messages.create(this, 42);
    this.readNotificationLocalDataSourceProvider = Messages.create(this, 51);
    this.readNotificationRepositoryProvider = Messages.create(this, 50);
    this.readNotificationUseCase = Messages.create(this, 49);
    this.provideFirebaseAnalyticsProxyProvider = Messages.create(this, 52);
    this.billingClientSecurityProvider = Messages.create(this, 53);
    this.deeplinkAllowListRepositoryProvider = Messages.create(this, 55);
    this.allowDeeplinkUseCase = Messages.create(this, 54);
    this.videoDetailContentUseCaseProvider = Messages.create(this, 57);
    this.provideVideoDetailScreenLauncherProvider = Messages.create(this, 56);
    // Id 58 is kept as a bare ProviderFactory with no caching wrapper, so this class memoizes
    // nothing it yields.
    this.prSearchActivityResultCallbackFactoryProvider = new ProviderFactory(this, 58);
    this.bioRemoteDataSourceProvider = Messages.create(this, 62);
    this.bioRepositoryProvider = Messages.create(this, 61);
    this.telreTorPopupUseCaseProvider = Messages.create(this, 60);
    this.favoriteRemoteDataSourceProvider = Messages.create(this, 64);
    this.favoriteRepositoryProvider = Messages.create(this, 63);
    this.redirectApiServiceProvider = Messages.create(this, 67);
    this.redirectRemoteDataSourceProvider = Messages.create(this, 66);
    this.redirectRepositoryProvider = Messages.create(this, 65);
    this.provideAtomNativeActionDispatcherProvider = Messages.create(this, 59);
    this.resolverProvider = Messages.create(this, 68);
    this.provider69 = Messages.create(this, 69);
    this.geoPushSettingsUseCaseProvider = Messages.create(this, 71);
    this.provider70 = Messages.create(this, 70);
    this.authRemoteDataSourceProvider = Messages.create(this, 73);
    this.authJsonMapperProvider = Messages.create(this, 74);
    this.authRepositoryProvider = Messages.create(this, 72);
    this.provider75 = Messages.create(this, 75);
    this.healthCareDataSourceProvider = Messages.create(this, 77);
    this.healthCareApiDataSourceProvider = Messages.create(this, 78);
    this.healthCareUseCaseProvider = Messages.create(this, 76);
    this.provider79 = Messages.create(this, 79);
    this.catalogRemoteDataSourceProvider = Messages.create(this, 82);
    this.catalogMapperProvider = Messages.create(this, 83);
    this.catalogRepositoryProvider = Messages.create(this, 81);
    this.provider80 = Messages.create(this, 80);
    this.notificationHistoryScreenLayoutUseCaseProvider = Messages.create(this, 84);
    this.checkinRemoteDataSourceProvider = Messages.create(this, 87);
    this.checkinMapperProvider = Messages.create(this, 88);
    this.checkinRepositoryProvider = Messages.create(this, 86);
    this.provider85 = Messages.create(this, 85);
    this.provider89 = Messages.create(this, 89);
    this.favoriteUseCaseProvider = Messages.create(this, 90);
    this.shopDesignSettingsUseCaseProvider = Messages.create(this, 91);
    this.navigationSettingsRepositoryProvider = Messages.create(this, 93);
    this.navigationSettingsUseCaseProvider = Messages.create(this, 92);
    this.inputTextComponentValidatorProvider = Messages.create(this, 94);
    this.inputSelectComponentValidatorProvider = Messages.create(this, 95);
    this.inputDateComponentValidatorProvider = Messages.create(this, 96);
    this.textParamsMapperProvider = Messages.create(this, 98);
    this.imageParamsMapperProvider = Messages.create(this, 99);
    // From here through id 147, providers are wrapped in SingleCheck. The first get() result is
    // cached and reused, but without locking, so two threads racing on the first call may each
    // build one value.
    this.inputTextParamsMapperProvider = SingleCheck.provider(new ProviderFactory(this, 100));
    this.bottomSheetParamsMapperProvider = SingleCheck.provider(new ProviderFactory(this, 101));
    this.bottomSheetShopParamsMapperProvider = SingleCheck.provider(new ProviderFactory(this, 102));
    this.dateParamsMapperProvider = SingleCheck.provider(new ProviderFactory(this, 103));
    this.addressParamsMapperProvider = SingleCheck.provider(new ProviderFactory(this, 104));
    this.nameParamsMapperProvider = SingleCheck.provider(new ProviderFactory(this, 105));
    // Id 97 is created after ids 98 to 105, which are the parameter mappers assigned just above.
    this.fromLayoutInfoMapperProvider = SingleCheck.provider(new ProviderFactory(this, 97));
    this.locationRepositoryProvider = SingleCheck.provider(new ProviderFactory(this, 106));
    this.animationLayoutDesignSettingUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 107));
    this.bookPreviewRemoteDataSourceProvider = SingleCheck.provider(new ProviderFactory(this, 110));
    this.bookPdfJsReaderRepositoryProvider = SingleCheck.provider(new ProviderFactory(this, 109));
    this.pdfJsReaderUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 108));
    this.scrollMenuRemoteDataSourceProvider = SingleCheck.provider(new ProviderFactory(this, 111));
    this.scrollMenuDataMapperProvider = SingleCheck.provider(new ProviderFactory(this, 112));
    this.permissionDataStoreDataSourceProvider = SingleCheck.provider(new ProviderFactory(this, 114));
    this.welcomeSettingsRepositoryProvider = SingleCheck.provider(new ProviderFactory(this, 115));
    this.welcomeUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 113));
    this.layoutSettingsRepositoryProvider = SingleCheck.provider(new ProviderFactory(this, 116));
    this.barcodeReaderHistoryUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 117));
    this.bookRemoteDataSourceProvider = SingleCheck.provider(new ProviderFactory(this, 120));
    this.bookRepositoryProvider = SingleCheck.provider(new ProviderFactory(this, 119));
    this.bookUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 118));
    this.couponManagerProvider = SingleCheck.provider(new ProviderFactory(this, 121));
    this.startupNotificationUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 122));
    this.syncLayoutSettingsUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 123));
    this.checkUnsupportedDeviceUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 124));
    this.prSearchRepositoryProvider = SingleCheck.provider(new ProviderFactory(this, 126));
    this.prSearchUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 125));
    this.catalogDesignSettingsUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 127));
    this.shopListUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 128));
    this.shopMapUseCaseProvider = SingleCheck.provider(new ProviderFactory(this, 129));
    this.atomLayoutRemoteDataSourceProvider = SingleCheck.provider(new ProviderFactory(this, 132));
    this.atomPropertyRemoteDataSourceProvider = SingleCheck.provider(new ProviderFactory(this, 133));
    this.imageMapperProvider = SingleCheck.provider(new ProviderFactory(this, 138));
    this.atomDataRemoteDataSourceProvider = SingleCheck.provider(new ProviderFactory(this, 139));
    this.itemMapperProvider = SingleCheck.provider(new ProviderFactory(this, 137));
    this.provider136 = SingleCheck.provider(new ProviderFactory(this, 136));
    this.provider140 = SingleCheck.provider(new ProviderFactory(this, 140));
    this.provider141 = SingleCheck.provider(new ProviderFactory(this, 141));
    this.provider142 = SingleCheck.provider(new ProviderFactory(this, 142));
    this.provider143 = SingleCheck.provider(new ProviderFactory(this, 143));
    this.provider144 = SingleCheck.provider(new ProviderFactory(this, 144));
    this.provider145 = SingleCheck.provider(new ProviderFactory(this, 145));
    this.provider146 = SingleCheck.provider(new ProviderFactory(this, 146));
    this.provider147 = SingleCheck.provider(new ProviderFactory(this, 147));
    // These four count down from 135 to 130 after ids 136 to 147 have been created, so the
    // higher-numbered providers already exist when these are assigned.
    this.blockMapperProvider = SingleCheck.provider(new ProviderFactory(this, 135));
    this.layoutMapperProvider = SingleCheck.provider(new ProviderFactory(this, 134));
    this.atomPageRepositoryProvider = SingleCheck.provider(new ProviderFactory(this, 131));
    this.provider130 = SingleCheck.provider(new ProviderFactory(this, 130));
    // This second placeholder stands in for the id-148 BasicPage provider and is bound once ids
    // 149 to 176 exist.
    this.layoutMapProvider = new DelegateFactory();
    // Ids 149 to 176 are the per-type mappers placed into createBlockTypeMap and
    // createItemTypeMap. gridBlockMapperProvider (156) is assigned only after the item mappers 157
    // to 171.
    this.dradeZaMapperProvider = Messages.create(this, 149);
    this.wrapGroupMapperProvider = Messages.create(this, 150);
    this.verticalGroupMapperProvider = Messages.create(this, 151);
    this.unknownBlockMapperProvider = Messages.create(this, 152);
    this.titleBlockMapperProvider = Messages.create(this, 153);
    this.titleButtonBlockMapperProvider = Messages.create(this, 154);
    this.buttonBlockMapperProvider = Messages.create(this, 155);
    this.unknownItemMapperProvider = Messages.create(this, 157);
    this.horizontalAItemMapperProvider = Messages.create(this, 158);
    this.horizontalBItemMapperProvider = Messages.create(this, 159);
    this.horizontalCItemMapperProvider = Messages.create(this, 160);
    this.verticalAItemMapperProvider = Messages.create(this, 161);
    this.verticalBItemMapperProvider = Messages.create(this, 162);
    this.verticalCItemMapperProvider = Messages.create(this, 163);
    this.verticalDItemMapperProvider = Messages.create(this, 164);
    this.verticalEItemMapperProvider = Messages.create(this, 165);
    this.imageAItemMapperProvider = Messages.create(this, 166);
    this.textAItemMapperProvider = Messages.create(this, 167);
    this.videoAItemMapperProvider = Messages.create(this, 168);
    this.cardAItemMapperProvider = Messages.create(this, 169);
    this.cardBItemMapperProvider = Messages.create(this, 170);
    this.cardCItemMapperProvider = Messages.create(this, 171);
    this.gridBlockMapperProvider = Messages.create(this, 156);
    this.horizontalScrollBlockMapperProvider = Messages.create(this, 172);
    this.carouselBlockMapperProvider = Messages.create(this, 173);
    this.pointCardBlockMapperProvider = Messages.create(this, 174);
    this.healthCareBlockMapperProvider = Messages.create(this, 175);
    this.videoBlockMapperProvider = Messages.create(this, 176);
    // A delegate may be installed only once.
    DelegateFactory layoutMap = this.layoutMapProvider;
    // This is the real id-148 provider, created only after every mapper from 149 to 176.
    Provider basicPageMapperProvider = Messages.create(this, 148);
    // Binds layoutMapProvider. Before this call, any get() on it, including one made through the
    // BasicPage entry of createBlockTypeMap, would throw an IllegalStateException.
    DelegateFactory.setDelegate(layoutMap, basicPageMapperProvider);
    // Ids 177 to 196 go back to plain Messages.create. Within each group the higher id is created
    // first. For example, 179 is assigned before 178 and 178 before 177.
    this.bookDetailRemoteDataSourceProvider = Messages.create(this, 179);
    this.bookDetailRepositoryProvider = Messages.create(this, 178);
    this.provider177 = Messages.create(this, 177);
    this.provider180 = Messages.create(this, 180);
    this.provider181 = Messages.create(this, 181);
    this.provider182 = Messages.create(this, 182);
    this.provider183 = Messages.create(this, 183);
    this.provider184 = Messages.create(this, 184);
    this.webViewRepositoryProvider = Messages.create(this, 186);
    this.provider185 = Messages.create(this, 185);
    this.provider187 = Messages.create(this, 187);
    this.animationRemoteDataSourceProvider = Messages.create(this, 190);
    this.animationLayoutRepositoryProvider = Messages.create(this, 189);
    this.provider188 = Messages.create(this, 188);
    this.pointCard1RemoteDataSourceProvider = Messages.create(this, 193);
    this.pointCard1RepositoryProvider = Messages.create(this, 192);
    this.provider191 = Messages.create(this, 191);
    this.photoRemoteDataSourceProvider = Messages.create(this, 196);
    this.photoRepositoryProvider = Messages.create(this, 195);
    this.provider194 = Messages.create(this, 194);
  }

  /**
   * Builds a new mapper tree on every call, using only no-argument constructors and nested new
   * expressions. Nothing is shared between calls or between branches. One call creates seven
   * BackgroundAppearanceMapper instances: for space, group, block, the block's button, item, the
   * health-care block and its button.
   */
  public static LayoutAppearanceMapper createLayoutAppearanceMapper(AppComponent component) {
    return new LayoutAppearanceMapper(new SpaceAppearanceMapper(new BackgroundAppearanceMapper()), new PageAppearanceMapper(), new GroupAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper()), new BlockAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new TextAppearanceMapper(), new ButtonAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new TextAppearanceMapper()), new ImageAppearanceMapper()), new ItemAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new ImageAppearanceMapper(), new TextAppearanceMapper(), new DisclosureIndicatorAppearanceMapper()), new HealthCareBlockAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new TextAppearanceMapper(), new ButtonAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new TextAppearanceMapper())));
  }

  /**
   * Maps each of the fifteen item entity classes to its mapper provider. The values are providers,
   * not mapper instances, so a caller resolves a mapper only when it looks one up, and the
   * provider decides whether that mapper is shared. UnknownItem has its own entry like any other
   * key.
   */
  public static Map createItemTypeMap(AppComponent component) {
    // The size hint equals the fifteen put calls below. It only presizes the map, so adding an
    // item type without raising it still works.
    MapBuilder builder = MapBuilder.newMapBuilder(15);
    builder.put(UnknownItem.class, component.unknownItemMapperProvider);
    builder.put(HorizontalAItem.class, component.horizontalAItemMapperProvider);
    builder.put(HorizontalBItem.class, component.horizontalBItemMapperProvider);
    builder.put(HorizontalCItem.class, component.horizontalCItemMapperProvider);
    builder.put(VerticalAItem.class, component.verticalAItemMapperProvider);
    builder.put(VerticalBItem.class, component.verticalBItemMapperProvider);
    builder.put(VerticalCItem.class, component.verticalCItemMapperProvider);
    builder.put(VerticalDItem.class, component.verticalDItemMapperProvider);
    builder.put(VerticalEItem.class, component.verticalEItemMapperProvider);
    builder.put(ImageAItem.class, component.imageAItemMapperProvider);
    builder.put(TextAItem.class, component.textAItemMapperProvider);
    builder.put(VideoAItem.class, component.videoAItemMapperProvider);
    builder.put(CardAItem.class, component.cardAItemMapperProvider);
    builder.put(CardBItem.class, component.cardBItemMapperProvider);
    builder.put(CardCItem.class, component.cardCItemMapperProvider);
    return builder.build();
  }

  /**
   * Maps fourteen entity classes to mapper providers. The keys come from the page, space, group
   * and block entity packages, not only from blocks. As with createItemTypeMap, the values are
   * providers resolved on lookup.
   */
  public static Map createBlockTypeMap(AppComponent component) {
    MapBuilder builder = MapBuilder.newMapBuilder(14);
    // The BasicPage value is the layoutMapProvider delegate. Its get() forwards to the id-148
    // provider bound at the end of the constructor.
    builder.put(BasicPage.class, component.layoutMapProvider);
    builder.put(DradeZa.class, component.dradeZaMapperProvider);
    builder.put(WrapGroup.class, component.wrapGroupMapperProvider);
    builder.put(VerticalGroup.class, component.verticalGroupMapperProvider);
    builder.put(UnknownBlock.class, component.unknownBlockMapperProvider);
    builder.put(TitleBlock.class, component.titleBlockMapperProvider);
    builder.put(TitleButtonBlock.class, component.titleButtonBlockMapperProvider);
    builder.put(ButtonBlock.class, component.buttonBlockMapperProvider);
    builder.put(GridBlock.class, component.gridBlockMapperProvider);
    builder.put(HorizontalScrollBlock.class, component.horizontalScrollBlockMapperProvider);
    builder.put(CarouselBlock.class, component.carouselBlockMapperProvider);
    builder.put(PointCardBlock.class, component.pointCardBlockMapperProvider);
    builder.put(HealthCareBlock.class, component.healthCareBlockMapperProvider);
    builder.put(VideoBlock.class, component.videoBlockMapperProvider);
    return builder.build();
  }

  /**
   * Reads the context held by ContextModule. Preconditions.checkNotNull throws a
   * NullPointerException if that context is null, before the module factory is reached. The same
   * check guards every other helper that reads this context.
   */
  public static Resources provideResources(AppComponent component) {
    Context context = component.contextModule.context;
    Preconditions.checkNotNull(context);
    return ApplicationModule_ProvideResourcesFactory.provideResources(component.applicationModule, context);
  }

  /**
   * Returns a new ReviewUseCase on each call. The repository, main dispatcher and data-hub proxy
   * come from their providers through raw-type casts. The date-time dependency is requested from
   * the application module's factory again on every call.
   */
  public static ReviewUseCase createReviewUseCase(AppComponent component) {
    return new ReviewUseCase((ReviewRepository) component.provideReviewRepositoryProvider.get(), (CoroutineDispatcher) component.mainDispatcher.get(), ApplicationModule_ProvideDateTimeFactory.provideDateTime(component.applicationModule), (YappliDataHubProxy) component.provideYappliDataHubProxyProvider.get());
  }

  /**
   * Returns a new repository on each call. It pairs the checked context with the data source from
   * id 36.
   */
  public static WebFormAutoCompleteRepository createWebFormAutoCompleteRepository(AppComponent component) {
    Context context = component.contextModule.context;
    Preconditions.checkNotNull(context);
    return new WebFormAutoCompleteRepository(context, (WebFormAutoCompleteDataStoreDataSource) component.providesWebFormAutoCompleteDataSourceProvider.get());
  }

  /**
   * Passes the checked context to the application module's factory. Whether a new manager comes
   * back each time is decided by that factory, not here.
   */
  public static YLDefaultManager createYlDefaultManager(AppComponent component) {
    Context context = component.contextModule.context;
    Preconditions.checkNotNull(context);
    return ApplicationModule_ProvideYLDefaultManagerFactory.provideYLDefaultManager(component.applicationModule, context);
  }

  /**
   * Each accessor below returns whatever its provider yields. Whether repeated calls share an
   * instance depends on that provider, not on this class.
   */
  @Override
  public final CoroutineScope applicationCoroutineScope() {
    return applicationCoroutineScope.get();
  }

  @Override
  public final YLAdIDManager ylAdIdManager() {
    return (YLAdIDManager) ylAdIdManager.get();
  }

  /**
   * Goes through the delegate rather than the id-2 provider directly. This works once the
   * constructor has returned, because the delegate is bound inside it.
   */
  @Override
  public final ActivationManager activationCodeManager() {
    return (ActivationManager) activationManagerDelegate.get();
  }

  @Override
  public final GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase() {
    return getApplicationDesignSettingsUseCaseProvider.get();
  }

  @Override
  public final FirebaseAnalyticsProxy firebaseAnalyticsProxy() {
    return (FirebaseAnalyticsProxy) provideFirebaseAnalyticsProxyProvider.get();
  }

  /**
   * Assembles a new manager on every call from five inputs. These are the checked context, the
   * application coroutine scope, a NotificationManager and a Gson obtained from the application
   * module, and an ImageLoader from its provider. Both inject methods call this, so each injected
   * receiver or service gets its own manager.
   */
  public final SystemNotificationManager createSystemNotificationManager() {
    Context context = contextModule.context;
    Preconditions.checkNotNull(context);
    CoroutineScope provideCoroutineScope = applicationCoroutineScope.get();
    Preconditions.checkNotNull(context);
    // Uses the checked context to obtain the platform android.app.NotificationManager through the
    // application module's factory.
    android.app.NotificationManager managerMock = ApplicationModule_NotificationManagerFactory.notificationManager(applicationModule, context);
    ImageLoader dependency = systemNotificationManagerDependency.get();
    Gson gson = ApplicationModule_ProvideGsonFactory.provideGson(applicationModule);
    return new SystemNotificationManager(context, provideCoroutineScope, managerMock, dependency, gson);
  }

  /**
   * Sets five members in a fixed order: application, coroutine scope, the notification-history and
   * read-notification use cases, and a notification manager. These must all run before the
   * receiver uses those members. Each injection builds a new SystemNotificationManager and asks
   * the module again for the application.
   */
  @Override
  public final void injectYLGeoFenceBroadcastReceiver(YLGeoFenceBroadcastReceiver ylGeoFenceBroadcastReceiver) {
    YLGeoFenceBroadcastReceiver_MembersInjector.injectApplication(ylGeoFenceBroadcastReceiver, createCustomApplication());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectApplicationCoroutineScope(ylGeoFenceBroadcastReceiver, applicationCoroutineScope.get());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectNotificationHistoryUseCase(ylGeoFenceBroadcastReceiver, (NotificationHistoryUseCase) notificationHistoryUseCase.get());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectReadNotificationUseCase(ylGeoFenceBroadcastReceiver, (ReadNotificationUseCase) readNotificationUseCase.get());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectSystemNotificationManager(ylGeoFenceBroadcastReceiver, createSystemNotificationManager());
  }

  /**
   * Sets five members through setters. The sync-layout use case comes from the SingleCheck-wrapped
   * id 123, so later injections reuse the value cached on the first get(), barring a race on that
   * first call. The notification manager is rebuilt on every injection.
   */
  @Override
  public final void injectYLFirebaseMessagingService(YLFirebaseMessagingService ylFirebaseMessagingService) {
    ylFirebaseMessagingService.setFirebaseCloudMessagingUseCase(firebaseCloudMessagingUseCaseProvider.get());
    ylFirebaseMessagingService.setSystemNotificationManager(createSystemNotificationManager());
    ylFirebaseMessagingService.setApplicationCoroutineScope(applicationCoroutineScope.get());
    ylFirebaseMessagingService.setApplication(createCustomApplication());
    ylFirebaseMessagingService.setSyncLayoutSettingsUseCase((SyncLayoutSettingsUseCase) syncLayoutSettingsUseCaseProvider.get());
  }

  @Override
  public final YLService service() {
    return (YLService) service.get();
  }

  /**
   * Returns a new BillingManager on each call. It wraps a new BillingUseCase around a new
   * BillingClientMapper built from the checked context and the security object from id 53. It
   * passes two dispatcher arguments: one from the mainDispatcher provider (id 9) and one taken
   * straight from CoroutineModule's main-dispatcher factory.
   */
  @Override
  public final BillingManager billingManager() {
    Context contextMock = contextModule.context;
    Preconditions.checkNotNull(contextMock);
    BillingClientSecurity security = (BillingClientSecurity) billingClientSecurityProvider.get();
    return new BillingManager(new BillingUseCase(new BillingClientMapper(contextMock, security)), (AppLaunchInfoRepository) appLaunchInfoRepository.get(), (CoroutineScope) applicationCoroutineScope.get(), (CoroutineDispatcher) mainDispatcher.get(), CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(coroutineModule));
  }

  /**
   * Hilt's Contexts.getApplication resolves the Application from the stored context. The
   * application module then turns it into the BaseApplication handed to both inject methods.
   */
  public final BaseApplication createCustomApplication() {
    Application application = Contexts.getApplication(contextModule.context);
    return ApplicationModule_CustomApplicationFactory.customApplication(applicationModule, application);
  }

  @Override
  public final OkHttpClient okHttpClient() {
    return (OkHttpClient) okHttpClient.get();
  }

  @Override
  public final YappliDataHubProxy yappliDataHubProxy() {
    return (YappliDataHubProxy) provideYappliDataHubProxyProvider.get();
  }

  @Override
  public final AnywhereActivityResultLauncher anywhereActivityResultLauncher() {
    return anywhereActivityResultLauncher.get();
  }

  @Override
  public final VideoDetailScreenLauncher videoDetailScreenLauncher() {
    return (VideoDetailScreenLauncher) provideVideoDetailScreenLauncherProvider.get();
  }

  @Override
  public final Router router() {
    return router.get();
  }

  @Override
  public final NativeActionDispatcher nativeActionDispatcher() {
    return (NativeActionDispatcher) provideAtomNativeActionDispatcherProvider.get();
  }

  @Override
  public final AllowDeeplinkUseCase allowDeeplinkUseCase() {
    return (AllowDeeplinkUseCase) allowDeeplinkUseCase.get();
  }

  /**
   * Returns the provider object itself, not a value. Callers call get() each time they need a
   * factory, and since the field is not wrapped, nothing here caches the results.
   */
  @Override
  public final javax.inject.Provider prSearchActivityResultCallbackFactory() {
    return prSearchActivityResultCallbackFactoryProvider;
  }

  /**
   * Resolves id 68 and casts the result, because resolverProvider is a raw Provider.
   */
  @Override
  public final NativeActionResolver nativeActionResolver() {
    return (NativeActionResolver) resolverProvider.get();
  }
}
