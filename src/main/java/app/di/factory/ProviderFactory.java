/*
 * Builds the objects of an Android app's dependency graph on demand. A ProviderFactory holds an
 * AppComponent and one integer id, and get() switches on that id to construct the matching object.
 * Constructor arguments come from the component's other providers, its module instances and its
 * static helpers, so one request can pull in a chain of others: a repository asks for a remote
 * data source, which needs the Retrofit service, which needs the RetrofitBuilder and the HTTP
 * client. The factory keeps no state beyond its two final fields and caches nothing, so any
 * sharing of instances has to come from how the component wraps these factories. Ids 0 to 196
 * build objects, and every other id ends in an AssertionError.
 */
package app.di.factory;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;

import li.yapp.sdk.analytics.FirebaseAnalyticsProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.config.YLGeoFenceManager;
import li.yapp.sdk.core.data.ActivationRepository;
import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.data.DeeplinkAllowListRepository;
import li.yapp.sdk.core.data.LayoutSettingsRepository;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.NavigationSettingsRepository;
import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.core.data.ReviewRepository;
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource;
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource;
import li.yapp.sdk.core.data.api.RetrofitBuilder;
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper;
import li.yapp.sdk.core.data.api.mapper.LayoutJsonMapper;
import li.yapp.sdk.core.data.api.service.RedirectApiService;
import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteSerializer;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideBarcodeReaderHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideBookReaderLocalStateDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideNewsSearchHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideSearchBarHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideYappliAnalyticsDataDaoFactory;
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase;
import li.yapp.sdk.core.domain.usecase.CheckUnsupportedDeviceUseCase;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.SyncLayoutSettingsUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.DebugSettings;
import li.yapp.sdk.core.presentation.PermissionSerialExecutor;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.core.support.BillingClientSecurity;
import li.yapp.sdk.core.util.SKUUtil;
import li.yapp.sdk.di.ApplicationModule_DownloadManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCoilImageLoaderFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideFusedLocationProviderClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideRoomFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideSettingsClientFactory;
import li.yapp.sdk.di.CoroutineModule_ProvideApplicationCoroutineScopeFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesDefaultDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesIoDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.di.RuntimeConfigModule_ProvideRuntimeCheckerFactory;
import li.yapp.sdk.di.network.NetworkModule_ProvideYLAnalyticsServiceFactory;
import li.yapp.sdk.di.network.NetworkModule_RedirectApiServiceFactory;
import li.yapp.sdk.di.network.NetworkModule_ServiceFactory;
import li.yapp.sdk.di.network.OkHttpClientModule_ProvideOkHttpClientFactory;
import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository;
import li.yapp.sdk.features.animationlayout.data.AnimationRemoteDataSource;
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutDesignSettingUseCase;
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutUseCase;
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomLayoutRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomPageRepository;
import li.yapp.sdk.features.atom.data.AtomPropertyRemoteDataSource;
import li.yapp.sdk.features.atom.data.api.mapper.AccessoryMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ImageMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.HealthCareBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.VideoBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.UnknownBlockMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.VerticalGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.WrapGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ImageAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.TextAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.UnknownItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalDItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalEItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VideoAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page.BasicPageBlueprintMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space.DradeZaMapper;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.data.YLAuthRemoteDataSource;
import li.yapp.sdk.features.auth.data.YLAuthRepository;
import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryLocalDataSource;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase;
import li.yapp.sdk.features.catalog.data.CatalogRemoteDataSource;
import li.yapp.sdk.features.catalog.data.CatalogRepository;
import li.yapp.sdk.features.catalog.data.api.CatalogMapper;
import li.yapp.sdk.features.catalog.domain.usecase.CatalogDesignSettingsUseCase;
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;
import li.yapp.sdk.features.coupon.domain.YLCouponManager;
import li.yapp.sdk.features.ebook.data.datasource.BookDetailRemoteDataSource;
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource;
import li.yapp.sdk.features.ebook.data.datasource.BookRemoteDataSource;
import li.yapp.sdk.features.ebook.data.repository.BookDetailRepository;
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository;
import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository;
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository;
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository;
import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource;
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;
import li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetShopParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper;
import li.yapp.sdk.features.form2.data.api.mapper.ImageParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.NameParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.TextParamsMapper;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;
import li.yapp.sdk.features.telretor.YLBioRemoteDataSource;
import li.yapp.sdk.features.telretor.YLBioRepository;
import li.yapp.sdk.features.telretor.data.SearchBarHistoryLocalDataSource;
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository;
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao;
import li.yapp.sdk.features.telretor.domain.usecase.TelreTorPopupUseCase;
import li.yapp.sdk.features.telretor.view.TelreTorPopupLauncher;
import li.yapp.sdk.features.healthcare.data.ApiDataSource;
import li.yapp.sdk.features.healthcare.di.HealthCareModule_ProvideHealthCareDataSourceFactory;
import li.yapp.sdk.features.healthcare.di.HealthCareModule_ProvideHealthCarePermissionCheckerFactory;
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository;
import li.yapp.sdk.features.news.data.YLPrSearchRepository;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase;
import li.yapp.sdk.features.news.presentation.YLPrSearchActivityResultCallback;
import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource;
import li.yapp.sdk.features.notification.data.datasource.NotificationRemoteDataSource;
import li.yapp.sdk.features.notification.data.datasource.ReadNotificationLocalDataSource;
import li.yapp.sdk.features.notification.data.repository.GeoPushHistoryRepository;
import li.yapp.sdk.features.notification.data.repository.NotificationRepository;
import li.yapp.sdk.features.notification.data.repository.ReadNotificationRepository;
import li.yapp.sdk.features.notification.domain.usecase.GeoPushSettingsUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase;
import li.yapp.sdk.features.notification.presentation.util.NotificationChannelBuilder;
import li.yapp.sdk.features.notification.presentation.util.NotificationPermissionChecker;
import li.yapp.sdk.features.photo.data.YLPhotoRemoteDataSource;
import li.yapp.sdk.features.photo.data.YLPhotoRepository;
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase;
import li.yapp.sdk.features.point1.data.PointCard1RemoteDataSource;
import li.yapp.sdk.features.point1.data.PointCard1Repository;
import li.yapp.sdk.features.point1.domain.PointCard1UseCase;
import li.yapp.sdk.features.redirect.data.YLRedirectRemoteDataSource;
import li.yapp.sdk.features.redirect.data.YLRedirectRepository;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuRemoteDataSource;
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;
import li.yapp.sdk.features.checkin.data.CheckinRemoteDataSource;
import li.yapp.sdk.features.checkin.data.CheckinRepository;
import li.yapp.sdk.features.checkin.data.api.mapper.CheckinMapper;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase;
import li.yapp.sdk.features.shop.domain.usecase.YLShopListUseCase;
import li.yapp.sdk.features.shop.domain.usecase.YLShopMapUseCase;
import li.yapp.sdk.features.video.data.YLVideoRemoteDataSource;
import li.yapp.sdk.features.video.data.YLVideoRepository;
import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase;
import li.yapp.sdk.features.video.presentation.VideoDetailScreenLauncher;
import li.yapp.sdk.features.webview.data.WebViewRepository;
import li.yapp.sdk.features.webview.domain.WebViewDesignSettingsUseCase;
import li.yapp.sdk.features.webview.domain.WebViewUseCase;
import li.yapp.sdk.misc.YLBoomerangAppSettings;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;
import li.yapp.sdk.routing.NativeActionDispatcher;
import li.yapp.sdk.routing.NativeActionResolver;
import li.yapp.sdk.support.NewRelicSupport;
import li.yapp.sdk.support.YLFirebase;

