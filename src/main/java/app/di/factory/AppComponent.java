package app.di.factory;

import analytics.ContextModule;

import app.callback.ActivityResultCallbackFactory;
import app.checks.Preconditions;
import app.collect.MapBuilder;
import app.context.ContextResolver;
import app.inject.Messages;
import app.notification.SystemNotificationDependency;
import app.providers.Factory;
import app.providers.Lazies;
import app.providers.Singletons;
import app.util.TypeMap;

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

/**
 * Application-wide dependency graph; each binding is held in a field and handed out through the
 * accessor overrides or the static create helpers, which take the component explicitly.
 */
public final class AppComponent extends ComponentBase {
  /**
   * Exposes the component itself so code holding only a field reference can reach the rest of the
   * graph.
   */
  public final AppComponent selfReference = this;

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
   * Each providerN field is built with binding id N, so the number in a field name must match the
   * id passed at construction.
   */
  public final Factory provideCoroutineScopeProvider;

  public final Factory providesYLAdIdManagerProvider;

  /**
   * Placeholder created before the bindings that refer to it and given its real delegate later in
   * the constructor, which lets those bindings hold it before it is usable.
   */
  public final BaseTracker activationManagerDelegate;

  public final Factory provideOkHttpClientProvider;

  public final Factory provideYLDefaultManagerProvider;

  public final Factory provideYLServiceProvider;

  public final Factory provideCoroutineContextProvider;

  public final Factory provider4;

  public final Factory provider3;

  public final Factory provider11;

  public final Factory provideAppLaunchInfoRepositoryProvider;

  public final Factory provider13;

  public final Factory provider12;

  public final Factory provider14;

  public final Factory provider1;

  public final Factory provider16;

  public final Factory provider17;

  public final Factory provider15;

  public final Factory getApplicationDesignSettingsUseCaseProvider;

  public final Factory provider20;

  public final Factory provider19;

  public final Factory provider23;

  public final Factory provideReviewRepositoryProvider;

  public final Factory provideYappliDataHubProxyProvider;

  public final Factory provider21;

  public final Factory providesSystemNotificationDependencyProvider;

  public final Factory provider29;

  public final Factory provider28;

  public final Factory provider27;

  public final Factory provider32;

  public final Factory provider31;

  public final Factory provider30;

  public final Factory provider35;

  public final Factory provider34;

  public final Factory provider33;

  public final Factory provider37;

  public final Factory providesWebFormAutoCompleteDataSourceProvider;

  public final Factory provider26;

  public final Factory provideAnywhereActivityResultLauncherProvider;

  public final Factory provider39;

  public final Factory provideRouterProvider;

  public final Factory provider41;

  public final Factory provider44;

  public final Factory provider46;

  public final Factory provider45;

  public final Factory provider47;

  public final Factory provider43;

  public final Factory provider48;

  public final Factory provideNotificationHistoryUseCaseProvider;

  public final Factory provider51;

  public final Factory provider50;

  public final Factory provideReadNotificationUseCaseProvider;

  public final Factory provideFirebaseAnalyticsProxyProvider;

  public final Factory billingClientSecurityProvider;

  public final Factory provider55;

  public final Factory provideAllowDeeplinkUseCaseProvider;

  public final Factory provider57;

  public final Factory provideVideoDetailScreenLauncherProvider;

  public final ProviderFactory prSearchActivityResultCallbackFactoryProvider;

  public final Factory provider62;

  public final Factory provider61;

  public final Factory provider60;

  public final Factory provider64;

  public final Factory provider63;

  public final Factory provider67;

  public final Factory provider66;

  public final Factory provider65;

  public final Factory provideAtomNativeActionDispatcherProvider;

  public final Factory resolverProvider;

  public final Factory provider69;

  public final Factory provider71;

  public final Factory provider70;

  public final Factory provider73;

  public final Factory provider74;

  public final Factory provider72;

  public final Factory provider75;

  public final Factory provider77;

  public final Factory provider78;

  public final Factory provider76;

  public final Factory provider79;

  public final Factory provider82;

  public final Factory provider83;

  public final Factory provider81;

  public final Factory provider80;

  public final Factory provider84;

  public final Factory provider87;

  public final Factory provider88;

