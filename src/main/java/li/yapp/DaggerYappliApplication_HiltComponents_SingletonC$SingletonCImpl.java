/*
 * Holds the application-wide dependency graph as a Dagger/Hilt singleton component that builds and
 * hands out long-lived objects, from coroutine scopes and the HTTP client to feature repositories,
 * use cases and mappers. The constructor stores seven module instances and sets one provider field
 * per binding. Each field is a SwitchingProvider with a numeric id, and all but one are wrapped in
 * DoubleCheck, so the first get() builds the object and later calls return that same one.
 * SwitchingProvider.get() chooses its construction code by id and fetches dependencies through the
 * component's other provider fields, so the graph is built lazily, in dependency order, on first
 * demand. The accessor methods and the two member-injection methods serve the app's entry points,
 * and several of them, such as gson(), router() or service(), call a module factory or constructor
 * on every call instead of caching.
 */
package li.yapp;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.CookieManager;

import androidx.work.WorkerFactory;

import coil.ImageLoader;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.BaseApplication_MembersInjector;
import li.yapp.sdk.analytics.FirebaseAnalytics;
import li.yapp.sdk.analytics.YLYappliAnalytics;
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.ReviewRepository;
import li.yapp.sdk.core.data.api.ReviewRemoteDataSource;
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;
import li.yapp.sdk.core.data.db.OrmaDatabase;
import li.yapp.sdk.core.domain.usecase.BillingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver_MembersInjector;
import li.yapp.sdk.core.rx.request.RequestCacheObservable;
import li.yapp.sdk.core.support.BillingClientMapper;
import li.yapp.sdk.core.support.BillingClientSecurity;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.ApplicationModule_ProvideAnalyticsFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCoilImageLoaderFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideDateTimeFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideFusedLocationProviderClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideOrmaDatabaseFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideOrmaFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideResourcesFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideSettingsClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLDefaultManagerFactory;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.CoroutineModule_ProvideApplicationCoroutineScopeFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesDefaultDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesIoDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.di.OkHttpClientModule;
import li.yapp.sdk.di.OkHttpClientModule_ProvideOkHttpClientFactory;
import li.yapp.sdk.di.WorkerModule;
import li.yapp.sdk.di.WorkerModule_ProvideWorkerFactoryFactory;
import li.yapp.sdk.di.WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.di.network.NetworkModule_ServiceFactory;
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomLayoutRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomPageRepository;
import li.yapp.sdk.features.atom.data.AtomPropertyRemoteDataSource;
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BackgroundAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BlockAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BorderAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ButtonAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.GroupAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ImageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ItemAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper;
import li.yapp.sdk.features.atom.data.api.mapper.PageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.SpaceAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper;
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock;
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock;
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock;
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock;
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup;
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
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage;
import li.yapp.sdk.features.atom.domain.entity.space.DradeZa;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.BasicPageBlueprintMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ImageAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.DradeZaMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TextAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.UnknownBlockMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.UnknownItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalDItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalEItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.WrapGroupMapper;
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
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;
import li.yapp.sdk.features.checkin.data.CheckinRemoteDataSource;
import li.yapp.sdk.features.checkin.data.CheckinRepository;
import li.yapp.sdk.features.checkin.data.api.mapper.CheckinMapper;
import li.yapp.sdk.features.checkin.domain.usecase.CheckinUseCase;
import li.yapp.sdk.features.coupon.domain.YLCouponManager;
import li.yapp.sdk.features.ebook.data.repository.YLBookReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookReaderUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLPdfReaderUseCase;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectFreeWordSearchRepository;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectRemoteDataSource;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectSearchRepository;
import li.yapp.sdk.features.ecconnect.data.api.mapper.ChildQueryParamsMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.SearchItemMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.AppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ContainerAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.DetailViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.EditTextAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.FreeWordSearchViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.IconImageAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ListBorderAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ListViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.PriceTextBoxAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.RadioButtonAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.SearchViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.TextAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ThumbnailImageAppearanceMapper;
import li.yapp.sdk.features.ecconnect.domain.usecase.GetEcConnectAppearanceUseCase;
import li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectDetailUseCase;
import li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectListUseCase;
import li.yapp.sdk.features.favorite.data.YLFavoriteLocalDataSource;
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource;
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository;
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
import li.yapp.sdk.features.music.data.YLMusicLocalDataSource;
import li.yapp.sdk.features.music.data.YLMusicRemoteDataSource;
import li.yapp.sdk.features.music.data.YLMusicRepository;
import li.yapp.sdk.features.notification.YLNotifier;
import li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource;
import li.yapp.sdk.features.notification.data.YLNotificationRemoteDataSource;
import li.yapp.sdk.features.notification.data.YLNotificationRepository;
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase;
import li.yapp.sdk.features.photo.data.YLPhotoRemoteDataSource;
import li.yapp.sdk.features.photo.data.YLPhotoRepository;
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase;
import li.yapp.sdk.features.point2.di.Point2Module;
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.api.YLService;

import okhttp3.OkHttpClient;