/**
 * Creates the binding of {@link AppComponent} selected by {@code providerId}; the ids are
 * handled in blocks of 100.
 */
public final class ProviderFactory implements dagger.internal.Factory {
  /**
   * Supplies everything the cases need: module instances such as coroutineModule, networkModule
   * and roomModule, the context held in contextModule, the provider fields whose get() returns
   * constructor arguments, and the receiver for instance calls such as createCustomApplication.
   * The field is final, so every call to get() on one factory reads the same component.
   */
  public final AppComponent component;

  /**
   * Selects the case get() runs. It is final, so one factory always builds the same kind of
   * object. Ids from -99 to -1 also land in block 0, because Java integer division truncates
   * toward zero, and then fail in that block's default branch.
   */
  public final int providerId;

  /**
   * Neither value is checked here. An id with no case only fails when get() reaches a default
   * branch, and a null component fails at the first dereference inside get(); case 1 never
   * dereferences it.
   */
  public ProviderFactory(AppComponent component, int providerId) {
    this.component = component;
    this.providerId = providerId;
  }

  /**
   * First picks a block with providerId / 100, then the exact case with providerId itself. Id 137
   * gives 137 / 100 = 1, so block 1, then case 137, which builds an ItemMapper. Id 197 also gives
   * block 1 but reaches its default, and id 250 gives block 2 and reaches the outer default; both
   * throw AssertionError carrying the id. Every call runs the chosen case again, so cases that use
   * new return a fresh object each time. The casts on arguments are checked at run time: if a
   * provider yields another type, the call throws ClassCastException.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public final Object get() {
    // A new id has to go into the block matching its hundreds, and it needs a case label there.
    // Otherwise get() throws for it even though nearby ids work.
    switch (providerId / 100) {
      case 0:
        switch (providerId) {
          case 0:
            // The scope comes from the module method on each call. Other cases take the
            // application scope through component.applicationCoroutineScope instead of through
            // this case directly.
            return CoroutineModule_ProvideApplicationCoroutineScopeFactory.provideApplicationCoroutineScope(component.coroutineModule);

          case 1:
            // Gives ProviderInstance this factory itself, and with it the same component and id 1.
            return new ProviderInstance(this);

          case 2:
            {
              // Reads the companion so the class is initialised before construction.
              Object companion = ActivationManager.Companion;
              // The HTTP client goes in only as a Lazy made by DoubleCheck.lazy, so building the
              // manager does not call the okHttpClient provider. The Lazy fetches the client on
              // its first get() and keeps it for later calls. Case 7 asks for an ActivationManager
              // while building an OkHttpClient, so handing the client over lazily lets the manager
              // be built without needing a client first. createCustomApplication and
              // billingManager are instance calls on the component; createYlDefaultManager is a
              // static helper that takes it.
              return new ActivationManager(component.createCustomApplication(), (ActivationRepository) component.activationRepositoryProvider.get(), (AppLaunchInfoRepository) component.appLaunchInfoRepository.get(), AppComponent.createYlDefaultManager(component), DoubleCheck.lazy(component.okHttpClient), component.billingManager());
            }

          case 3:
            // The activationRemoteDataSourceProvider read here also feeds cases 10, 22, 55 and
            // 115, so a change to how case 4 builds that data source reaches all five
            // repositories.
            return new ActivationRepository((ActivationRemoteDataSource) component.activationRemoteDataSourceProvider.get());

          case 4:
            // Passes the component.service field itself and does not call get() on it, just as
            // case 16 does. Cases such as 44 and 62 call service.get() before passing it on. The
            // main dispatcher arrives through component.mainDispatcher.
            return new ActivationRemoteDataSource(component.service, component.applicationCoroutineScope.get(), (CoroutineDispatcher) component.mainDispatcher.get());

          case 5:
            // The network module turns the component's RetrofitBuilder into the service. That
            // builder needs Gson and an OkHttpClient, so the first request for the service also
            // pulls in the HTTP client chain.
            return NetworkModule_ServiceFactory.service(component.networkModule, (RetrofitBuilder) component.retrofitBuilderProvider.get());

          case 6:
            // Gson comes from a direct call on the application module, not through a component
            // provider. The same direct call appears in cases 24, 40, 64 and 145.
            return new RetrofitBuilder(ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule), (OkHttpClient) component.okHttpClient.get());

          case 7:
            {
              Context context = component.contextModule.context;
              // checkNotNullFromProvides throws NullPointerException when contextModule holds
              // null, so the failure happens here rather than inside a constructor. Every case in
              // this method that passes the raw context on runs this check just before doing so.
              Preconditions.checkNotNullFromProvides(context);
              // Needs the ad-ID manager and an ActivationManager taken through
              // activationManagerDelegate. Case 2 receives the client only through a Lazy, so
              // constructing one does not require the other to exist first.
              return OkHttpClientModule_ProvideOkHttpClientFactory.provideOkHttpClient(component.okHttpClientModule, context, (YLAdIDManager) component.ylAdIdManager.get(), (ActivationManager) component.activationManagerDelegate.get());
            }

          case 8:
            return new YLAdIDManager();

          case 9:
            // Default dispatcher from the coroutine module. Case 46 returns the IO one, and case
            // 40 takes the main one straight from the module.
            return CoroutineModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(component.coroutineModule);

          case 10:
            // Built from the same remote data source and JSON mapper providers as case 115, and
            // case 22 reuses both with a review DataStore added.
            return new AppLaunchInfoRepository((ActivationRemoteDataSource) component.activationRemoteDataSourceProvider.get(), (ActivationJsonMapper) component.activationJsonMapperProvider.get());

          case 11:
            return new ActivationJsonMapper();

          case 12:
            // One of five DAO cases (12, 29, 32, 35 and 184). All five read
            // roomDatabaseConfigurationProvider, so each DAO depends on that one component
            // provider.
            return RoomModule_ProvideYappliAnalyticsDataDaoFactory.provideYappliAnalyticsDataDao(component.roomModule, (RoomDatabaseConfiguration) component.roomDatabaseConfigurationProvider.get());

          case 13:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // The application module builds the Room database configuration from the checked
              // context. Whether later DAO cases share it depends on how the component wraps
              // roomDatabaseConfigurationProvider.
              return ApplicationModule_ProvideRoomFactory.provideRoom(component.applicationModule, context);
            }

          case 14:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // The analytics service takes the context plus the same retrofitBuilderProvider that
              // case 5 uses for the main service and case 67 uses for the redirect service.
              return NetworkModule_ProvideYLAnalyticsServiceFactory.provideYLAnalyticsService(component.networkModule, context, (RetrofitBuilder) component.retrofitBuilderProvider.get());
            }

          case 15:
            // Cases 15 and 93 build their repositories from the same three arguments: the layout
            // remote data source, the layout JSON mapper and the application scope.
            return new ApplicationDesignSettingsRepository((LayoutRemoteDataSource) component.layoutRemoteDataSourceProvider.get(), (LayoutJsonMapper) component.layoutJsonMapperProvider.get(), component.applicationCoroutineScope.get());

          case 16:
            // Same arguments as case 4: the service field itself, the application scope and the
            // main dispatcher.
            return new LayoutRemoteDataSource(component.service, component.applicationCoroutineScope.get(), (CoroutineDispatcher) component.mainDispatcher.get());

          case 17:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              return new LayoutJsonMapper(context);
            }

          case 18:
            // No cast here because the provider's get() already returns a type the constructor
            // accepts. Cases 91, 107, 127 and 187 wrap this same provider in their design-settings
            // use cases.
            return new GetApplicationDesignSettingsUseCase(component.applicationDesignSettingsRepositoryProvider.get());

          case 19:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // The runtime checker is created anew on each call from the checked context, through
              // the runtime-config module.
              FirebaseCloudMessagingUseCase.RuntimeChecker runtimeChecker = RuntimeConfigModule_ProvideRuntimeCheckerFactory.provideRuntimeChecker(component.runtimeConfigModule, context);
              // The service goes in wrapped by DoubleCheck.lazy, so it is not fetched until the
              // use case first calls the Lazy, and that Lazy then reuses the result. Case 70 later
              // reads this use case through firebaseCloudMessagingUseCaseProvider.
              return new FirebaseCloudMessagingUseCase(runtimeChecker, DoubleCheck.lazy(component.service), component.ylFirebaseProvider.get(), (ActivationManager) component.activationManagerDelegate.get());
            }

          case 20:
            return new YLFirebase();

          case 21:
            // The review use case comes from the static createReviewUseCase helper, not from a
            // provider field. Each construction here therefore gets whatever that helper returns
            // at the time.
            return new ReviewDialogManager(AppComponent.createReviewUseCase(component));

          case 22:
            // Combines three providers: the activation remote data source and JSON mapper shared
            // with case 10, and the review DataStore data source.
            return new ReviewRepository((ActivationRemoteDataSource) component.activationRemoteDataSourceProvider.get(), (ReviewDataStoreDataSource) component.reviewDataStoreDataSourceProvider.get(), (ActivationJsonMapper) component.activationJsonMapperProvider.get());

          case 23:
            {
              Object companion = ReviewDataStoreDataSource.Companion;
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              return new ReviewDataStoreDataSource(context);
            }

          case 24:
            {
              Object companion = YappliDataHubProxy.Companion;
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // Combines the checked context, a Gson from the direct module call, the default
              // manager from the static helper, and the analytics DAO from
              // yappliAnalyticsDataDaoProvider.
              return new YappliDataHubProxy(context, ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule), AppComponent.createYlDefaultManager(component), (YappliAnalyticsDataDao) component.yappliAnalyticsDataDaoProvider.get());
            }

          case 25:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // The image loader gets its OkHttpClient from the same okHttpClient provider that
              // case 6 passes to the RetrofitBuilder.
              return ApplicationModule_ProvideCoilImageLoaderFactory.provideCoilImageLoader(component.applicationModule, context, (OkHttpClient) component.okHttpClient.get());
            }

          case 26:
            {
              Object companion = YLBoomerangAppSettings.Companion;
              // Takes the HTTP client, the three history repositories of the types built in cases
              // 27, 30 and 33, and a web-form autocomplete repository. The autocomplete repository
              // comes from a static helper rather than from a provider.
              return new YLBoomerangAppSettings((OkHttpClient) component.okHttpClient.get(), (YLPrSearchHistoryRepository) component.prSearchHistoryRepositoryProvider.get(), (YLBarcodeReaderHistoryRepository) component.barcodeReaderHistoryRepositoryProvider.get(), (SearchBarHistoryRepository) component.searchBarHistoryRepository.get(), AppComponent.createWebFormAutoCompleteRepository(component));
            }

          case 27:
            // Cases 27 to 35 form three parallel chains for news search, barcode reader and
            // search-bar history. Each chain runs from repository to local data source to Room
            // DAO, and each link asks the component for the next one down.
            return new YLPrSearchHistoryRepository((YLPrSearchHistoryLocalDataSource) component.prSearchHistoryLocalDataSourceProvider.get());

          case 28:
            return new YLPrSearchHistoryLocalDataSource((NewsSearchHistoryDao) component.newsSearchHistoryDaoProvider.get());

          case 29:
            return RoomModule_ProvideNewsSearchHistoryDaoFactory.provideNewsSearchHistoryDao(component.roomModule, (RoomDatabaseConfiguration) component.roomDatabaseConfigurationProvider.get());

          case 30:
            return new YLBarcodeReaderHistoryRepository((YLBarcodeReaderHistoryLocalDataSource) component.barcodeReaderHistoryLocalDataSourceProvider.get());

          case 31:
            return new YLBarcodeReaderHistoryLocalDataSource((BarcodeReaderHistoryDao) component.barcodeReaderHistoryDaoProvider.get());

          case 32:
            return RoomModule_ProvideBarcodeReaderHistoryDaoFactory.provideBarcodeReaderHistoryDao(component.roomModule, (RoomDatabaseConfiguration) component.roomDatabaseConfigurationProvider.get());

          case 33:
            return new SearchBarHistoryRepository((SearchBarHistoryLocalDataSource) component.searchBarHistoryLocalDataSourceProvider.get());

          case 34:
            return new SearchBarHistoryLocalDataSource((SearchBarHistoryDao) component.searchBarHistoryDaoProvider.get());

          case 35:
            return RoomModule_ProvideSearchBarHistoryDaoFactory.provideSearchBarHistoryDao(component.roomModule, (RoomDatabaseConfiguration) component.roomDatabaseConfigurationProvider.get());

          case 36:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // The serializer comes from webFormAutoCompleteSerializerProvider and is not built
              // inline. Case 37 constructs that type from the context alone.
              return new WebFormAutoCompleteDataStoreDataSource(context, (WebFormAutoCompleteSerializer) component.webFormAutoCompleteSerializerProvider.get());
            }

          case 37:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              return new WebFormAutoCompleteSerializer(context);
            }

          case 38:
            return new AnywhereActivityResultLauncher();

          case 39:
            // The New Relic support object only needs the default manager from the static helper.
            return new NewRelicSupport(AppComponent.createYlDefaultManager(component));

          case 40:
            {
              // Router needs an Application rather than a plain Context. Hilt's
              // Contexts.getApplication derives it from the stored context, and the check throws
              // NullPointerException if nothing usable comes back.
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              // The main dispatcher is fetched by calling the coroutine module directly each time.
              // Cases 4 and 16 read it through component.mainDispatcher instead.
              return new Router(application, ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule), component.applicationCoroutineScope.get(), CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(component.coroutineModule));
            }

          case 41:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              return new DebugSettings(context);
            }

          case 42:
            // Both repositories rely on a GeoPushHistoryLocalDataSource: cases 43 and 48 each read
            // geoPushHistoryLocalDataSourceProvider for it.
            return new NotificationHistoryUseCase((NotificationRepository) component.notificationRepositoryProvider.get(), (GeoPushHistoryRepository) component.geoPushHistoryRepositoryProvider.get());

          case 43:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // Needs the checked context, the notification remote data source, the geo-push local
              // data source and the geofence manager. Cases 42, 71 and 84 all obtain this
              // repository through notificationRepositoryProvider.
              return new NotificationRepository(context, (NotificationRemoteDataSource) component.notificationRemoteDataSourceProvider.get(), (GeoPushHistoryLocalDataSource) component.geoPushHistoryLocalDataSourceProvider.get(), (YLGeoFenceManager) component.geoFenceManagerProvider.get());
            }

          case 44:
            return new NotificationRemoteDataSource((YLService) component.service.get());

          case 45:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              // Needs the Application, not just the context, plus the component's
              // backgroundDispatcher, which case 51 also reads.
              return new GeoPushHistoryLocalDataSource(application, (CoroutineDispatcher) component.backgroundDispatcher.get());
            }

          case 46:
            return CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(component.coroutineModule);

          case 47:
            return new YLGeoFenceManager();

          case 48:
            return new GeoPushHistoryRepository((GeoPushHistoryLocalDataSource) component.geoPushHistoryLocalDataSourceProvider.get());

          case 49:
            // Cases 49 to 51 form a chain from use case to repository to local data source. The
            // local data source takes the default manager and the background dispatcher.
            return new ReadNotificationUseCase((ReadNotificationRepository) component.readNotificationRepositoryProvider.get());

          case 50:
            return new ReadNotificationRepository((ReadNotificationLocalDataSource) component.readNotificationLocalDataSourceProvider.get());

          case 51:
            return new ReadNotificationLocalDataSource(AppComponent.createYlDefaultManager(component), (CoroutineDispatcher) component.backgroundDispatcher.get());

          case 52:
            // Resources come from the static provideResources helper, which many block-1 mappers
            // also call.
            return new FirebaseAnalyticsProxy(AppComponent.provideResources(component), AppComponent.createYlDefaultManager(component));

          case 53:
            return new BillingClientSecurity();

          case 54:
            {
              // The repository is fetched before the context is checked, so with a null context
              // the deeplink repository chain has already run when the NullPointerException is
              // thrown.
              DeeplinkAllowListRepository repository = (DeeplinkAllowListRepository) component.deeplinkAllowListRepositoryProvider.get();
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              return new AllowDeeplinkUseCase(repository, context);
            }

          case 55:
            return new DeeplinkAllowListRepository((ActivationRemoteDataSource) component.activationRemoteDataSourceProvider.get());

          case 56:
            // The launcher reads the video content use case from the component, and case 57 builds
            // that use case.
            return new VideoDetailScreenLauncher((VideoDetailContentUseCase) component.videoDetailContentUseCaseProvider.get());

          case 57:
            // The repository and its remote data source are created inline with new. Each call
            // therefore gets its own pair, and neither is reachable through the component; only
            // the service comes from a provider.
            return new VideoDetailContentUseCase(new YLVideoRepository(new YLVideoRemoteDataSource((YLService) component.service.get())));

          case 58:
            // Needs the component's Router, obtained through component.router, together with the
            // application scope.
            return new YLPrSearchActivityResultCallback(component.router.get(), component.applicationCoroutineScope.get());

          case 59:
            {
              // Arguments are gathered in this order: the scope, then a new TelreTorPopupLauncher
              // over the popup use case, then the context check, then a new AuthenticationManager.
              CoroutineScope scope = component.applicationCoroutineScope.get();
              TelreTorPopupLauncher launcher = new TelreTorPopupLauncher((TelreTorPopupUseCase) component.telreTorPopupUseCaseProvider.get());
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // The launcher and the authentication manager are created on every call and never
              // shared through the component. The deeplink use case, the favorite repository and
              // the redirect repository come from provider fields.
              return new NativeActionDispatcher(scope, launcher, new AuthenticationManager(context), (AllowDeeplinkUseCase) component.allowDeeplinkUseCase.get(), (YLFavoriteRepository) component.favoriteRepositoryProvider.get(), (YLRedirectRepository) component.redirectRepositoryProvider.get());
            }

          case 60:
            // Cases 60 to 62 form the popup chain: use case, then YLBioRepository, then a remote
            // data source over service.get().
            return new TelreTorPopupUseCase((YLBioRepository) component.bioRepositoryProvider.get());

          case 61:
            return new YLBioRepository((YLBioRemoteDataSource) component.bioRemoteDataSourceProvider.get());

          case 62:
            return new YLBioRemoteDataSource((YLService) component.service.get());

          case 63:
            return new YLFavoriteRepository((YLFavoriteRemoteDataSource) component.favoriteRemoteDataSourceProvider.get());

          case 64:
            // The favorite data source takes a Gson from the direct module call as well as the
            // service. Its repository from case 63 is read by both case 59 and case 90 through
            // favoriteRepositoryProvider.
            return new YLFavoriteRemoteDataSource((YLService) component.service.get(), ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule));

          case 65:
            // The redirect chain (cases 65 to 67) does not use the main service. It ends at a
            // RedirectApiService that the network module builds from the same
            // retrofitBuilderProvider.
            return new YLRedirectRepository((YLRedirectRemoteDataSource) component.redirectRemoteDataSourceProvider.get());

          case 66:
            return new YLRedirectRemoteDataSource((RedirectApiService) component.redirectApiServiceProvider.get());

          case 67:
            return NetworkModule_RedirectApiServiceFactory.redirectApiService(component.networkModule, (RetrofitBuilder) component.retrofitBuilderProvider.get());

          case 68:
            return new NativeActionResolver();

          case 69:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              return new NotificationChannelBuilder(context);
            }

          case 70:
            // Pairs the geo-push settings use case with the Firebase messaging use case. The
            // second provider needs no cast because its get() already returns the needed type.
            return new NotificationPermissionChecker((GeoPushSettingsUseCase) component.geoPushSettingsUseCaseProvider.get(), component.firebaseCloudMessagingUseCaseProvider.get());

          case 71:
            return new GeoPushSettingsUseCase((NotificationRepository) component.notificationRepositoryProvider.get());

          case 72:
            // Takes the service twice over: directly through service.get(), and indirectly through
            // the auth remote data source that case 73 builds on it.
            return new YLAuthRepository((YLAuthRemoteDataSource) component.authRemoteDataSourceProvider.get(), (AuthJSONMapper) component.authJsonMapperProvider.get(), (YLService) component.service.get());

          case 73:
            {
              Object companion = YLAuthRemoteDataSource.Companion;
              return new YLAuthRemoteDataSource((YLService) component.service.get());
            }

          case 74:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              return new AuthJSONMapper(context);
            }

          case 75:
            return new PermissionSerialExecutor();

          case 76:
            // Draws on two healthcare sources: the HealthCareDataSource produced by the healthcare
            // module, and the ApiDataSource over the service.
            return new HealthCareUseCase((HealthCareDataSource) component.healthCareDataSourceProvider.get(), (ApiDataSource) component.healthCareApiDataSourceProvider.get());

          case 77:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // The module method receives both the checked context and the application scope.
              return HealthCareModule_ProvideHealthCareDataSourceFactory.provideHealthCareDataSource(component.healthCareModule, context, component.applicationCoroutineScope.get());
            }

          case 78:
            return new ApiDataSource((YLService) component.service.get());

          case 79:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // Creates a new player pool from the checked context on every call.
              return new ExoPlayerInstancePool(context);
            }

          case 80:
            // Cases 80 to 83 follow the same shape as cases 85 to 88: use case, repository, remote
            // data source over the service, and a mapper built with no arguments.
            return new CatalogUseCase((CatalogRepository) component.catalogRepositoryProvider.get());

          case 81:
            return new CatalogRepository((CatalogRemoteDataSource) component.catalogRemoteDataSourceProvider.get(), (CatalogMapper) component.catalogMapperProvider.get());

          case 82:
            return new CatalogRemoteDataSource((YLService) component.service.get());

          case 83:
            return new CatalogMapper();

          case 84:
            // Third reader of notificationRepositoryProvider, after cases 42 and 71.
            return new NotificationHistoryScreenLayoutUseCase((NotificationRepository) component.notificationRepositoryProvider.get());

          case 85:
            return new CheckinUseCase((CheckinRepository) component.checkinRepositoryProvider.get());

          case 86:
            return new CheckinRepository((CheckinRemoteDataSource) component.checkinRemoteDataSourceProvider.get(), (CheckinMapper) component.checkinMapperProvider.get());

          case 87:
            return new CheckinRemoteDataSource((YLService) component.service.get());

          case 88:
            return new CheckinMapper();

          case 89:
            return new SKUUtil(AppComponent.createYlDefaultManager(component));

          case 90:
            return new FavoriteUseCase((YLFavoriteRepository) component.favoriteRepositoryProvider.get());

          case 91:
            // Wraps getApplicationDesignSettingsUseCaseProvider, the same provider used by the
            // animation-layout, catalog and web-view design cases (107, 127 and 187).
            return new ShopDesignSettingsUseCase(component.getApplicationDesignSettingsUseCaseProvider.get());

          case 92:
            // Shares navigationSettingsRepositoryProvider with case 124 and reads
            // debugSettingsProvider without a cast. createCustomApplication is an instance call on
            // the component.
            return new GetNavigationSettingsUseCase(component.createCustomApplication(), (NavigationSettingsRepository) component.navigationSettingsRepositoryProvider.get(), component.debugSettingsProvider.get());

          case 93:
            return new NavigationSettingsRepository((LayoutRemoteDataSource) component.layoutRemoteDataSourceProvider.get(), (LayoutJsonMapper) component.layoutJsonMapperProvider.get(), component.applicationCoroutineScope.get());

          case 94:
            {
              // Cases 94 to 105 each derive the Application from the context again and check it,
              // so a missing Application throws NullPointerException before the validator or
              // mapper is built.
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              return new InputTextComponentValidator(application);
            }

          case 95:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              return new InputSelectComponentValidator(application);
            }

          case 96:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              return new InputDateComponentValidator(application);
            }

          case 97:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              // Assembles the form layout mapper from eight parameter mappers, all fetched from
              // the component. Some of these ask the component again for shared parts: cases 102
              // and 104 request the bottom-sheet mapper, and cases 104 and 105 request the
              // input-text mapper.
              return new FromLayoutInfoMapper(application, (TextParamsMapper) component.textParamsMapperProvider.get(), (ImageParamsMapper) component.imageParamsMapperProvider.get(), (InputTextParamsMapper) component.inputTextParamsMapperProvider.get(), (BottomSheetParamsMapper) component.bottomSheetParamsMapperProvider.get(), (BottomSheetShopParamsMapper) component.bottomSheetShopParamsMapperProvider.get(), (DateParamsMapper) component.dateParamsMapperProvider.get(), (AddressParamsMapper) component.addressParamsMapperProvider.get(), (NameParamsMapper) component.nameParamsMapperProvider.get());
            }

          case 98:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              return new TextParamsMapper(application);
            }

          case 99:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              return new ImageParamsMapper(application);
            }

          default:
            // Ids 0 to 99 never reach this branch, but ids -99 to -1 do, because division
            // truncates them to block 0.
            throw new AssertionError(providerId);
        }
      // Ids 100 to 196 are handled here. Every path in block 0 returns or throws, so control never
      // falls through into this label. A block-0 case left without a return would run on into
      // later labels.
      case 1:
        switch (providerId) {
          case 100:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              return new InputTextParamsMapper(application);
            }

          case 101:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              return new BottomSheetParamsMapper(application);
            }

          case 102:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              // Takes the bottom-sheet mapper from bottomSheetParamsMapperProvider instead of
              // creating one. It uses the same provider as cases 97 and 104.
              return new BottomSheetShopParamsMapper(application, (BottomSheetParamsMapper) component.bottomSheetParamsMapperProvider.get());
            }

          case 103:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              return new DateParamsMapper(application);
            }

          case 104:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              return new AddressParamsMapper(application, (InputTextParamsMapper) component.inputTextParamsMapperProvider.get(), (BottomSheetParamsMapper) component.bottomSheetParamsMapperProvider.get());
            }

          case 105:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              return new NameParamsMapper(application, (InputTextParamsMapper) component.inputTextParamsMapperProvider.get());
            }

          case 106:
            {
              // Builds two Google Play location clients, each from its own read and check of the
              // same contextModule field, and hands both to the repository.
              Object companion = LocationRepository.Companion;
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              FusedLocationProviderClient locationClient = ApplicationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(component.applicationModule, context);
              Context settingsContext = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(settingsContext);
              SettingsClient settingsClient = ApplicationModule_ProvideSettingsClientFactory.provideSettingsClient(component.applicationModule, settingsContext);
              return new LocationRepository(locationClient, settingsClient);
            }

          case 107:
            return new AnimationLayoutDesignSettingUseCase(component.getApplicationDesignSettingsUseCaseProvider.get());

          case 108:
            // Cases 108 to 110 form the pdf.js reader chain. Its repository reads
            // bookPreviewRemoteDataSourceProvider, which case 180 also uses for the reader
            // repository.
            return new PdfJsReaderUseCase((BookPdfJsReaderRepository) component.bookPdfJsReaderRepositoryProvider.get());

          case 109:
            return new BookPdfJsReaderRepository((BookPreviewRemoteDataSource) component.bookPreviewRemoteDataSourceProvider.get());

          case 110:
            return new BookPreviewRemoteDataSource((YLService) component.service.get());

          case 111:
            return new ScrollMenuRemoteDataSource((YLService) component.service.get());

          case 112:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              return new ScrollMenuDataMapper(context);
            }

          case 113:
            // Creates a PermissionRepository inline over the permission DataStore data source, so
            // a new repository is made on every call. The welcome settings repository comes from
            // the component.
            return new WelcomeUseCase(component.createCustomApplication(), AppComponent.createYlDefaultManager(component), new PermissionRepository((PermissionDataStoreDataSource) component.permissionDataStoreDataSourceProvider.get()), (WelcomeSettingsRepository) component.welcomeSettingsRepositoryProvider.get());

          case 114:
            {
              Object companion = PermissionDataStoreDataSource.Companion;
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              return new PermissionDataStoreDataSource(context);
            }

          case 115:
            return new WelcomeSettingsRepository((ActivationRemoteDataSource) component.activationRemoteDataSourceProvider.get(), (ActivationJsonMapper) component.activationJsonMapperProvider.get());

          case 116:
            // The layout settings repository reads only the layout remote data source, and case
            // 123 wraps it in the sync use case.
            return new LayoutSettingsRepository((LayoutRemoteDataSource) component.layoutRemoteDataSourceProvider.get());

          case 117:
            return new YLBarcodeReaderHistoryUseCase((YLBarcodeReaderHistoryRepository) component.barcodeReaderHistoryRepositoryProvider.get());

          case 118:
            return new YLBookUseCase((YLBookRepository) component.bookRepositoryProvider.get());

          case 119:
            return new YLBookRepository((BookRemoteDataSource) component.bookRemoteDataSourceProvider.get());

          case 120:
            return new BookRemoteDataSource((YLService) component.service.get());

          case 121:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              return new YLCouponManager(context);
            }

          case 122:
            // Needs the read-notification and notification-history use cases, the types that cases
            // 49 and 42 build, read through readNotificationUseCase and
            // notificationHistoryUseCase.
            return new StartupNotificationUseCase((ReadNotificationUseCase) component.readNotificationUseCase.get(), (NotificationHistoryUseCase) component.notificationHistoryUseCase.get());

          case 123:
            return new SyncLayoutSettingsUseCase((LayoutSettingsRepository) component.layoutSettingsRepositoryProvider.get());

          case 124:
            return new CheckUnsupportedDeviceUseCase((NavigationSettingsRepository) component.navigationSettingsRepositoryProvider.get());

          case 125:
            // Combines the search repository, the type built in case 126, with the history
            // repository that case 26 also takes from prSearchHistoryRepositoryProvider.
            return new YLPrSearchUseCase(component.createCustomApplication(), (YLPrSearchRepository) component.prSearchRepositoryProvider.get(), (YLPrSearchHistoryRepository) component.prSearchHistoryRepositoryProvider.get());

          case 126:
            return new YLPrSearchRepository((YLService) component.service.get());

          case 127:
            return new CatalogDesignSettingsUseCase(component.getApplicationDesignSettingsUseCaseProvider.get());

          case 128:
            {
              Application application = Contexts.getApplication(component.contextModule.context);
              Preconditions.checkNotNullFromProvides(application);
              return new YLShopListUseCase(application);
            }

          case 129:
            return new YLShopMapUseCase();

          case 130:
            // Cases 130 to 147 build the data-layer atom page pipeline: use case, repository,
            // layout and property remote data sources, then LayoutMapper down to block and item
            // mappers.
            return new FetchPageUseCase(component.createCustomApplication(), (AtomPageRepository) component.atomPageRepositoryProvider.get());

          case 131:
            return new AtomPageRepository((AtomLayoutRemoteDataSource) component.atomLayoutRemoteDataSourceProvider.get(), (AtomPropertyRemoteDataSource) component.atomPropertyRemoteDataSourceProvider.get(), (LayoutMapper) component.layoutMapperProvider.get());

          case 132:
            return new AtomLayoutRemoteDataSource((YLService) component.service.get());

          case 133:
            return new AtomPropertyRemoteDataSource((YLService) component.service.get());

          case 134:
            // createLayoutAppearanceMapper is called during each construction here and in cases
            // 136 to 147. Each of these mappers gets whatever that static helper returns at its
            // own build time.
            return new LayoutMapper(AppComponent.createLayoutAppearanceMapper(component), (BlockMapper) component.blockMapperProvider.get());

          case 135:
            // The numbered fields provider136 and provider140 to provider147 are cast to the types
            // that cases 136 and 140 to 147 build. If any field yields a different type, its cast
            // throws ClassCastException.
            return new BlockMapper((GridBlockMapper) component.provider136.get(), (HorizontalScrollBlockMapper) component.provider140.get(), (CarouselBlockMapper) component.provider141.get(), (TitleBlockMapper) component.provider142.get(), (TitleButtonBlockMapper) component.provider143.get(), (ButtonBlockMapper) component.provider144.get(), (PointCardBlockMapper) component.provider145.get(), (VideoBlockMapper) component.provider146.get(), (HealthCareBlockMapper) component.provider147.get());

          case 136:
            // Cases 136, 140 and 141 all read itemMapperProvider for their item mapper.
            return new GridBlockMapper(AppComponent.createLayoutAppearanceMapper(component), (ItemMapper) component.itemMapperProvider.get());

          case 137:
            // Creates an AccessoryMapper and an ActionMapper inline for each call. The image
            // mapper and the atom data source come from providers, and cases 145 and 147 also read
            // that atom data source provider.
            return new ItemMapper(AppComponent.createLayoutAppearanceMapper(component), new AccessoryMapper(), new ActionMapper(), (ImageMapper) component.imageMapperProvider.get(), (AtomDataRemoteDataSource) component.atomDataRemoteDataSourceProvider.get());

          case 138:
            return new ImageMapper();

          case 139:
            return new AtomDataRemoteDataSource((YLService) component.service.get());

          case 140:
            return new HorizontalScrollBlockMapper(AppComponent.createLayoutAppearanceMapper(component), (ItemMapper) component.itemMapperProvider.get());

          case 141:
            return new CarouselBlockMapper(AppComponent.createLayoutAppearanceMapper(component), (ItemMapper) component.itemMapperProvider.get());

          case 142:
            return new TitleBlockMapper(AppComponent.createLayoutAppearanceMapper(component));

          case 143:
            // The title-button, button, point-card and health-care block mappers (cases 143 to 145
            // and 147) each get a new ActionMapper of their own.
            return new TitleButtonBlockMapper(AppComponent.createLayoutAppearanceMapper(component), new ActionMapper());

          case 144:
            return new ButtonBlockMapper(AppComponent.createLayoutAppearanceMapper(component), new ActionMapper());

          case 145:
            // Gson and the cookie manager come from direct application-module calls. The image
            // mapper and the atom data source come from providers shared with case 137.
            return new PointCardBlockMapper(ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule), ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(component.applicationModule), AppComponent.createLayoutAppearanceMapper(component), new ActionMapper(), (ImageMapper) component.imageMapperProvider.get(), (AtomDataRemoteDataSource) component.atomDataRemoteDataSourceProvider.get());

          case 146:
            return new VideoBlockMapper(AppComponent.createLayoutAppearanceMapper(component));

          case 147:
            return new HealthCareBlockMapper(AppComponent.createLayoutAppearanceMapper(component), new ActionMapper(), (AtomDataRemoteDataSource) component.atomDataRemoteDataSourceProvider.get());

          case 148:
            // Cases 148 to 151 each call the static createBlockTypeMap during construction.
            return new BasicPageBlueprintMapper(AppComponent.createBlockTypeMap(component));

          case 149:
            return new DradeZaMapper(AppComponent.createBlockTypeMap(component));

          case 150:
            return new WrapGroupMapper(AppComponent.createBlockTypeMap(component));

          case 151:
            return new VerticalGroupMapper(AppComponent.createBlockTypeMap(component));

          case 152:
            return new UnknownBlockMapper(AppComponent.provideResources(component));

          case 153:
            // Written with its full package because the simple name TitleBlockMapper is imported
            // for the data-layer mapper of case 142. Cases 154 to 156 and 172 to 176 are written
            // the same way to tell them apart from cases 136 and 140 to 147.
            return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper();

          case 154:
            return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper();

          case 155:
            return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper();

          case 156:
            // The view-model grid, horizontal-scroll and carousel mappers (cases 156, 172 and 173)
            // each take the item type map from the static helper, resources, and the application
            // scope.
            return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.GridBlockMapper(AppComponent.createItemTypeMap(component), AppComponent.provideResources(component), component.applicationCoroutineScope.get());

          case 157:
            // Cases 157 to 171 build item mappers. Only this first one takes an argument; cases
            // 158 to 171 use no-argument constructors.
            return new UnknownItemMapper(AppComponent.provideResources(component));

          case 158:
            return new HorizontalAItemMapper();

          case 159:
            return new HorizontalBItemMapper();

          case 160:
            return new HorizontalCItemMapper();

          case 161:
            return new VerticalAItemMapper();

          case 162:
            return new VerticalBItemMapper();

          case 163:
            return new VerticalCItemMapper();

          case 164:
            return new VerticalDItemMapper();

          case 165:
            return new VerticalEItemMapper();

          case 166:
            return new ImageAItemMapper();

          case 167:
            return new TextAItemMapper();

          case 168:
            return new VideoAItemMapper();

          case 169:
            return new CardAItemMapper();

          case 170:
            return new CardBItemMapper();

          case 171:
            return new CardCItemMapper();

          case 172:
            return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HorizontalScrollBlockMapper(AppComponent.createItemTypeMap(component), AppComponent.provideResources(component), component.applicationCoroutineScope.get());

          case 173:
            return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.CarouselBlockMapper(AppComponent.createItemTypeMap(component), AppComponent.provideResources(component), component.applicationCoroutineScope.get());

          case 174:
            return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.PointCardBlockMapper(AppComponent.provideResources(component));

          case 175:
            {
              // Arguments are built in order: resources, then the healthcare use case from
              // healthCareUseCaseProvider, then the context check, then a permission checker that
              // the healthcare module creates on each call.
              Resources resources = AppComponent.provideResources(component);
              HealthCareUseCase healthCareUseCase = (HealthCareUseCase) component.healthCareUseCaseProvider.get();
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              HealthCarePermissionChecker permissionChecker = HealthCareModule_ProvideHealthCarePermissionCheckerFactory.provideHealthCarePermissionChecker(component.healthCareModule, context);
              return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HealthCareBlockMapper(resources, healthCareUseCase, permissionChecker);
            }

          case 176:
            return new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper();

          case 177:
            // Cases 177 to 179 form the book detail chain: use case, repository, and remote data
            // source over service.get().
            return new BookDetailUseCase((BookDetailRepository) component.bookDetailRepositoryProvider.get());

          case 178:
            return new BookDetailRepository((BookDetailRemoteDataSource) component.bookDetailRemoteDataSourceProvider.get());

          case 179:
            return new BookDetailRemoteDataSource((YLService) component.service.get());

          case 180:
            return new BookReaderRepository((BookPreviewRemoteDataSource) component.bookPreviewRemoteDataSourceProvider.get());

          case 181:
            {
              // The client is fetched before the context is checked, so with a null context the
              // okHttpClient provider has already run when the check throws.
              OkHttpClient client = (OkHttpClient) component.okHttpClient.get();
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              return new BookRemotePdfRepository(client, context);
            }

          case 182:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // Takes its image loader from Coil's process-wide SingletonImageLoader for the
              // checked context, not from the loader the application module builds in case 25.
              return new BookRemoteImageRepository(context, coil3.SingletonImageLoader.get(context));
            }

          case 183:
            {
              Context context = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(context);
              // The context is read and checked twice. The DownloadManager is obtained through the
              // application module from the second read, while the repository constructor and the
              // Coil singleton use the first.
              Context downloadContext = component.contextModule.context;
              Preconditions.checkNotNullFromProvides(downloadContext);
              DownloadManager downloadManager = ApplicationModule_DownloadManagerFactory.downloadManager(component.applicationModule, downloadContext);
              return new BookDownloadRepository(context, downloadManager, coil3.SingletonImageLoader.get(context));
            }

          case 184:
            // The fifth DAO case built over roomDatabaseConfigurationProvider.
            return RoomModule_ProvideBookReaderLocalStateDaoFactory.provideBookReaderLocalStateDao(component.roomModule, (RoomDatabaseConfiguration) component.roomDatabaseConfigurationProvider.get());

          case 185:
            // Cases 185 to 196 are short chains of use case, repository and remote data source for
            // web view, animation layout, point card and photo. Each chain ends in a data source
            // built with service.get().
            return new WebViewUseCase((WebViewRepository) component.webViewRepositoryProvider.get());

          case 186:
            return new WebViewRepository((YLService) component.service.get());

          case 187:
            return new WebViewDesignSettingsUseCase(component.getApplicationDesignSettingsUseCaseProvider.get());

          case 188:
            return new AnimationLayoutUseCase((AnimationLayoutRepository) component.animationLayoutRepositoryProvider.get());

          case 189:
            return new AnimationLayoutRepository((AnimationRemoteDataSource) component.animationRemoteDataSourceProvider.get());

          case 190:
            return new AnimationRemoteDataSource((YLService) component.service.get());

          case 191:
            return new PointCard1UseCase((PointCard1Repository) component.pointCard1RepositoryProvider.get());

          case 192:
            return new PointCard1Repository((PointCard1RemoteDataSource) component.pointCard1RemoteDataSourceProvider.get());

          case 193:
            return new PointCard1RemoteDataSource((YLService) component.service.get());

          case 194:
            return new YLPhotoUseCase((YLPhotoRepository) component.photoRepositoryProvider.get());

          case 195:
            {
              Object companion = YLPhotoRepository.Companion;
              return new YLPhotoRepository((YLPhotoRemoteDataSource) component.photoRemoteDataSourceProvider.get());
            }

          case 196:
            return new YLPhotoRemoteDataSource((YLService) component.service.get());

          default:
            // Reached by ids 197 to 199, which still divide to block 1 but have no case.
            throw new AssertionError(providerId);
        }
      default:
        // Reached by ids of 200 and above and by ids of -100 and below, whose quotient is neither
        // 0 nor 1.
        throw new AssertionError(providerId);
    }
  }
}