  public final Factory provider86;

  public final Factory provider85;

  public final Factory provider89;

  public final Factory provider90;

  public final Factory provider91;

  public final Factory provider93;

  public final Factory provider92;

  public final Factory provider94;

  public final Factory provider95;

  public final Factory provider96;

  public final Factory provider98;

  public final Factory provider99;

  public final Factory provider100;

  public final Factory provider101;

  public final Factory provider102;

  public final Factory provider103;

  public final Factory provider104;

  public final Factory provider105;

  public final Factory provider97;

  public final Factory provider106;

  public final Factory provider107;

  public final Factory provider110;

  public final Factory provider109;

  public final Factory provider108;

  public final Factory provider111;

  public final Factory provider112;

  public final Factory provider114;

  public final Factory provider115;

  public final Factory provider113;

  public final Factory provider116;

  public final Factory provider117;

  public final Factory provider120;

  public final Factory provider119;

  public final Factory provider118;

  public final Factory provider121;

  public final Factory provider122;

  public final Factory provider123;

  public final Factory provider124;

  public final Factory provider126;

  public final Factory provider125;

  public final Factory provider127;

  public final Factory provider128;

  public final Factory provider129;

  public final Factory provider132;

  public final Factory provider133;

  public final Factory provider138;

  public final Factory provider139;

  public final Factory provider137;

  public final Factory provider136;

  public final Factory provider140;

  public final Factory provider141;

  public final Factory provider142;

  public final Factory provider143;

  public final Factory provider144;

  public final Factory provider145;

  public final Factory provider146;

  public final Factory provider147;

  public final Factory provider135;

  public final Factory provider134;

  public final Factory provider131;

  public final Factory provider130;

  /**
   * Second placeholder, filled with binding 148 once all mapper providers exist, and stored in the
   * block map under BasicPage.
   */
  public final BaseTracker layoutMapProvider;

  public final Factory dradeZaMapperProvider;

  public final Factory wrapGroupMapperProvider;

  public final Factory verticalGroupMapperProvider;

  public final Factory unknownBlockMapperProvider;

  public final Factory titleBlockMapperProvider;

  public final Factory titleButtonBlockMapperProvider;

  public final Factory buttonBlockMapperProvider;

  public final Factory unknownItemMapperProvider;

  public final Factory horizontalAItemMapperProvider;

  public final Factory horizontalBItemMapperProvider;

  public final Factory horizontalCItemMapperProvider;

  public final Factory verticalAItemMapperProvider;

  public final Factory verticalBItemMapperProvider;

  public final Factory verticalCItemMapperProvider;

  public final Factory verticalDItemMapperProvider;

  public final Factory verticalEItemMapperProvider;

  public final Factory imageAItemMapperProvider;

  public final Factory textAItemMapperProvider;

  public final Factory videoAItemMapperProvider;

  public final Factory cardAItemMapperProvider;

  public final Factory cardBItemMapperProvider;

  public final Factory cardCItemMapperProvider;

  public final Factory gridBlockMapperProvider;

  public final Factory horizontalScrollBlockMapperProvider;

  public final Factory carouselBlockMapperProvider;

  public final Factory pointCardBlockMapperProvider;

  public final Factory healthCareBlockMapperProvider;

  public final Factory videoBlockMapperProvider;

  public final Factory provider179;

  public final Factory provider178;

  public final Factory provider177;

  public final Factory provider180;

  public final Factory provider181;

  public final Factory provider182;

  public final Factory provider183;

  public final Factory provider184;

  public final Factory provider186;

  public final Factory provider185;

  public final Factory provider187;

  public final Factory provider190;

  public final Factory provider189;

  public final Factory provider188;

  public final Factory provider193;

  public final Factory provider192;

  public final Factory provider191;

  public final Factory provider196;

  public final Factory provider195;