/**
 * Callers see this object through its supertype's accessors. Everything else is public plumbing
 * used by SwitchingProvider and the static helpers, which receive the component as a parameter
 * instead of using this.
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl extends YappliApplication_HiltComponents$SingletonC {
  /**
   * The field initializer runs before the constructor body, so every SwitchingProvider created in
   * the constructor receives a non-null component. Static helpers and nested providers all reach
   * the graph through this one name.
   */
  public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  /**
   * Module instances are passed to the constructor and never reassigned. SwitchingProvider cases
   * and accessor methods hand them to the module factory methods that produce scopes, dispatchers,
   * worker factories, the HTTP client and other library objects.
   */
  public final CoroutineModule coroutineModule;

  public final WorkerModule workerModule;

  /**
   * Its applicationContext field is read directly wherever a Context is needed, and every such
   * read in this class passes the value to Preconditions.b before use. Where an Application is
   * needed, ApplicationContextModule_ProvideApplicationFactory is called instead, and no
   * Preconditions.b call sits on that path.
   */
  public final ApplicationContextModule applicationContextModule;

  public final ApplicationModule applicationModule;

  public final OkHttpClientModule okHttpClientModule;

  public final NetworkModule networkModule;

  public final Point2Module point2Module;

  /**
   * The provider fields below are assigned once, in the constructor, and SwitchingProvider.get()
   * reads them when it is called, not when the component is built. A DoubleCheck-wrapped field
   * memoizes its first result, so every consumer of, for example,
   * applicationCoroutineScopeProvider shares one CoroutineScope.
   */
  public Provider<CoroutineScope> applicationCoroutineScopeProvider;

  public Provider<YLAdIDManager> yLAdIDManagerProvider;

  /**
   * This provider is a bare SwitchingProvider with id 1, not wrapped in DoubleCheck, so each get()
   * builds a new WorkerFactory. The YLAdIDManager inside it still comes from the cached provider
   * and is shared.
   */
  public Provider<WorkerFactory> provideYappliAnalyticsWorkerFactoryProvider;

  public Provider<YLNotificationRemoteDataSource> yLNotificationRemoteDataSourceProvider;

  /**
   * Two CoroutineDispatcher providers exist: this one (id 8) and providesDefaultDispatcherProvider
   * (id 12). They have the same type, so only the field name ties a consumer to the right
   * dispatcher, and swapping the fields would compile while quietly swapping what every consumer
   * receives.
   */
  public Provider<CoroutineDispatcher> providesIoDispatcherProvider;

  public Provider<YLNotificationLocalDataSource> yLNotificationLocalDataSourceProvider;

  public Provider<YLNotificationRepository> yLNotificationRepositoryProvider;

  public Provider<YLNotificationUseCase> yLNotificationUseCaseProvider;

  public Provider<YLNotifier> yLNotifierProvider;

  public Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider;

  public Provider<ReviewDataStoreDataSource> reviewDataStoreDataSourceProvider;

  public Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;

  public Provider<YLYappliAnalytics> yLYappliAnalyticsProvider;

  public Provider<ReviewDialogManager> reviewDialogManagerProvider;

  /**
   * One OkHttpClient serves the Coil image loader, every RequestCacheObservable and the
   * okHttpClient() accessor, because all of them read this cached provider.
   */
  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public Provider<ImageLoader> provideCoilImageLoaderProvider;

  public Provider<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider;

  public Provider<YLEcConnectFreeWordSearchRepository> yLEcConnectFreeWordSearchRepositoryProvider;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public Provider<BillingClientSecurity> billingClientSecurityProvider;

  public Provider<YLAuthRemoteDataSource> yLAuthRemoteDataSourceProvider;

  public Provider<AuthJSONMapper> authJSONMapperProvider;

  public Provider<YLAuthRepository> yLAuthRepositoryProvider;

  public Provider<YLBarcodeReaderHistoryLocalDataSource> yLBarcodeReaderHistoryLocalDataSourceProvider;

  public Provider<YLBarcodeReaderHistoryRepository> yLBarcodeReaderHistoryRepositoryProvider;

  /**
   * The atom data-layer providers (ids 25 to 39) turn API responses into domain layouts and
   * blocks. They form one chain that the first get() on fetchPageUseCaseProvider walks from top to
   * bottom.
   */
  public Provider<AtomLayoutRemoteDataSource> atomLayoutRemoteDataSourceProvider;

  public Provider<AtomPropertyRemoteDataSource> atomPropertyRemoteDataSourceProvider;

  public Provider<AtomDataRemoteDataSource> atomDataRemoteDataSourceProvider;

  public Provider<ItemMapper> itemMapperProvider;

  public Provider<GridBlockMapper> gridBlockMapperProvider;

  public Provider<HorizontalScrollBlockMapper> horizontalScrollBlockMapperProvider;

  public Provider<CarouselBlockMapper> carouselBlockMapperProvider;

  public Provider<TitleBlockMapper> titleBlockMapperProvider;

  public Provider<TitleButtonBlockMapper> titleButtonBlockMapperProvider;

  public Provider<ButtonBlockMapper> buttonBlockMapperProvider;

  public Provider<PointCardBlockMapper> pointCardBlockMapperProvider;

  public Provider<BlockMapper> blockMapperProvider;

  public Provider<LayoutMapper> layoutMapperProvider;

  public Provider<AtomPageRepository> atomPageRepositoryProvider;

  public Provider<FetchPageUseCase> fetchPageUseCaseProvider;

  public Provider<DradeZaMapper> dradeZaMapperProvider;

  public Provider<WrapGroupMapper> wrapGroupMapperProvider;

  public Provider<UnknownBlockMapper> unknownBlockMapperProvider;

  /**
   * Fields ending in 2 hold the viewmodel-package mappers whose simple names clash with the
   * data-layer block mappers above, so their types are written fully qualified.
   * mapOfClassOfAndEntityProviderBlueprintMapperOfODom puts these into the entity map, never the
   * data-layer ones.
   */
  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleBlockMapper> titleBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleButtonBlockMapper> titleButtonBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ButtonBlockMapper> buttonBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.GridBlockMapper> gridBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalScrollBlockMapper> horizontalScrollBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.CarouselBlockMapper> carouselBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.PointCardBlockMapper> pointCardBlockMapperProvider2;

  public Provider<UnknownItemMapper> unknownItemMapperProvider;

  public Provider<HorizontalAItemMapper> horizontalAItemMapperProvider;

  public Provider<HorizontalBItemMapper> horizontalBItemMapperProvider;

  public Provider<HorizontalCItemMapper> horizontalCItemMapperProvider;

  public Provider<VerticalAItemMapper> verticalAItemMapperProvider;

  public Provider<VerticalBItemMapper> verticalBItemMapperProvider;

  public Provider<VerticalCItemMapper> verticalCItemMapperProvider;

  public Provider<VerticalDItemMapper> verticalDItemMapperProvider;

  public Provider<VerticalEItemMapper> verticalEItemMapperProvider;

  public Provider<ImageAItemMapper> imageAItemMapperProvider;

  public Provider<TextAItemMapper> textAItemMapperProvider;

  public Provider<BasicPageBlueprintMapper> basicPageBlueprintMapperProvider;

  public Provider<CatalogRemoteDataSource> catalogRemoteDataSourceProvider;

  public Provider<CatalogMapper> catalogMapperProvider;

  public Provider<CatalogRepository> catalogRepositoryProvider;

  public Provider<CatalogUseCase> catalogUseCaseProvider;

  public Provider<CheckinRemoteDataSource> checkinRemoteDataSourceProvider;

  public Provider<CheckinMapper> checkinMapperProvider;

  public Provider<CheckinRepository> checkinRepositoryProvider;

  public Provider<CheckinUseCase> checkinUseCaseProvider;

  /**
   * This ecconnect TextAppearanceMapper (id 70) is a different class from the atom
   * TextAppearanceMapper built inline in layoutAppearanceMapper. The cached instance is shared by
   * the list view, edit text, search view, price text box and free-word search mappers, and by
   * SearchItemMapper.
   */
  public Provider<TextAppearanceMapper> textAppearanceMapperProvider;

  public Provider<YLEcConnectRemoteDataSource> yLEcConnectRemoteDataSourceProvider;

  public Provider<ContainerAppearanceMapper> containerAppearanceMapperProvider;

  public Provider<IconImageAppearanceMapper> iconImageAppearanceMapperProvider;

  public Provider<EditTextAppearanceMapper> editTextAppearanceMapperProvider;

  public Provider<ThumbnailImageAppearanceMapper> thumbnailImageAppearanceMapperProvider;

  public Provider<ListViewAppearanceMapper> listViewAppearanceMapperProvider;

  public Provider<DetailViewAppearanceMapper> detailViewAppearanceMapperProvider;

  public Provider<PriceTextBoxAppearanceMapper> priceTextBoxAppearanceMapperProvider;

  public Provider<RadioButtonAppearanceMapper> radioButtonAppearanceMapperProvider;

  public Provider<SearchViewAppearanceMapper> searchViewAppearanceMapperProvider;

  public Provider<ListBorderAppearanceMapper> listBorderAppearanceMapperProvider;

  public Provider<FreeWordSearchViewAppearanceMapper> freeWordSearchViewAppearanceMapperProvider;

  public Provider<AppearanceMapper> appearanceMapperProvider;

  public Provider<YLEcConnectRepository> yLEcConnectRepositoryProvider;

  public Provider<YLFavoriteRemoteDataSource> yLFavoriteRemoteDataSourceProvider;

  public Provider<YLFavoriteLocalDataSource> yLFavoriteLocalDataSourceProvider;

  public Provider<YLFavoriteRepository> yLFavoriteRepositoryProvider;

  public Provider<YLEcConnectDetailUseCase> yLEcConnectDetailUseCaseProvider;

  public Provider<GetEcConnectAppearanceUseCase> getEcConnectAppearanceUseCaseProvider;

  public Provider<YLEcConnectListUseCase> yLEcConnectListUseCaseProvider;

  public Provider<YLPhotoRemoteDataSource> yLPhotoRemoteDataSourceProvider;

  public Provider<YLPhotoRepository> yLPhotoRepositoryProvider;

  public Provider<YLPhotoUseCase> yLPhotoUseCaseProvider;

  /**
   * The form validators and param mappers each get the Application. FromLayoutInfoMapper (id 97)
   * gathers the eight param mappers below, and some of those also depend on one another.
   */
  public Provider<InputTextComponentValidator> inputTextComponentValidatorProvider;

  public Provider<InputSelectComponentValidator> inputSelectComponentValidatorProvider;

  public Provider<InputDateComponentValidator> inputDateComponentValidatorProvider;

  public Provider<TextParamsMapper> textParamsMapperProvider;

  public Provider<ImageParamsMapper> imageParamsMapperProvider;

  public Provider<InputTextParamsMapper> inputTextParamsMapperProvider;

  public Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider;

  public Provider<BottomSheetShopParamsMapper> bottomSheetShopParamsMapperProvider;

  public Provider<DateParamsMapper> dateParamsMapperProvider;

  public Provider<AddressParamsMapper> addressParamsMapperProvider;

  public Provider<NameParamsMapper> nameParamsMapperProvider;

  public Provider<FromLayoutInfoMapper> fromLayoutInfoMapperProvider;

  public Provider<LocationRepository> locationRepositoryProvider;

  public Provider<ScrollMenuDataMapper> scrollMenuDataMapperProvider;

  public Provider<YLBarcodeReaderHistoryUseCase> yLBarcodeReaderHistoryUseCaseProvider;

  public Provider<YLBookReaderRepository> yLBookReaderRepositoryProvider;

  public Provider<YLBookReaderUseCase> yLBookReaderUseCaseProvider;

  public Provider<YLBookRepository> yLBookRepositoryProvider;

  public Provider<YLBookUseCase> yLBookUseCaseProvider;

  public Provider<YLCouponManager> yLCouponManagerProvider;

  public Provider<SearchItemMapper> searchItemMapperProvider;

  public Provider<ChildQueryParamsMapper> childQueryParamsMapperProvider;

  public Provider<YLEcConnectSearchRepository> yLEcConnectSearchRepositoryProvider;

  public Provider<YLMusicRemoteDataSource> yLMusicRemoteDataSourceProvider;

  public Provider<YLMusicLocalDataSource> yLMusicLocalDataSourceProvider;

  public Provider<YLMusicRepository> yLMusicRepositoryProvider;

  public Provider<YLPdfReaderUseCase> yLPdfReaderUseCaseProvider;

  /**
   * Stores the modules first, then creates the providers. No get() runs here, so the assignment
   * order does not have to follow dependency order, and ids appear out of sequence (2 before 1, 8
   * before 7). A new binding needs a field, an id here and a matching case in
   * SwitchingProvider.get(); an id without a case throws AssertionError on its first get().
   */
  public DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
      ApplicationModule applicationModuleParam, CoroutineModule coroutineModuleParam,
      NetworkModule networkModuleParam, OkHttpClientModule okHttpClientModuleParam,
      Point2Module point2ModuleParam, WorkerModule workerModuleParam) {
    this.coroutineModule = coroutineModuleParam;
    this.workerModule = workerModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.applicationModule = applicationModuleParam;
    this.okHttpClientModule = okHttpClientModuleParam;
    this.networkModule = networkModuleParam;
    this.point2Module = point2ModuleParam;
    // Ids are labels in the switch of SwitchingProvider.get(), not positions in this list. The id
    // given to a field must select the case that builds the field's type: the unchecked cast there
    // lets a mismatch through, and it shows up only as a ClassCastException where the value is
    // assigned to a typed variable.
    this.applicationCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 0));
    this.yLAdIDManagerProvider = DoubleCheck.provider(new SwitchingProvider<YLAdIDManager>(singletonCImpl, 2));
    this.provideYappliAnalyticsWorkerFactoryProvider = new SwitchingProvider<WorkerFactory>(singletonCImpl, 1);
    this.yLNotificationRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLNotificationRemoteDataSource>(singletonCImpl, 6));
    this.providesIoDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 8));
    this.yLNotificationLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLNotificationLocalDataSource>(singletonCImpl, 7));
    // The notification chain is listed bottom-up here, but the order is only cosmetic.
    // yLNotifierProvider (id 3) pulls the use case (4), the repository (5) and the data sources
    // (6, 7) only when it is first asked for a notifier.
    this.yLNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLNotificationRepository>(singletonCImpl, 5));
    this.yLNotificationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLNotificationUseCase>(singletonCImpl, 4));
    this.yLNotifierProvider = DoubleCheck.provider(new SwitchingProvider<YLNotifier>(singletonCImpl, 3));
    this.applicationDesignSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationDesignSettingsRepository>(singletonCImpl, 9));
    this.reviewDataStoreDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ReviewDataStoreDataSource>(singletonCImpl, 11));
    this.providesDefaultDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 12));
    this.yLYappliAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<YLYappliAnalytics>(singletonCImpl, 13));
    this.reviewDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<ReviewDialogManager>(singletonCImpl, 10));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 15));
    // The image loader (id 14) is assigned right after the OkHttpClient (id 15) that it reads.
    // Because resolution is lazy, this order is a convention, not a requirement, as long as
    // nothing calls get() before the constructor returns.
    this.provideCoilImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 14));
    this.getApplicationDesignSettingsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetApplicationDesignSettingsUseCase>(singletonCImpl, 16));
    this.yLEcConnectFreeWordSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectFreeWordSearchRepository>(singletonCImpl, 17));
    this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 18));
    this.billingClientSecurityProvider = DoubleCheck.provider(new SwitchingProvider<BillingClientSecurity>(singletonCImpl, 19));
    this.yLAuthRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLAuthRemoteDataSource>(singletonCImpl, 21));
    this.authJSONMapperProvider = DoubleCheck.provider(new SwitchingProvider<AuthJSONMapper>(singletonCImpl, 22));
    this.yLAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLAuthRepository>(singletonCImpl, 20));
    this.yLBarcodeReaderHistoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLBarcodeReaderHistoryLocalDataSource>(singletonCImpl, 24));
    this.yLBarcodeReaderHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLBarcodeReaderHistoryRepository>(singletonCImpl, 23));
    this.atomLayoutRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AtomLayoutRemoteDataSource>(singletonCImpl, 27));
    this.atomPropertyRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AtomPropertyRemoteDataSource>(singletonCImpl, 28));
    this.atomDataRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AtomDataRemoteDataSource>(singletonCImpl, 33));
    this.itemMapperProvider = DoubleCheck.provider(new SwitchingProvider<ItemMapper>(singletonCImpl, 32));
    this.gridBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<GridBlockMapper>(singletonCImpl, 31));
    this.horizontalScrollBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<HorizontalScrollBlockMapper>(singletonCImpl, 34));
    this.carouselBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<CarouselBlockMapper>(singletonCImpl, 35));
    this.titleBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<TitleBlockMapper>(singletonCImpl, 36));
    this.titleButtonBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<TitleButtonBlockMapper>(singletonCImpl, 37));
    this.buttonBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<ButtonBlockMapper>(singletonCImpl, 38));
    this.pointCardBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<PointCardBlockMapper>(singletonCImpl, 39));
    // BlockMapper (30) comes after the seven block mappers it collects, and LayoutMapper (29)
    // after BlockMapper. This mirrors the walk of a first FetchPageUseCase get(): 25, then 26, 27,
    // 28, 29, 30, then 31 with ItemMapper 32 and AtomDataRemoteDataSource 33, then 34 to 39.
    this.blockMapperProvider = DoubleCheck.provider(new SwitchingProvider<BlockMapper>(singletonCImpl, 30));
    this.layoutMapperProvider = DoubleCheck.provider(new SwitchingProvider<LayoutMapper>(singletonCImpl, 29));
    this.atomPageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AtomPageRepository>(singletonCImpl, 26));
    this.fetchPageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<FetchPageUseCase>(singletonCImpl, 25));
    this.dradeZaMapperProvider = DoubleCheck.provider(new SwitchingProvider<DradeZaMapper>(singletonCImpl, 41));
    this.wrapGroupMapperProvider = DoubleCheck.provider(new SwitchingProvider<WrapGroupMapper>(singletonCImpl, 42));
    this.unknownBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<UnknownBlockMapper>(singletonCImpl, 43));
    this.titleBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleBlockMapper>(singletonCImpl, 44));
    this.titleButtonBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleButtonBlockMapper>(singletonCImpl, 45));
    this.buttonBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ButtonBlockMapper>(singletonCImpl, 46));
    this.gridBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.GridBlockMapper>(singletonCImpl, 47));
    this.horizontalScrollBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalScrollBlockMapper>(singletonCImpl, 48));
    this.carouselBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.CarouselBlockMapper>(singletonCImpl, 49));
    this.pointCardBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.PointCardBlockMapper>(singletonCImpl, 50));
    this.unknownItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<UnknownItemMapper>(singletonCImpl, 51));
    this.horizontalAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<HorizontalAItemMapper>(singletonCImpl, 52));
    this.horizontalBItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<HorizontalBItemMapper>(singletonCImpl, 53));
    this.horizontalCItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<HorizontalCItemMapper>(singletonCImpl, 54));
    this.verticalAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<VerticalAItemMapper>(singletonCImpl, 55));
    this.verticalBItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<VerticalBItemMapper>(singletonCImpl, 56));
    this.verticalCItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<VerticalCItemMapper>(singletonCImpl, 57));
    this.verticalDItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<VerticalDItemMapper>(singletonCImpl, 58));
    this.verticalEItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<VerticalEItemMapper>(singletonCImpl, 59));
    this.imageAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<ImageAItemMapper>(singletonCImpl, 60));
    this.textAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<TextAItemMapper>(singletonCImpl, 61));
    // BasicPageBlueprintMapper (id 40) follows every viewmodel mapper because its map refers to
    // all of them, itself included. The map holds providers, so building it creates none of those
    // mappers.
    this.basicPageBlueprintMapperProvider = DoubleCheck.provider(new SwitchingProvider<BasicPageBlueprintMapper>(singletonCImpl, 40));
    this.catalogRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CatalogRemoteDataSource>(singletonCImpl, 64));
    this.catalogMapperProvider = DoubleCheck.provider(new SwitchingProvider<CatalogMapper>(singletonCImpl, 65));
    this.catalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CatalogRepository>(singletonCImpl, 63));
    this.catalogUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CatalogUseCase>(singletonCImpl, 62));
    this.checkinRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CheckinRemoteDataSource>(singletonCImpl, 68));
    this.checkinMapperProvider = DoubleCheck.provider(new SwitchingProvider<CheckinMapper>(singletonCImpl, 69));
    this.checkinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CheckinRepository>(singletonCImpl, 67));
    this.checkinUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CheckinUseCase>(singletonCImpl, 66));
    this.textAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<TextAppearanceMapper>(singletonCImpl, 70));
    this.yLEcConnectRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectRemoteDataSource>(singletonCImpl, 73));
    this.containerAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<ContainerAppearanceMapper>(singletonCImpl, 76));
    this.iconImageAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<IconImageAppearanceMapper>(singletonCImpl, 77));
    this.editTextAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<EditTextAppearanceMapper>(singletonCImpl, 78));
    this.thumbnailImageAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<ThumbnailImageAppearanceMapper>(singletonCImpl, 79));
    this.listViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<ListViewAppearanceMapper>(singletonCImpl, 75));
    this.detailViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<DetailViewAppearanceMapper>(singletonCImpl, 80));
    this.priceTextBoxAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<PriceTextBoxAppearanceMapper>(singletonCImpl, 82));
    this.radioButtonAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<RadioButtonAppearanceMapper>(singletonCImpl, 83));
    this.searchViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<SearchViewAppearanceMapper>(singletonCImpl, 81));
    this.listBorderAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<ListBorderAppearanceMapper>(singletonCImpl, 85));
    this.freeWordSearchViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<FreeWordSearchViewAppearanceMapper>(singletonCImpl, 84));
    // AppearanceMapper (74) is assigned after the list view (75), detail view (80), search view
    // (81) and free-word search (84) mappers it receives, and the ecconnect repository (72) comes
    // after it.
    this.appearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<AppearanceMapper>(singletonCImpl, 74));
    this.yLEcConnectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectRepository>(singletonCImpl, 72));
    this.yLFavoriteRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLFavoriteRemoteDataSource>(singletonCImpl, 87));
    this.yLFavoriteLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLFavoriteLocalDataSource>(singletonCImpl, 88));
    this.yLFavoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLFavoriteRepository>(singletonCImpl, 86));
    this.yLEcConnectDetailUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectDetailUseCase>(singletonCImpl, 71));
    this.getEcConnectAppearanceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetEcConnectAppearanceUseCase>(singletonCImpl, 89));
    this.yLEcConnectListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectListUseCase>(singletonCImpl, 90));
    this.yLPhotoRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoRemoteDataSource>(singletonCImpl, 93));
    this.yLPhotoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoRepository>(singletonCImpl, 92));
    this.yLPhotoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoUseCase>(singletonCImpl, 91));
    this.inputTextComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<InputTextComponentValidator>(singletonCImpl, 94));
    this.inputSelectComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<InputSelectComponentValidator>(singletonCImpl, 95));
    this.inputDateComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<InputDateComponentValidator>(singletonCImpl, 96));
    this.textParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<TextParamsMapper>(singletonCImpl, 98));
    this.imageParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<ImageParamsMapper>(singletonCImpl, 99));
    this.inputTextParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<InputTextParamsMapper>(singletonCImpl, 100));
    this.bottomSheetParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<BottomSheetParamsMapper>(singletonCImpl, 101));
    this.bottomSheetShopParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<BottomSheetShopParamsMapper>(singletonCImpl, 102));
    this.dateParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<DateParamsMapper>(singletonCImpl, 103));
    this.addressParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<AddressParamsMapper>(singletonCImpl, 104));
    this.nameParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<NameParamsMapper>(singletonCImpl, 105));
    // FromLayoutInfoMapper (97) follows the param mappers 98 to 105 it collects. The field order
    // again only mirrors the lazy dependency order.
    this.fromLayoutInfoMapperProvider = DoubleCheck.provider(new SwitchingProvider<FromLayoutInfoMapper>(singletonCImpl, 97));
    this.locationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepository>(singletonCImpl, 106));
    this.scrollMenuDataMapperProvider = DoubleCheck.provider(new SwitchingProvider<ScrollMenuDataMapper>(singletonCImpl, 107));
    this.yLBarcodeReaderHistoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLBarcodeReaderHistoryUseCase>(singletonCImpl, 108));
    this.yLBookReaderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLBookReaderRepository>(singletonCImpl, 110));
    this.yLBookReaderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLBookReaderUseCase>(singletonCImpl, 109));
    this.yLBookRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLBookRepository>(singletonCImpl, 112));
    this.yLBookUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLBookUseCase>(singletonCImpl, 111));
    this.yLCouponManagerProvider = DoubleCheck.provider(new SwitchingProvider<YLCouponManager>(singletonCImpl, 113));
    this.searchItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<SearchItemMapper>(singletonCImpl, 115));
    this.childQueryParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<ChildQueryParamsMapper>(singletonCImpl, 116));
    this.yLEcConnectSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectSearchRepository>(singletonCImpl, 114));
    this.yLMusicRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLMusicRemoteDataSource>(singletonCImpl, 118));
    this.yLMusicLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLMusicLocalDataSource>(singletonCImpl, 119));
    this.yLMusicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLMusicRepository>(singletonCImpl, 117));
    // YLPdfReaderUseCase (id 120) reads yLBookReaderRepositoryProvider, so it and
    // YLBookReaderUseCase (109) share one YLBookReaderRepository.
    this.yLPdfReaderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLPdfReaderUseCase>(singletonCImpl, 120));
  }

  /**
   * Builds a fresh LayoutAppearanceMapper tree on every call and keeps no reference to it, so each
   * caller gets its own tree. Cases 29, 31, 32 and 34 to 39 call it, so a full first walk of the
   * atom data chain builds nine independent trees.
   */
  public static LayoutAppearanceMapper layoutAppearanceMapper(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    // One call creates four BackgroundAppearanceMapper, three BorderAppearanceMapper and three
    // atom TextAppearanceMapper instances. The button appearance mapper gets its own background,
    // border and text mappers instead of reusing the ones passed to BlockAppearanceMapper in the
    // same expression.
    return new LayoutAppearanceMapper(new SpaceAppearanceMapper(new BackgroundAppearanceMapper()),
        new PageAppearanceMapper(), new GroupAppearanceMapper(),
        new BlockAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(),
            new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper(),
            new ButtonAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(),
                new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper())),
        new ItemAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(),
            new ImageAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper()));
  }

  // Maps each atom entity class to the provider of its view model mapper.
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static Map mapOfClassOfAndEntityProviderBlueprintMapperOfODom(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    // Builds a new map on each call. The expected size of 22 equals the number of put calls below,
    // and each entity class appears once. The values are the DoubleCheck providers, not mapper
    // instances, so building the map triggers no get(), and the mappers that receive it (ids 40,
    // 41, 42, 47, 48, 49) can refer to themselves and to each other without recursing during
    // construction.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
    // BasicPage maps to the provider of BasicPageBlueprintMapper, whose own constructor receives
    // this map. Putting the instance here would make building id 40 call back into id 40.
    builder.put(BasicPage.class, singletonCImpl.basicPageBlueprintMapperProvider);
    builder.put(DradeZa.class, singletonCImpl.dradeZaMapperProvider);
    builder.put(WrapGroup.class, singletonCImpl.wrapGroupMapperProvider);
    builder.put(UnknownBlock.class, singletonCImpl.unknownBlockMapperProvider);
    // TitleBlock through PointCardBlock use the suffixed viewmodel fields. The raw Map type gives
    // no compile-time check that a key class and its provider belong together, so each pairing has
    // to be matched by hand.
    builder.put(TitleBlock.class, singletonCImpl.titleBlockMapperProvider2);
    builder.put(TitleButtonBlock.class, singletonCImpl.titleButtonBlockMapperProvider2);
    builder.put(ButtonBlock.class, singletonCImpl.buttonBlockMapperProvider2);
    builder.put(GridBlock.class, singletonCImpl.gridBlockMapperProvider2);
    builder.put(HorizontalScrollBlock.class, singletonCImpl.horizontalScrollBlockMapperProvider2);
    builder.put(CarouselBlock.class, singletonCImpl.carouselBlockMapperProvider2);
    builder.put(PointCardBlock.class, singletonCImpl.pointCardBlockMapperProvider2);
    // UnknownItem and UnknownBlock map to mappers built with Resources, while the HorizontalA to
    // C, VerticalA to E, ImageA and TextA item mappers take no constructor arguments.
    builder.put(UnknownItem.class, singletonCImpl.unknownItemMapperProvider);
    builder.put(HorizontalAItem.class, singletonCImpl.horizontalAItemMapperProvider);
    builder.put(HorizontalBItem.class, singletonCImpl.horizontalBItemMapperProvider);
    builder.put(HorizontalCItem.class, singletonCImpl.horizontalCItemMapperProvider);
    builder.put(VerticalAItem.class, singletonCImpl.verticalAItemMapperProvider);
    builder.put(VerticalBItem.class, singletonCImpl.verticalBItemMapperProvider);
    builder.put(VerticalCItem.class, singletonCImpl.verticalCItemMapperProvider);
    builder.put(VerticalDItem.class, singletonCImpl.verticalDItemMapperProvider);
    builder.put(VerticalEItem.class, singletonCImpl.verticalEItemMapperProvider);
    builder.put(ImageAItem.class, singletonCImpl.imageAItemMapperProvider);
    builder.put(TextAItem.class, singletonCImpl.textAItemMapperProvider);
    return builder.a();
  }

  /**
   * Asks ApplicationModule for Resources on every call, using the stored Context, and caches
   * nothing. Cases 43, 47 to 51 and 115 each call it when their mapper is built.
   */
  public static Resources resources(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    Context context = singletonCImpl.applicationContextModule.applicationContext;
    Preconditions.b(context);
    return ApplicationModule_ProvideResourcesFactory.provideResources(singletonCImpl.applicationModule, context);
  }

  /**
   * Assembles a ReviewUseCase from a new ReviewRepository, a new ReviewRemoteDataSource built on a
   * fresh service() call, both dispatchers, a date-time value from ApplicationModule and the
   * shared YLYappliAnalytics. In this class only case 10 calls it, and that case is cached, so on
   * that path it runs once.
   */
  public static ReviewUseCase reviewUseCase(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    // The IO dispatcher comes before the default dispatcher. Both are plain CoroutineDispatcher
    // values, so swapping them would still compile. The ReviewDataStoreDataSource is the cached
    // one, while the repository around it is rebuilt on each call.
    return new ReviewUseCase(new ReviewRepository(singletonCImpl.reviewDataStoreDataSourceProvider.get(), new ReviewRemoteDataSource(singletonCImpl.service())), singletonCImpl.providesIoDispatcherProvider.get(), singletonCImpl.providesDefaultDispatcherProvider.get(), ApplicationModule_ProvideDateTimeFactory.provideDateTime(singletonCImpl.applicationModule), singletonCImpl.yLYappliAnalyticsProvider.get());
  }

  /**
   * Returns a new builder on each call and hands it this component.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new DaggerYappliApplication_HiltComponents_SingletonC$ServiceCBuilder(singletonCImpl);
  }

  /**
   * Not cached: every call wraps the checked application Context in a new AuthenticationManager,
   * so two calls return two distinct objects.
   */
  @Override
  public AuthenticationManager authenticationManager() {
    Context context = applicationContextModule.applicationContext;
    Preconditions.b(context);
    return new AuthenticationManager(context);
  }

  /**
   * Returns an empty immutable set each time, so this component contributes no Boolean value to
   * that set.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  /**
   * Builds a new BillingManager on every call. It gets a new BillingUseCase, the cached default
   * dispatcher, and a main dispatcher taken from CoroutineModule without caching. Only the
   * BillingClientSecurity deep inside is shared between calls.
   */
  @Override
  public BillingManager billingManager() {
    return new BillingManager(billingUseCase(), providesDefaultDispatcherProvider.get(), CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(coroutineModule));
  }

  /**
   * Private helper for billingManager(). It wraps a new BillingClientMapper that pairs the
   * application Context with the singleton BillingClientSecurity (id 19).
   */
  private BillingUseCase billingUseCase() {
    Context context = applicationContextModule.applicationContext;
    Preconditions.b(context);
    return new BillingUseCase(new BillingClientMapper(context, billingClientSecurityProvider.get()));
  }

  /**
   * Fills the application's injected members in a fixed sequence. Reading
   * applicationCoroutineScopeProvider first creates the scope (id 0) if no one has done so yet.
   * The notifier, design settings repository, review dialog manager and image loader come from
   * cached providers, so the application holds the same instances as every other consumer.
   */
  @Override
  public void injectYappliApplication(YappliApplication application) {
    BaseApplication_MembersInjector.injectApplicationCoroutineScope(application, applicationCoroutineScopeProvider.get());
    // requestCacheObservable() builds a new RequestCacheObservable here, but it wraps the shared
    // OkHttpClient. So this step also creates the client (id 15) and the YLAdIDManager (id 2) it
    // needs, if they do not exist yet.
    BaseApplication_MembersInjector.injectRequestCacheObservable(application, requestCacheObservable());
    // ImmutableMap.i receives the uncached WorkerFactory provider (id 1), and its result goes to
    // WorkerModule along with the module. This is the only place in the class that reads that
    // provider.
    ImmutableMap workerFactories = ImmutableMap.i(provideYappliAnalyticsWorkerFactoryProvider);
    BaseApplication_MembersInjector.injectWorkerFactory(application, WorkerModule_ProvideWorkerFactoryFactory.provideWorkerFactory(workerModule, workerFactories));
    // On a fresh component this triggers the notification chain: ids 3, 4, 5, 6 (with a service()
    // call), 7 and 8. Each result is cached afterwards.
    BaseApplication_MembersInjector.injectNotifier(application, yLNotifierProvider.get());
    BaseApplication_MembersInjector.injectApplicationDesignSettingsRepository(application, applicationDesignSettingsRepositoryProvider.get());
    // ReviewDialogManager (id 10) runs reviewUseCase(), which also pulls ids 11, 12 and 13. Id 13
    // calls gson() and orma() while building YLYappliAnalytics.
    BaseApplication_MembersInjector.injectReviewDialogManager(application, reviewDialogManagerProvider.get());
    // The image loader (id 14) reuses the OkHttpClient created at the request cache step above,
    // because both read provideOkHttpClientProvider.
    BaseApplication_MembersInjector.injectImageLoader(application, provideCoilImageLoaderProvider.get());
  }

  /**
   * Delegates to ApplicationModule on each call, with no caching in this class. Case 39 also calls
   * it when building PointCardBlockMapper.
   */
  @Override
  public CookieManager cookieManager() {
    return ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(applicationModule);
  }

  /**
   * Returns a new builder on each call and hands it this component, like
   * serviceComponentBuilder().
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder(singletonCImpl);
  }

  /**
   * Like firebaseAnalytics(), notifier(), okHttpClient(), yappliAnalytics() and ylAdIdManager(),
   * this accessor returns a cached provider's value, building it on the first call and returning
   * the same instance afterwards.
   */
  @Override
  public YLEcConnectFreeWordSearchRepository ecConnectFreeWordSearchRepository() {
    return yLEcConnectFreeWordSearchRepositoryProvider.get();
  }

  @Override
  public FirebaseAnalytics firebaseAnalytics() {
    return firebaseAnalyticsProvider.get();
  }

  /**
   * The cached use case (id 16) wraps the same ApplicationDesignSettingsRepository (id 9) that is
   * injected into the application, so both work on one repository object.
   */
  @Override
  public GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase() {
    return getApplicationDesignSettingsUseCaseProvider.get();
  }

  /**
   * Calls the module factory on every invocation; whether that yields one Gson or many depends on
   * ApplicationModule. router() and cases 13, 39 and 87 call it.
   */
  @Override
  public Gson gson() {
    return ApplicationModule_ProvideGsonFactory.provideGson(applicationModule);
  }

  /**
   * Injects the shared coroutine scope and the shared notifier, so the geofence receiver and the
   * application work with the same YLNotifier instance.
   */
  @Override
  public void injectYLGeoFenceBroadcastReceiver(YLGeoFenceBroadcastReceiver receiver) {
    YLGeoFenceBroadcastReceiver_MembersInjector.injectApplicationCoroutineScope(receiver, applicationCoroutineScopeProvider.get());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectNotifier(receiver, yLNotifierProvider.get());
  }

  @Override
  public YLNotifier notifier() {
    return yLNotifierProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  /**
   * Not cached here: each call passes the checked Context to ApplicationModule_ProvideOrmaFactory.
   * Cases 13, 24 and 88 call it, so analytics, barcode history and the favourites local source
   * each trigger their own call.
   */
  @Override
  public OrmaDatabase orma() {
    Context context = applicationContextModule.applicationContext;
    Preconditions.b(context);
    return ApplicationModule_ProvideOrmaFactory.provideOrma(applicationModule, context);
  }

  /**
   * Returns a new RequestCacheObservable on each call, each one around the single cached
   * OkHttpClient.
   */
  @Override
  public RequestCacheObservable requestCacheObservable() {
    return new RequestCacheObservable(provideOkHttpClientProvider.get());
  }

  /**
   * Returns a new Router on each call, built on a fresh gson() result. Case 45 calls it when
   * building the viewmodel TitleButtonBlockMapper.
   */
  @Override
  public Router router() {
    return new Router(ApplicationModule_ProvideGsonFactory.provideGson(applicationModule));
  }

  /**
   * Calls NetworkModule with the Application on every invocation. Fifteen SwitchingProvider cases
   * and reviewUseCase call it, and this class caches none of the results.
   */
  @Override
  public YLService service() {
    return NetworkModule_ServiceFactory.service(networkModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  @Override
  public YLYappliAnalytics yappliAnalytics() {
    return yLYappliAnalyticsProvider.get();
  }

  @Override
  public YLAdIDManager ylAdIdManager() {
    return yLAdIDManagerProvider.get();
  }

  /**
   * One class serves every binding: it stores the component and an integer id, and get() chooses
   * the construction code by id. Caching, where wanted, comes from the DoubleCheck wrapper added
   * in the component constructor, not from this class.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    /**
     * Fixed at construction. It selects the case that get() runs, and the constructor gives each
     * provider field its own id.
     */
    public final int id;

    public SwitchingProvider(
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    /**
     * Builds a new object for the id on every call. Dependencies come through the component's
     * provider fields, so cached ones are shared, while uncached helpers such as service(), gson()
     * or resources() run again. The unchecked cast to T holds only while the owning field declares
     * the type this case returns.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // kotlinx.coroutines.CoroutineScope
        return (T) CoroutineModule_ProvideApplicationCoroutineScopeFactory.provideApplicationCoroutineScope(singletonCImpl.coroutineModule);

        // Reached through the uncached field, so each get() asks WorkerModule for a new analytics
        // worker factory, passing the Application and the shared YLAdIDManager.
        case 1: // androidx.work.WorkerFactory
        return (T) WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory.provideYappliAnalyticsWorkerFactory(singletonCImpl.workerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.yLAdIDManagerProvider.get());

        // Has no dependencies. Its cached field (id 2) makes it one instance, which the
        // OkHttpClient (id 15) and the worker factory (id 1) both receive.
        case 2: // li.yapp.sdk.model.YLAdIDManager
        return (T) new YLAdIDManager();

        case 3: { // li.yapp.sdk.features.notification.YLNotifier
          // Getting the use case first walks id 4, then the repository (5), whose remote (6) and
          // local (7) data sources pull service() and the IO dispatcher (8). Each one is cached
          // after this first walk.
          YLNotificationUseCase useCase = singletonCImpl.yLNotificationUseCaseProvider.get();
          Context context = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(context);
          return (T) new YLNotifier(useCase, context);
        }

        case 4: // li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase
        return (T) new YLNotificationUseCase(singletonCImpl.yLNotificationRepositoryProvider.get());

        // The repository gets the Application through
        // ApplicationContextModule_ProvideApplicationFactory, not the raw Context field, so no
        // Preconditions.b call runs on this path.
        case 5: // li.yapp.sdk.features.notification.data.YLNotificationRepository
        return (T) new YLNotificationRepository(singletonCImpl.yLNotificationRemoteDataSourceProvider.get(), singletonCImpl.yLNotificationLocalDataSourceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

        case 6: // li.yapp.sdk.features.notification.data.YLNotificationRemoteDataSource
        return (T) new YLNotificationRemoteDataSource(singletonCImpl.service());

        // Takes the Application, a YLDefaultManager that ApplicationModule builds from the checked
        // Context, and the cached IO dispatcher. The Application and the Context come from the
        // same module by different routes.
        case 7: { // li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
          Context context = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(context);
          return (T) new YLNotificationLocalDataSource(application, ApplicationModule_ProvideYLDefaultManagerFactory.provideYLDefaultManager(singletonCImpl.applicationModule, context), singletonCImpl.providesIoDispatcherProvider.get());
        }

        case 8: // kotlinx.coroutines.CoroutineDispatcher (IO)
        return (T) CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.coroutineModule);

        // Has no dependencies. Because it is cached, the same repository is injected into the
        // application and wrapped by GetApplicationDesignSettingsUseCase (id 16).
        case 9: // li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
        return (T) new ApplicationDesignSettingsRepository();

        // reviewUseCase() assembles its whole chain inline. The DoubleCheck on this field means
        // that chain is built once, at the first get(), which injectYappliApplication performs if
        // no other caller has done so first.
        case 10: // li.yapp.sdk.core.presentation.ReviewDialogManager
        return (T) new ReviewDialogManager(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.reviewUseCase(singletonCImpl));

        case 11: { // li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource
          Context context = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(context);
          return (T) new ReviewDataStoreDataSource(context);
        }

        case 12: // kotlinx.coroutines.CoroutineDispatcher (default)
        return (T) CoroutineModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(singletonCImpl.coroutineModule);

        // YLYappliAnalytics takes the Context, gson() and orma(), the last two being fresh module
        // calls. The result is cached and shared with reviewUseCase and the yappliAnalytics()
        // accessor.
        case 13: { // li.yapp.sdk.analytics.YLYappliAnalytics
          Context context = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(context);
          return (T) new YLYappliAnalytics(context, singletonCImpl.gson(), singletonCImpl.orma());
        }

        // Built with the shared OkHttpClient, so the first get() here also creates the client (id
        // 15) and the YLAdIDManager (id 2) if they do not exist yet.
        case 14: { // coil.ImageLoader
          Context context = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(context);
          return (T) ApplicationModule_ProvideCoilImageLoaderFactory.provideCoilImageLoader(singletonCImpl.applicationModule, context, singletonCImpl.provideOkHttpClientProvider.get());
        }

        // The HTTP client gets the YLAdIDManager from id 2, the same instance the worker factory
        // receives.
        case 15: { // okhttp3.OkHttpClient
          Context context = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(context);
          return (T) OkHttpClientModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.okHttpClientModule, context, singletonCImpl.yLAdIDManagerProvider.get());
        }

        case 16: // li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
        return (T) new GetApplicationDesignSettingsUseCase(singletonCImpl.applicationDesignSettingsRepositoryProvider.get());

        // Calls provideOrmaDatabase, a different ApplicationModule factory from the provideOrma
        // that orma() uses.
        case 17: { // li.yapp.sdk.features.ecconnect.data.YLEcConnectFreeWordSearchRepository
          Context context = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(context);
          return (T) new YLEcConnectFreeWordSearchRepository(ApplicationModule_ProvideOrmaDatabaseFactory.provideOrmaDatabase(singletonCImpl.applicationModule, context));
        }

        case 18: // li.yapp.sdk.analytics.FirebaseAnalytics
        return (T) new FirebaseAnalytics();

        case 19: // li.yapp.sdk.core.support.BillingClientSecurity
        return (T) new BillingClientSecurity();

        // The repository receives the remote data source (id 21), the mapper (id 22) and its own
        // separate service() result, alongside the one already held by the remote data source.
        case 20: // li.yapp.sdk.features.auth.data.YLAuthRepository
        return (T) new YLAuthRepository(singletonCImpl.yLAuthRemoteDataSourceProvider.get(), singletonCImpl.authJSONMapperProvider.get(), singletonCImpl.service());

        case 21: // li.yapp.sdk.features.auth.data.YLAuthRemoteDataSource
        return (T) new YLAuthRemoteDataSource(singletonCImpl.service());

        case 22: { // li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper
          Context context = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(context);
          return (T) new AuthJSONMapper(context);
        }

        case 23: // li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
        return (T) new YLBarcodeReaderHistoryRepository(singletonCImpl.yLBarcodeReaderHistoryLocalDataSourceProvider.get());

        // Takes orma() and the cached IO dispatcher. Repository 23 and use case 108 both build on
        // this single cached instance.
        case 24: // li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryLocalDataSource
        return (T) new YLBarcodeReaderHistoryLocalDataSource(singletonCImpl.orma(), singletonCImpl.providesIoDispatcherProvider.get());

        // The first get() walks 26, then the layout and property sources 27 and 28, then
        // LayoutMapper 29. LayoutMapper pulls BlockMapper 30 and its seven block mappers, and
        // GridBlockMapper 31, the first of them, brings in ItemMapper 32 and
        // AtomDataRemoteDataSource 33.
        case 25: // li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase
        return (T) new FetchPageUseCase(singletonCImpl.atomPageRepositoryProvider.get());

        case 26: // li.yapp.sdk.features.atom.data.AtomPageRepository
        return (T) new AtomPageRepository(singletonCImpl.atomLayoutRemoteDataSourceProvider.get(), singletonCImpl.atomPropertyRemoteDataSourceProvider.get(), singletonCImpl.layoutMapperProvider.get());

        case 27: // li.yapp.sdk.features.atom.data.AtomLayoutRemoteDataSource
        return (T) new AtomLayoutRemoteDataSource(singletonCImpl.service());

        case 28: // li.yapp.sdk.features.atom.data.AtomPropertyRemoteDataSource
        return (T) new AtomPropertyRemoteDataSource(singletonCImpl.service());

        // LayoutMapper gets a fresh appearance tree from layoutAppearanceMapper() plus the cached
        // BlockMapper. The appearance tree is not shared with any block or item mapper.
        case 29: // li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper
        return (T) new LayoutMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.layoutAppearanceMapper(singletonCImpl), singletonCImpl.blockMapperProvider.get());

        // The seven data-layer block mappers are passed in this order: grid, horizontal scroll,
        // carousel, title, title button, button, point card. Grid, horizontal scroll and carousel
        // all receive the one cached ItemMapper (32).
        case 30: // li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper
        return (T) new BlockMapper(singletonCImpl.gridBlockMapperProvider.get(), singletonCImpl.horizontalScrollBlockMapperProvider.get(), singletonCImpl.carouselBlockMapperProvider.get(), singletonCImpl.titleBlockMapperProvider.get(), singletonCImpl.titleButtonBlockMapperProvider.get(), singletonCImpl.buttonBlockMapperProvider.get(), singletonCImpl.pointCardBlockMapperProvider.get());

        case 31: // li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper
        return (T) new GridBlockMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.layoutAppearanceMapper(singletonCImpl), singletonCImpl.itemMapperProvider.get());

        // ActionMapper has no provider and is created inline, so ItemMapper,
        // TitleButtonBlockMapper, ButtonBlockMapper and PointCardBlockMapper each hold their own
        // instance.
        case 32: // li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
        return (T) new ItemMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.layoutAppearanceMapper(singletonCImpl), new ActionMapper(), singletonCImpl.atomDataRemoteDataSourceProvider.get());

        // Shared through its cached field by ItemMapper (32) and PointCardBlockMapper (39).
        case 33: // li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
        return (T) new AtomDataRemoteDataSource(singletonCImpl.service());

        case 34: // li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper
        return (T) new HorizontalScrollBlockMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.layoutAppearanceMapper(singletonCImpl), singletonCImpl.itemMapperProvider.get());

        case 35: // li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper
        return (T) new CarouselBlockMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.layoutAppearanceMapper(singletonCImpl), singletonCImpl.itemMapperProvider.get());

        case 36: // li.yapp.sdk.features.atom.data.api.mapper.block.TitleBlockMapper
        return (T) new TitleBlockMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.layoutAppearanceMapper(singletonCImpl));

        case 37: // li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper
        return (T) new TitleButtonBlockMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.layoutAppearanceMapper(singletonCImpl), new ActionMapper());

        case 38: // li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper
        return (T) new ButtonBlockMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.layoutAppearanceMapper(singletonCImpl), new ActionMapper());

        // Needs gson(), cookieManager(), a fresh appearance tree, a new ActionMapper and the same
        // cached AtomDataRemoteDataSource (33) that ItemMapper uses.
        case 39: // li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper
        return (T) new PointCardBlockMapper(singletonCImpl.gson(), singletonCImpl.cookieManager(), DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.layoutAppearanceMapper(singletonCImpl), new ActionMapper(), singletonCImpl.atomDataRemoteDataSourceProvider.get());

        // The map built here contains this mapper's own provider. That works because building the
        // map reads only fields; calling get() on the BasicPage entry during this constructor
        // would re-enter this case before it has a result to cache.
        case 40: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.BasicPageBlueprintMapper
        return (T) new BasicPageBlueprintMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.mapOfClassOfAndEntityProviderBlueprintMapperOfODom(singletonCImpl));

        // DradeZaMapper, WrapGroupMapper and the viewmodel grid, horizontal scroll and carousel
        // mappers each receive their own copy of the same map, and every copy points at the same
        // cached providers.
        case 41: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.DradeZaMapper
        return (T) new DradeZaMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.mapOfClassOfAndEntityProviderBlueprintMapperOfODom(singletonCImpl));

        case 42: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.WrapGroupMapper
        return (T) new WrapGroupMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.mapOfClassOfAndEntityProviderBlueprintMapperOfODom(singletonCImpl));

        // UnknownBlockMapper takes only Resources, obtained by a fresh resources() call.
        case 43: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.UnknownBlockMapper
        return (T) new UnknownBlockMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.resources(singletonCImpl));

        // The viewmodel title and button block mappers (44 and 46) take no arguments, unlike their
        // data-layer namesakes (36 and 38), which need appearance trees.
        case 44: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleBlockMapper();

        // Gets a new Router and an analytics object from ApplicationModule. Neither is cached in
        // this class, though the mapper holding them is.
        case 45: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleButtonBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleButtonBlockMapper(singletonCImpl.router(), ApplicationModule_ProvideAnalyticsFactory.provideAnalytics(singletonCImpl.applicationModule));

        case 46: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ButtonBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ButtonBlockMapper();

        // The viewmodel grid, horizontal scroll and carousel mappers each take the entity map and
        // Resources, with both rebuilt per mapper.
        case 47: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.GridBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.GridBlockMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.mapOfClassOfAndEntityProviderBlueprintMapperOfODom(singletonCImpl), DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.resources(singletonCImpl));

        case 48: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalScrollBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalScrollBlockMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.mapOfClassOfAndEntityProviderBlueprintMapperOfODom(singletonCImpl), DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.resources(singletonCImpl));

        case 49: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.CarouselBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.CarouselBlockMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.mapOfClassOfAndEntityProviderBlueprintMapperOfODom(singletonCImpl), DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.resources(singletonCImpl));

        // PointCardBlockMapper and UnknownItemMapper (51) need only Resources.
        case 50: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.PointCardBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.PointCardBlockMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.resources(singletonCImpl));

        case 51: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.UnknownItemMapper
        return (T) new UnknownItemMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.resources(singletonCImpl));

        case 52: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalAItemMapper
        return (T) new HorizontalAItemMapper();

        case 53: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalBItemMapper
        return (T) new HorizontalBItemMapper();

        case 54: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalCItemMapper
        return (T) new HorizontalCItemMapper();

        case 55: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalAItemMapper
        return (T) new VerticalAItemMapper();

        case 56: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalBItemMapper
        return (T) new VerticalBItemMapper();

        case 57: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalCItemMapper
        return (T) new VerticalCItemMapper();

        case 58: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalDItemMapper
        return (T) new VerticalDItemMapper();

        case 59: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalEItemMapper
        return (T) new VerticalEItemMapper();

        case 60: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ImageAItemMapper
        return (T) new ImageAItemMapper();

        case 61: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TextAItemMapper
        return (T) new TextAItemMapper();

        // The catalog chain is use case 62 on repository 63, which sits on remote source 64 and
        // mapper 65. All four are built in that order on the first get().
        case 62: // li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase
        return (T) new CatalogUseCase(singletonCImpl.catalogRepositoryProvider.get());

        case 63: // li.yapp.sdk.features.catalog.data.CatalogRepository
        return (T) new CatalogRepository(singletonCImpl.catalogRemoteDataSourceProvider.get(), singletonCImpl.catalogMapperProvider.get());

        case 64: // li.yapp.sdk.features.catalog.data.CatalogRemoteDataSource
        return (T) new CatalogRemoteDataSource(singletonCImpl.service());

        case 65: // li.yapp.sdk.features.catalog.data.api.CatalogMapper
        return (T) new CatalogMapper();

        // The check-in chain mirrors the catalog one: use case 66 on repository 67, then remote
        // source 68 and mapper 69.
        case 66: // li.yapp.sdk.features.checkin.domain.usecase.CheckinUseCase
        return (T) new CheckinUseCase(singletonCImpl.checkinRepositoryProvider.get());

        case 67: // li.yapp.sdk.features.checkin.data.CheckinRepository
        return (T) new CheckinRepository(singletonCImpl.checkinRemoteDataSourceProvider.get(), singletonCImpl.checkinMapperProvider.get());

        case 68: // li.yapp.sdk.features.checkin.data.CheckinRemoteDataSource
        return (T) new CheckinRemoteDataSource(singletonCImpl.service());

        case 69: // li.yapp.sdk.features.checkin.data.api.mapper.CheckinMapper
        return (T) new CheckinMapper();

        case 70: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.TextAppearanceMapper
        return (T) new TextAppearanceMapper();

        // The detail use case and the list use case (90) share the cached ecconnect repository
        // (72) and favourites repository (86). GetEcConnectAppearanceUseCase (89) shares the same
        // ecconnect repository.
        case 71: // li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectDetailUseCase
        return (T) new YLEcConnectDetailUseCase(singletonCImpl.yLEcConnectRepositoryProvider.get(), singletonCImpl.yLFavoriteRepositoryProvider.get());

        // The first get() builds remote source 73, then AppearanceMapper 74 with its whole
        // appearance tree.
        case 72: // li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository
        return (T) new YLEcConnectRepository(singletonCImpl.yLEcConnectRemoteDataSourceProvider.get(), singletonCImpl.appearanceMapperProvider.get());

        case 73: // li.yapp.sdk.features.ecconnect.data.YLEcConnectRemoteDataSource
        return (T) new YLEcConnectRemoteDataSource(singletonCImpl.service());

        // The four section mappers are passed in the order list view, detail view, search view,
        // free-word search view.
        case 74: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.AppearanceMapper
        return (T) new AppearanceMapper(singletonCImpl.listViewAppearanceMapperProvider.get(), singletonCImpl.detailViewAppearanceMapperProvider.get(), singletonCImpl.searchViewAppearanceMapperProvider.get(), singletonCImpl.freeWordSearchViewAppearanceMapperProvider.get());

        // Pulls container 76, icon 77, text 70, edit text 78 and thumbnail 79. Edit text 78 reads
        // text 70 as well, and finds it already cached because it appears earlier in this argument
        // list.
        case 75: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ListViewAppearanceMapper
        return (T) new ListViewAppearanceMapper(singletonCImpl.containerAppearanceMapperProvider.get(), singletonCImpl.iconImageAppearanceMapperProvider.get(), singletonCImpl.textAppearanceMapperProvider.get(), singletonCImpl.editTextAppearanceMapperProvider.get(), singletonCImpl.thumbnailImageAppearanceMapperProvider.get());

        case 76: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ContainerAppearanceMapper
        return (T) new ContainerAppearanceMapper();

        case 77: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.IconImageAppearanceMapper
        return (T) new IconImageAppearanceMapper();

        case 78: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.EditTextAppearanceMapper
        return (T) new EditTextAppearanceMapper(singletonCImpl.textAppearanceMapperProvider.get());

        case 79: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ThumbnailImageAppearanceMapper
        return (T) new ThumbnailImageAppearanceMapper();

        case 80: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.DetailViewAppearanceMapper
        return (T) new DetailViewAppearanceMapper();

        // The search view reuses the container, icon and text mappers cached for the list view and
        // adds price text box 82 and radio button 83. Price text box 82 reuses container 76 and
        // text 70 in turn.
        case 81: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.SearchViewAppearanceMapper
        return (T) new SearchViewAppearanceMapper(singletonCImpl.containerAppearanceMapperProvider.get(), singletonCImpl.iconImageAppearanceMapperProvider.get(), singletonCImpl.priceTextBoxAppearanceMapperProvider.get(), singletonCImpl.radioButtonAppearanceMapperProvider.get(), singletonCImpl.textAppearanceMapperProvider.get());

        case 82: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.PriceTextBoxAppearanceMapper
        return (T) new PriceTextBoxAppearanceMapper(singletonCImpl.containerAppearanceMapperProvider.get(), singletonCImpl.textAppearanceMapperProvider.get());

        case 83: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.RadioButtonAppearanceMapper
        return (T) new RadioButtonAppearanceMapper();

        // The free-word search view adds list border 85 and reuses the cached container, icon,
        // text and edit text mappers.
        case 84: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.FreeWordSearchViewAppearanceMapper
        return (T) new FreeWordSearchViewAppearanceMapper(singletonCImpl.containerAppearanceMapperProvider.get(), singletonCImpl.iconImageAppearanceMapperProvider.get(), singletonCImpl.listBorderAppearanceMapperProvider.get(), singletonCImpl.textAppearanceMapperProvider.get(), singletonCImpl.editTextAppearanceMapperProvider.get());

        case 85: // li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ListBorderAppearanceMapper
        return (T) new ListBorderAppearanceMapper();

        // Favourites combine a remote source (87, built on service() and gson()) with a local one
        // (88, built on orma()).
        case 86: // li.yapp.sdk.features.favorite.data.YLFavoriteRepository
        return (T) new YLFavoriteRepository(singletonCImpl.yLFavoriteRemoteDataSourceProvider.get(), singletonCImpl.yLFavoriteLocalDataSourceProvider.get());

        case 87: // li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource
        return (T) new YLFavoriteRemoteDataSource(singletonCImpl.service(), singletonCImpl.gson());

        case 88: // li.yapp.sdk.features.favorite.data.YLFavoriteLocalDataSource
        return (T) new YLFavoriteLocalDataSource(singletonCImpl.orma());

        case 89: // li.yapp.sdk.features.ecconnect.domain.usecase.GetEcConnectAppearanceUseCase
        return (T) new GetEcConnectAppearanceUseCase(singletonCImpl.yLEcConnectRepositoryProvider.get());

        case 90: // li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectListUseCase
        return (T) new YLEcConnectListUseCase(singletonCImpl.yLEcConnectRepositoryProvider.get(), singletonCImpl.yLFavoriteRepositoryProvider.get());

        // The photo chain is use case 91 on repository 92 on remote source 93, which makes one
        // service() call when first built.
        case 91: // li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase
        return (T) new YLPhotoUseCase(singletonCImpl.yLPhotoRepositoryProvider.get());

        case 92: // li.yapp.sdk.features.photo.data.YLPhotoRepository
        return (T) new YLPhotoRepository(singletonCImpl.yLPhotoRemoteDataSourceProvider.get());

        case 93: // li.yapp.sdk.features.photo.data.YLPhotoRemoteDataSource
        return (T) new YLPhotoRemoteDataSource(singletonCImpl.service());

        // Each validator receives the Application from the context module, so no Preconditions.b
        // call runs on this path.
        case 94: // li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator
        return (T) new InputTextComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

        case 95: // li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
        return (T) new InputSelectComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

        case 96: // li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
        return (T) new InputDateComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

        // The first get() builds the param mappers in argument order 98 to 105.
        // BottomSheetShopParamsMapper (102), AddressParamsMapper (104) and NameParamsMapper (105)
        // find their shared dependencies 100 and 101 already cached by then.
        case 97: // li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper
        return (T) new FromLayoutInfoMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.textParamsMapperProvider.get(), singletonCImpl.imageParamsMapperProvider.get(), singletonCImpl.inputTextParamsMapperProvider.get(), singletonCImpl.bottomSheetParamsMapperProvider.get(), singletonCImpl.bottomSheetShopParamsMapperProvider.get(), singletonCImpl.dateParamsMapperProvider.get(), singletonCImpl.addressParamsMapperProvider.get(), singletonCImpl.nameParamsMapperProvider.get());

        case 98: // li.yapp.sdk.features.form2.data.api.mapper.TextParamsMapper
        return (T) new TextParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

        case 99: // li.yapp.sdk.features.form2.data.api.mapper.ImageParamsMapper
        return (T) new ImageParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

        case 100: // li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper
        return (T) new InputTextParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

        case 101: // li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper
        return (T) new BottomSheetParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

        // Receives the Application and the cached BottomSheetParamsMapper (101), the same instance
        // FromLayoutInfoMapper and AddressParamsMapper hold.
        case 102: // li.yapp.sdk.features.form2.data.api.mapper.BottomSheetShopParamsMapper
        return (T) new BottomSheetShopParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bottomSheetParamsMapperProvider.get());

        case 103: // li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper
        return (T) new DateParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

        // AddressParamsMapper reuses the cached input text (100) and bottom sheet (101) mappers,
        // and NameParamsMapper (105) reuses only the input text one.
        case 104: // li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper
        return (T) new AddressParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.inputTextParamsMapperProvider.get(), singletonCImpl.bottomSheetParamsMapperProvider.get());

        case 105: // li.yapp.sdk.features.form2.data.api.mapper.NameParamsMapper
        return (T) new NameParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.inputTextParamsMapperProvider.get());

        // Reads and checks the Context twice, once for the FusedLocationProviderClient and once
        // for the SettingsClient. ApplicationModule builds both, and they reach the repository in
        // that order.
        case 106: { // li.yapp.sdk.core.data.LocationRepository
          Context locationContext = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(locationContext);
          FusedLocationProviderClient locationClient = ApplicationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(singletonCImpl.applicationModule, locationContext);
          Context settingsContext = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(settingsContext);
          SettingsClient settingsClient = ApplicationModule_ProvideSettingsClientFactory.provideSettingsClient(singletonCImpl.applicationModule, settingsContext);
          return (T) new LocationRepository(locationClient, settingsClient);
        }

        case 107: { // li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper
          Context context = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(context);
          return (T) new ScrollMenuDataMapper(context);
        }

        // The barcode use case builds on cached repository 23, which in turn holds cached local
        // source 24, so it shares both with every other consumer of those providers.
        case 108: // li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase
        return (T) new YLBarcodeReaderHistoryUseCase(singletonCImpl.yLBarcodeReaderHistoryRepositoryProvider.get());

        // The book reader use case (109) and YLPdfReaderUseCase (120) both read
        // yLBookReaderRepositoryProvider, so they share one YLBookReaderRepository.
        case 109: // li.yapp.sdk.features.ebook.domain.usecase.YLBookReaderUseCase
        return (T) new YLBookReaderUseCase(singletonCImpl.yLBookReaderRepositoryProvider.get());

        case 110: // li.yapp.sdk.features.ebook.data.repository.YLBookReaderRepository
        return (T) new YLBookReaderRepository(singletonCImpl.service());

        case 111: // li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase
        return (T) new YLBookUseCase(singletonCImpl.yLBookRepositoryProvider.get());

        // YLBookRepository and YLBookReaderRepository are separate singletons, each built on its
        // own service() call.
        case 112: // li.yapp.sdk.features.ebook.data.repository.YLBookRepository
        return (T) new YLBookRepository(singletonCImpl.service());

        case 113: { // li.yapp.sdk.features.coupon.domain.YLCouponManager
          Context context = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(context);
          return (T) new YLCouponManager(context);
        }

        // The search repository takes service(), SearchItemMapper 115 and ChildQueryParamsMapper
        // 116.
        case 114: // li.yapp.sdk.features.ecconnect.data.YLEcConnectSearchRepository
        return (T) new YLEcConnectSearchRepository(singletonCImpl.service(), singletonCImpl.searchItemMapperProvider.get(), singletonCImpl.childQueryParamsMapperProvider.get());

        // SearchItemMapper takes a fresh resources() result and reuses the cached container, icon,
        // price text box, list border, radio button and text appearance mappers from the ecconnect
        // appearance tree.
        case 115: // li.yapp.sdk.features.ecconnect.data.api.mapper.SearchItemMapper
        return (T) new SearchItemMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.resources(singletonCImpl), singletonCImpl.containerAppearanceMapperProvider.get(), singletonCImpl.iconImageAppearanceMapperProvider.get(), singletonCImpl.priceTextBoxAppearanceMapperProvider.get(), singletonCImpl.listBorderAppearanceMapperProvider.get(), singletonCImpl.radioButtonAppearanceMapperProvider.get(), singletonCImpl.textAppearanceMapperProvider.get());

        case 116: // li.yapp.sdk.features.ecconnect.data.api.mapper.ChildQueryParamsMapper
        return (T) new ChildQueryParamsMapper();

        // The music repository combines remote source 118 (one service() call) with local source
        // 119.
        case 117: // li.yapp.sdk.features.music.data.YLMusicRepository
        return (T) new YLMusicRepository(singletonCImpl.yLMusicRemoteDataSourceProvider.get(), singletonCImpl.yLMusicLocalDataSourceProvider.get());

        case 118: // li.yapp.sdk.features.music.data.YLMusicRemoteDataSource
        return (T) new YLMusicRemoteDataSource(singletonCImpl.service());

        // Takes the Context and the cached IO dispatcher, the same dispatcher the notification and
        // barcode local sources receive.
        case 119: { // li.yapp.sdk.features.music.data.YLMusicLocalDataSource
          Context context = singletonCImpl.applicationContextModule.applicationContext;
          Preconditions.b(context);
          return (T) new YLMusicLocalDataSource(context, singletonCImpl.providesIoDispatcherProvider.get());
        }

        case 120: // li.yapp.sdk.features.ebook.domain.usecase.YLPdfReaderUseCase
        return (T) new YLPdfReaderUseCase(singletonCImpl.yLBookReaderRepositoryProvider.get());

        // Every id assigned in the component constructor has a case above, so this branch is
        // reached only by a SwitchingProvider made with some other id. It throws on the first
        // get(), carrying that id in the error's message.
        default: throw new AssertionError(id);
      }
    }
  }
}