  public final Factory provider194;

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
    // Every binding is created with this component and an integer id; ids are unique across the
    // component, so reusing one would make two fields produce the same binding.
    this.provideCoroutineScopeProvider = Messages.create(this, 0);
    this.providesYLAdIdManagerProvider = Messages.create(this, 8);
    // Created empty here because bindings made between this line and the install below may capture
    // it; moving it after them would leave them with a null field.
    this.activationManagerDelegate = new BaseTracker();
    this.provideOkHttpClientProvider = Messages.create(this, 7);
    this.provideYLDefaultManagerProvider = Messages.create(this, 6);
    this.provideYLServiceProvider = Messages.create(this, 5);
    this.provideCoroutineContextProvider = Messages.create(this, 9);
    this.provider4 = Messages.create(this, 4);
    this.provider3 = Messages.create(this, 3);
    this.provider11 = Messages.create(this, 11);
    this.provideAppLaunchInfoRepositoryProvider = Messages.create(this, 10);
    // A delegate may be installed only once.
    BaseTracker activationManager = this.activationManagerDelegate;
    // Binding 2 is created only after the bindings it may need, then stored in the placeholder
    // made earlier.
    Factory activationManagerProvider = Messages.create(this, 2);
    if (activationManager.delegate != null) {
      throw new IllegalStateException();
    }
    // From here on, calls to activationCodeManager() go through binding 2 via this placeholder.
    activationManager.delegate = activationManagerProvider;
    this.provider13 = Messages.create(this, 13);
    this.provider12 = Messages.create(this, 12);
    this.provider14 = Messages.create(this, 14);
    // Binding 1 alone is wrapped with Lazies.lazy around a ProviderFactory; keep this wrapper if
    // the line moves.
    this.provider1 = Lazies.lazy(new ProviderFactory(this, 1));
    this.provider16 = Messages.create(this, 16);
    this.provider17 = Messages.create(this, 17);
    this.provider15 = Messages.create(this, 15);
    this.getApplicationDesignSettingsUseCaseProvider = Messages.create(this, 18);
    this.provider20 = Messages.create(this, 20);
    this.provider19 = Messages.create(this, 19);
    this.provider23 = Messages.create(this, 23);
    this.provideReviewRepositoryProvider = Messages.create(this, 22);
    this.provideYappliDataHubProxyProvider = Messages.create(this, 24);
    this.provider21 = Messages.create(this, 21);
    this.providesSystemNotificationDependencyProvider = Messages.create(this, 25);
    this.provider29 = Messages.create(this, 29);
    this.provider28 = Messages.create(this, 28);
    this.provider27 = Messages.create(this, 27);
    this.provider32 = Messages.create(this, 32);
    this.provider31 = Messages.create(this, 31);
    this.provider30 = Messages.create(this, 30);
    this.provider35 = Messages.create(this, 35);
    this.provider34 = Messages.create(this, 34);
    this.provider33 = Messages.create(this, 33);
    this.provider37 = Messages.create(this, 37);
    this.providesWebFormAutoCompleteDataSourceProvider = Messages.create(this, 36);
    this.provider26 = Messages.create(this, 26);
    this.provideAnywhereActivityResultLauncherProvider = Messages.create(this, 38);
    this.provider39 = Messages.create(this, 39);
    this.provideRouterProvider = Messages.create(this, 40);
    this.provider41 = Messages.create(this, 41);
    this.provider44 = Messages.create(this, 44);
    this.provider46 = Messages.create(this, 46);
    this.provider45 = Messages.create(this, 45);
    this.provider47 = Messages.create(this, 47);
    this.provider43 = Messages.create(this, 43);
    this.provider48 = Messages.create(this, 48);
    this.provideNotificationHistoryUseCaseProvider = Messages.create(this, 42);
    this.provider51 = Messages.create(this, 51);
    this.provider50 = Messages.create(this, 50);
    this.provideReadNotificationUseCaseProvider = Messages.create(this, 49);
    this.provideFirebaseAnalyticsProxyProvider = Messages.create(this, 52);
    this.billingClientSecurityProvider = Messages.create(this, 53);
    this.provider55 = Messages.create(this, 55);
    this.provideAllowDeeplinkUseCaseProvider = Messages.create(this, 54);
    this.provider57 = Messages.create(this, 57);
    this.provideVideoDetailScreenLauncherProvider = Messages.create(this, 56);
    // Kept as a bare ProviderFactory, not passed through Messages.create, because
    // prSearchActivityResultCallbackFactory() wraps it with Singletons.asCallbackFactory on every
    // call.
    this.prSearchActivityResultCallbackFactoryProvider = new ProviderFactory(this, 58);
    this.provider62 = Messages.create(this, 62);
    this.provider61 = Messages.create(this, 61);
    this.provider60 = Messages.create(this, 60);
    this.provider64 = Messages.create(this, 64);
    this.provider63 = Messages.create(this, 63);
    this.provider67 = Messages.create(this, 67);
    this.provider66 = Messages.create(this, 66);
    this.provider65 = Messages.create(this, 65);
    this.provideAtomNativeActionDispatcherProvider = Messages.create(this, 59);
    this.resolverProvider = Messages.create(this, 68);
    this.provider69 = Messages.create(this, 69);
    this.provider71 = Messages.create(this, 71);
    this.provider70 = Messages.create(this, 70);
    this.provider73 = Messages.create(this, 73);
    this.provider74 = Messages.create(this, 74);
    this.provider72 = Messages.create(this, 72);
    this.provider75 = Messages.create(this, 75);
    this.provider77 = Messages.create(this, 77);
    this.provider78 = Messages.create(this, 78);
    this.provider76 = Messages.create(this, 76);
    this.provider79 = Messages.create(this, 79);
    this.provider82 = Messages.create(this, 82);
    this.provider83 = Messages.create(this, 83);
    this.provider81 = Messages.create(this, 81);
    this.provider80 = Messages.create(this, 80);
    this.provider84 = Messages.create(this, 84);
    this.provider87 = Messages.create(this, 87);
    this.provider88 = Messages.create(this, 88);
    this.provider86 = Messages.create(this, 86);
    this.provider85 = Messages.create(this, 85);
    this.provider89 = Messages.create(this, 89);
    this.provider90 = Messages.create(this, 90);
    this.provider91 = Messages.create(this, 91);
    this.provider93 = Messages.create(this, 93);
    this.provider92 = Messages.create(this, 92);
    this.provider94 = Messages.create(this, 94);
    this.provider95 = Messages.create(this, 95);
    this.provider96 = Messages.create(this, 96);
    this.provider98 = Messages.create(this, 98);
    this.provider99 = Messages.create(this, 99);
    // Ids 97 and 100 to 147 are wrapped with Singletons.asFactory rather than Messages.create; a
    // binding moved in or out of this run should keep its wrapper.
    this.provider100 = Singletons.asFactory(new ProviderFactory(this, 100));
    this.provider101 = Singletons.asFactory(new ProviderFactory(this, 101));
    this.provider102 = Singletons.asFactory(new ProviderFactory(this, 102));
    this.provider103 = Singletons.asFactory(new ProviderFactory(this, 103));
    this.provider104 = Singletons.asFactory(new ProviderFactory(this, 104));
    this.provider105 = Singletons.asFactory(new ProviderFactory(this, 105));
    this.provider97 = Singletons.asFactory(new ProviderFactory(this, 97));
    this.provider106 = Singletons.asFactory(new ProviderFactory(this, 106));
    this.provider107 = Singletons.asFactory(new ProviderFactory(this, 107));
    this.provider110 = Singletons.asFactory(new ProviderFactory(this, 110));
    this.provider109 = Singletons.asFactory(new ProviderFactory(this, 109));
    this.provider108 = Singletons.asFactory(new ProviderFactory(this, 108));
    this.provider111 = Singletons.asFactory(new ProviderFactory(this, 111));
    this.provider112 = Singletons.asFactory(new ProviderFactory(this, 112));
    this.provider114 = Singletons.asFactory(new ProviderFactory(this, 114));
    this.provider115 = Singletons.asFactory(new ProviderFactory(this, 115));
    this.provider113 = Singletons.asFactory(new ProviderFactory(this, 113));
    this.provider116 = Singletons.asFactory(new ProviderFactory(this, 116));
    this.provider117 = Singletons.asFactory(new ProviderFactory(this, 117));
    this.provider120 = Singletons.asFactory(new ProviderFactory(this, 120));
    this.provider119 = Singletons.asFactory(new ProviderFactory(this, 119));
    this.provider118 = Singletons.asFactory(new ProviderFactory(this, 118));
    this.provider121 = Singletons.asFactory(new ProviderFactory(this, 121));
    this.provider122 = Singletons.asFactory(new ProviderFactory(this, 122));
    this.provider123 = Singletons.asFactory(new ProviderFactory(this, 123));
    this.provider124 = Singletons.asFactory(new ProviderFactory(this, 124));
    this.provider126 = Singletons.asFactory(new ProviderFactory(this, 126));
    this.provider125 = Singletons.asFactory(new ProviderFactory(this, 125));
    this.provider127 = Singletons.asFactory(new ProviderFactory(this, 127));
    this.provider128 = Singletons.asFactory(new ProviderFactory(this, 128));
    this.provider129 = Singletons.asFactory(new ProviderFactory(this, 129));
    this.provider132 = Singletons.asFactory(new ProviderFactory(this, 132));
    this.provider133 = Singletons.asFactory(new ProviderFactory(this, 133));
    this.provider138 = Singletons.asFactory(new ProviderFactory(this, 138));
    this.provider139 = Singletons.asFactory(new ProviderFactory(this, 139));
    this.provider137 = Singletons.asFactory(new ProviderFactory(this, 137));
    this.provider136 = Singletons.asFactory(new ProviderFactory(this, 136));
    this.provider140 = Singletons.asFactory(new ProviderFactory(this, 140));
    this.provider141 = Singletons.asFactory(new ProviderFactory(this, 141));
    this.provider142 = Singletons.asFactory(new ProviderFactory(this, 142));
    this.provider143 = Singletons.asFactory(new ProviderFactory(this, 143));
    this.provider144 = Singletons.asFactory(new ProviderFactory(this, 144));
    this.provider145 = Singletons.asFactory(new ProviderFactory(this, 145));
    this.provider146 = Singletons.asFactory(new ProviderFactory(this, 146));
    this.provider147 = Singletons.asFactory(new ProviderFactory(this, 147));
    this.provider135 = Singletons.asFactory(new ProviderFactory(this, 135));
    this.provider134 = Singletons.asFactory(new ProviderFactory(this, 134));
    this.provider131 = Singletons.asFactory(new ProviderFactory(this, 131));
    this.provider130 = Singletons.asFactory(new ProviderFactory(this, 130));
    // Must exist before createBlockTypeMap runs, since that map stores this placeholder, not
    // binding 148 itself.
    this.layoutMapProvider = new BaseTracker();
    // Mapper ids run 149 to 176 in this run, and grid blocks use 156 even though their field is
    // assigned after the item mappers.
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
    BaseTracker layoutMap = this.layoutMapProvider;
    // Installed last in its run so the page binding is made only after every block, group, item
    // and space mapper provider it may refer to.
    Factory basicPageMapperProvider = Messages.create(this, 148);
    if (layoutMap.delegate != null) {
      throw new IllegalStateException();
    }
    // The BasicPage entry of the block map resolves through this delegate.
    layoutMap.delegate = basicPageMapperProvider;
    this.provider179 = Messages.create(this, 179);
    this.provider178 = Messages.create(this, 178);
    this.provider177 = Messages.create(this, 177);
    this.provider180 = Messages.create(this, 180);
    this.provider181 = Messages.create(this, 181);
    this.provider182 = Messages.create(this, 182);
    this.provider183 = Messages.create(this, 183);
    this.provider184 = Messages.create(this, 184);
    this.provider186 = Messages.create(this, 186);
    this.provider185 = Messages.create(this, 185);
    this.provider187 = Messages.create(this, 187);
    this.provider190 = Messages.create(this, 190);
    this.provider189 = Messages.create(this, 189);
    this.provider188 = Messages.create(this, 188);
    this.provider193 = Messages.create(this, 193);
    this.provider192 = Messages.create(this, 192);
    this.provider191 = Messages.create(this, 191);
    this.provider196 = Messages.create(this, 196);
    this.provider195 = Messages.create(this, 195);
    this.provider194 = Messages.create(this, 194);
  }

  /**
   * Builds a whole new mapper tree on every call and shares no instances; the component argument
   * is not read.
   */
  public static LayoutAppearanceMapper createLayoutAppearanceMapper(AppComponent component) {
    // Background, border, text and image mappers are built anew at each position, so a stateful
    // mapper would not be shared across them.
    return new LayoutAppearanceMapper(new SpaceAppearanceMapper(new BackgroundAppearanceMapper()), new PageAppearanceMapper(), new GroupAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper()), new BlockAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new TextAppearanceMapper(), new ButtonAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new TextAppearanceMapper()), new ImageAppearanceMapper()), new ItemAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new ImageAppearanceMapper(), new TextAppearanceMapper(), new DisclosureIndicatorAppearanceMapper()), new HealthCareBlockAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new TextAppearanceMapper(), new ButtonAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new TextAppearanceMapper())));
  }

  /**
   * Builds the item-class-to-mapper-provider map; the size passed to the builder equals the number
   * of entries, 15.
   */
  public static TypeMap createItemTypeMap(AppComponent component) {
    // Keep this count in step with the put calls below when item types are added or removed.
    MapBuilder builder = TypeMap.builder(15);
    // Values are providers, not mapper instances, so a mapper is resolved only when its item type
    // is looked up.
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
   * Builds the map from page, space, group and block classes to mapper providers; the size 14
   * equals the number of put calls.
   */
  public static TypeMap createBlockTypeMap(AppComponent component) {
    // Keep this count in step with the put calls below.
    MapBuilder builder = TypeMap.builder(14);
    // BasicPage maps to the placeholder, not a direct provider, because binding 148 is installed
    // after all other mapper providers are created.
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
   * Reads the context from the context module and checks it before asking the application module
   * for resources.
   */
  public static Resources provideResources(AppComponent component) {
    Context context = component.contextModule.context;
    Preconditions.checkNotNull(context);
    return ApplicationModule_ProvideResourcesFactory.provideResources(component.applicationModule, context);
  }

  /**
   * Builds a new use case on each call; the repository, dispatcher and data hub proxy come from
   * their providers, while the date-time value is obtained afresh from the application module.
   */
  public static ReviewUseCase createReviewUseCase(AppComponent component) {
    return new ReviewUseCase((ReviewRepository) component.provideReviewRepositoryProvider.get(), (CoroutineDispatcher) component.provideCoroutineContextProvider.get(), ApplicationModule_ProvideDateTimeFactory.provideDateTime(component.applicationModule), (YappliDataHubProxy) component.provideYappliDataHubProxyProvider.get());
  }

  /**
   * Builds a new repository on each call over the checked context and the data source provider's
   * value.
   */
  public static WebFormAutoCompleteRepository createWebFormAutoCompleteRepository(AppComponent component) {
    Context context = component.contextModule.context;
    Preconditions.checkNotNull(context);
    return new WebFormAutoCompleteRepository(context, (WebFormAutoCompleteDataStoreDataSource) component.providesWebFormAutoCompleteDataSourceProvider.get());
  }

  /**
   * Asks the application module for the manager each time, with the checked context;
   * provideYLDefaultManagerProvider is the field used elsewhere.
   */
  public static YLDefaultManager createYLDefaultManager(AppComponent component) {
    Context context = component.contextModule.context;
    Preconditions.checkNotNull(context);
    return ApplicationModule_ProvideYLDefaultManagerFactory.provideYLDefaultManager(component.applicationModule, context);
  }

  @Override
  public final CoroutineScope applicationCoroutineScope() {
    return (CoroutineScope) provideCoroutineScopeProvider.get();
  }

  @Override
  public final YLAdIDManager ylAdIdManager() {
    return (YLAdIDManager) providesYLAdIdManagerProvider.get();
  }

  @Override
  public final ActivationManager activationCodeManager() {
    return (ActivationManager) activationManagerDelegate.get();
  }

  @Override
  public final GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase() {
    return (GetApplicationDesignSettingsUseCase) getApplicationDesignSettingsUseCaseProvider.get();
  }

  @Override
  public final FirebaseAnalyticsProxy firebaseAnalyticsProxy() {
    return (FirebaseAnalyticsProxy) provideFirebaseAnalyticsProxyProvider.get();
  }

  /**
   * Builds a new notification manager on every call; only the coroutine scope and notification
   * dependency come from providers, while the system notification manager and Gson are requested
   * again.
   */
  public final SystemNotificationManager createSystemNotificationManager() {
    Context context = contextModule.context;
    Preconditions.checkNotNull(context);
    CoroutineScope provideCoroutineScope = (CoroutineScope) provideCoroutineScopeProvider.get();
    Preconditions.checkNotNull(context);
    android.app.NotificationManager managerMock = ApplicationModule_NotificationManagerFactory.notificationManager(applicationModule, context);
    SystemNotificationDependency dependency = (SystemNotificationDependency) providesSystemNotificationDependencyProvider.get();
    Gson gson = ApplicationModule_ProvideGsonFactory.provideGson(applicationModule);
    return new SystemNotificationManager(context, provideCoroutineScope, managerMock, dependency, gson);
  }

  @Override
  public final void injectYLGeoFenceBroadcastReceiver(YLGeoFenceBroadcastReceiver ylGeoFenceBroadcastReceiver) {
    // createCustomApplication resolves the application from the context module on each call.
    YLGeoFenceBroadcastReceiver_MembersInjector.injectApplication(ylGeoFenceBroadcastReceiver, createCustomApplication());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectApplicationCoroutineScope(ylGeoFenceBroadcastReceiver, (CoroutineScope) provideCoroutineScopeProvider.get());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectNotificationHistoryUseCase(ylGeoFenceBroadcastReceiver, (NotificationHistoryUseCase) provideNotificationHistoryUseCaseProvider.get());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectReadNotificationUseCase(ylGeoFenceBroadcastReceiver, (ReadNotificationUseCase) provideReadNotificationUseCaseProvider.get());
    // Each receiver gets its own SystemNotificationManager rather than a shared one.
    YLGeoFenceBroadcastReceiver_MembersInjector.injectSystemNotificationManager(ylGeoFenceBroadcastReceiver, createSystemNotificationManager());
  }

  @Override
  public final YLService service() {
    return (YLService) provideYLServiceProvider.get();
  }

  @Override
  public final BillingManager billingManager() {
    Context contextMock = contextModule.context;
    Preconditions.checkNotNull(contextMock);
    // The security object is fetched before the mapper is built because the mapper needs both it
    // and the checked context.
    BillingClientSecurity security = (BillingClientSecurity) billingClientSecurityProvider.get();
    return new BillingManager(new BillingUseCase(new BillingClientMapper(contextMock, security)), (AppLaunchInfoRepository) provideAppLaunchInfoRepositoryProvider.get(), (CoroutineScope) provideCoroutineScopeProvider.get(), (CoroutineDispatcher) provideCoroutineContextProvider.get(), CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(coroutineModule));
  }

  /**
   * The application is resolved from the context module, then passed to the application module to
   * obtain the BaseApplication.
   */
  public final BaseApplication createCustomApplication() {
    Application application = ContextResolver.resolve(contextModule);
    return ApplicationModule_CustomApplicationFactory.customApplication(applicationModule, application);
  }

  @Override
  public final OkHttpClient okHttpClient() {
    return (OkHttpClient) provideOkHttpClientProvider.get();
  }

  @Override
  public final YappliDataHubProxy yappliDataHubProxy() {
    return (YappliDataHubProxy) provideYappliDataHubProxyProvider.get();
  }

  @Override
  public final AnywhereActivityResultLauncher anywhereActivityResultLauncher() {
    return (AnywhereActivityResultLauncher) provideAnywhereActivityResultLauncherProvider.get();
  }

  @Override
  public final VideoDetailScreenLauncher videoDetailScreenLauncher() {
    return (VideoDetailScreenLauncher) provideVideoDetailScreenLauncherProvider.get();
  }

  @Override
  public final Router router() {
    return (Router) provideRouterProvider.get();
  }

  @Override
  public final NativeActionDispatcher nativeActionDispatcher() {
    return (NativeActionDispatcher) provideAtomNativeActionDispatcherProvider.get();
  }

  @Override
  public final AllowDeeplinkUseCase allowDeeplinkUseCase() {
    return (AllowDeeplinkUseCase) provideAllowDeeplinkUseCaseProvider.get();
  }

  @Override
  public final ActivityResultCallbackFactory prSearchActivityResultCallbackFactory() {
    return Singletons.asCallbackFactory(prSearchActivityResultCallbackFactoryProvider);
  }

  @Override
  public final NativeActionResolver nativeActionResolver() {
    return (NativeActionResolver) resolverProvider.get();
  }
}
