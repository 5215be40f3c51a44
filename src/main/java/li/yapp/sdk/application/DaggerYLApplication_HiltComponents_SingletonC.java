/*
 * Builds and holds the application-wide object graph, handing shared objects such as the OkHttp
 * client, notifier, network service, form mappers and feature repositories to the application, a
 * messaging service, activities, fragments and view models. Nested component classes for retained
 * activity state, activities, fragments, services and view models reach back to the outer instance
 * through inner-class access, so each shared object exists once per outer instance. Each shared
 * object sits in a volatile field that starts as a MemoizedSentinel and is replaced on first use
 * under double-checked locking. Objects without such a field are built again on every request.
 * Builder fills in default modules before constructing the outer instance.
 */
package li.yapp.sdk.application;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkerFactory;

import com.google.android.material.R$style;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.RegularImmutableMap;
import com.google.common.collect.RegularImmutableSet;
import com.google.common.collect.SingletonImmutableSet;
import com.salesforce.marketingcloud.R$id;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$InternalFactoryFactory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.analytics.YLYappliAnalytics;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.ApplicationModule_AccountManagerFactory;
import li.yapp.sdk.di.ApplicationModule_CustomApplicationFactory;
import li.yapp.sdk.di.ApplicationModule_DownloadManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideFusedLocationProviderClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideSettingsClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLDefaultManagerFactory;
import li.yapp.sdk.di.OkHttpClientModule;
import li.yapp.sdk.di.OkHttpClientModule_ProvideOkHttpClientFactory;
import li.yapp.sdk.di.WorkerModule;
import li.yapp.sdk.di.WorkerModule_ProvideWorkerFactoryFactory;
import li.yapp.sdk.di.WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.di.network.NetworkModule_ServiceFactory;
import li.yapp.sdk.di.preview.ForPreviewHiltFragmentActivity;
import li.yapp.sdk.features.ebook.data.repository.YLBookReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookReaderUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.form2.data.Form2Repository;
import li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetShopParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper;
import li.yapp.sdk.features.form2.data.api.mapper.ImageParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.NameParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.TextParamsMapper;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;
import li.yapp.sdk.features.music.data.YLMusicLocalDataSource;
import li.yapp.sdk.features.music.data.YLMusicRemoteDataSource;
import li.yapp.sdk.features.music.data.YLMusicRepository;
import li.yapp.sdk.features.music.domain.usecase.YLMusicUseCase;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel;
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.point2.data.YLPointCardRepository;
import li.yapp.sdk.features.point2.di.Point2Module;
import li.yapp.sdk.features.point2.di.Point2Module_RepositoryFactory;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment_MembersInjector;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.fragment.YLNotificationDialogFragment;
import li.yapp.sdk.fragment.YLNotificationDialogFragment_MembersInjector;
import li.yapp.sdk.fragment.home.YLHomeHorizontalFragment;
import li.yapp.sdk.fragment.home.YLHomeHorizontalFragment_MembersInjector;
import li.yapp.sdk.fragment.home.YLHomeVerticalFragment;
import li.yapp.sdk.fragment.home.YLHomeVerticalFragment_MembersInjector;
import li.yapp.sdk.model.YLCouponManager;
import li.yapp.sdk.model.YLNotifier;
import li.yapp.sdk.model.api.YLService;
import li.yapp.sdk.repository.fragment.YLCouponDetailLocalDataSource;
import li.yapp.sdk.repository.fragment.YLCouponDetailRemoteDataSource;
import li.yapp.sdk.repository.fragment.YLCouponDetailRepository;
import li.yapp.sdk.repository.fragment.YLCouponLocalDataSource;
import li.yapp.sdk.repository.fragment.YLCouponRemoteDataSource;
import li.yapp.sdk.repository.fragment.YLCouponRepository;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.service.YLFirebaseMessagingService;
import li.yapp.sdk.service.YLFirebaseMessagingService_MembersInjector;
import li.yapp.sdk.usecase.fragment.YLCouponDetailUseCase;
import li.yapp.sdk.usecase.fragment.YLCouponUseCase;
import li.yapp.sdk.view.YLSupportFragmentActivity_MembersInjector;
import li.yapp.sdk.view.activity.FullScreenFragmentActivity;
import li.yapp.sdk.view.activity.YLARCoreActivity;
import li.yapp.sdk.view.activity.YLAuthActivity;
import li.yapp.sdk.view.activity.YLBarcodeReaderActivity;
import li.yapp.sdk.view.activity.YLFragmentBaseActivity;
import li.yapp.sdk.view.activity.YLMainActivity;
import li.yapp.sdk.view.activity.YLMainActivity_MembersInjector;
import li.yapp.sdk.view.activity.YLPhotoFrameActivity;
import li.yapp.sdk.view.activity.YLPrSearchActivity;
import li.yapp.sdk.view.activity.YLVideoActivity;
import li.yapp.sdk.view.activity.YLWebActivity;
import li.yapp.sdk.view.fragment.RequestCacheFragment;
import li.yapp.sdk.view.fragment.RequestCacheFragment_MembersInjector;
import li.yapp.sdk.view.fragment.YLCouponDetailFragment;
import li.yapp.sdk.view.fragment.YLCouponFragment;
import li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel;
import li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.viewmodel.fragment.YLCouponViewModel;
import li.yapp.sdk.viewmodel.fragment.YLCouponViewModel_HiltModules_KeyModule_ProvideFactory;

import okhttp3.OkHttpClient;

public final class DaggerYLApplication_HiltComponents_SingletonC extends YLApplication_HiltComponents.SingletonC {
  /**
   * Modules are fixed at construction. Builder supplies a fresh default for each one the caller
   * did not set, except the context module. Accessors below pass these modules to the module
   * factories.
   */
  public final WorkerModule workerModule;

  /**
   * Source of both the Application (through R$id.C) and the Context (through R$id.D) that many
   * constructors below receive.
   */
  public final ApplicationContextModule applicationContextModule;

  public final OkHttpClientModule okHttpClientModule;

  public final ApplicationModule applicationModule;

  public final Point2Module point2Module;

  public final NetworkModule networkModule;

  /**
   * Memoized slot for the shared client. It holds a MemoizedSentinel until okHttpClient() stores
   * the built object. Every other volatile Object field in this class and in ActivityRetainedCImpl
   * follows the same pattern, so a value is built at most once and later reads skip the lock.
   */
  public volatile Object okHttpClient = new MemoizedSentinel();

  public volatile Object notifier = new MemoizedSentinel();

  public volatile Object ylService = new MemoizedSentinel();

  /**
   * The three validator slots are filled only from the Form2ViewModel branch of the view-model
   * SwitchingProvider. Every Form2ViewModel therefore shares the same validator instances.
   */
  public volatile Object inputTextComponentValidator = new MemoizedSentinel();

  public volatile Object inputSelectComponentValidator = new MemoizedSentinel();

  public volatile Object inputDateComponentValidator = new MemoizedSentinel();

  public volatile Object textParamsMapper = new MemoizedSentinel();

  public volatile Object imageParamsMapper = new MemoizedSentinel();

  public volatile Object inputTextParamsMapper = new MemoizedSentinel();

  public volatile Object bottomSheetParamsMapper = new MemoizedSentinel();

  public volatile Object bottomSheetShopParamsMapper = new MemoizedSentinel();

  public volatile Object dateParamsMapper = new MemoizedSentinel();

  public volatile Object addressParamsMapper = new MemoizedSentinel();

  public volatile Object nameParamsMapper = new MemoizedSentinel();

  /**
   * Filled from the Form2ViewModel branch. Building it first fills all eight sub-mapper slots
   * above through their accessors.
   */
  public volatile Object fromLayoutInfoMapper = new MemoizedSentinel();

  public volatile Object locationRepository = new MemoizedSentinel();

  public volatile Object bookReaderRepository = new MemoizedSentinel();

  /**
   * Filled from bookReaderViewModel. The book reader use case is shared by every
   * YLBookReaderViewModel this instance creates.
   */
  public volatile Object bookReaderUseCase = new MemoizedSentinel();

  public volatile Object bookRepository = new MemoizedSentinel();

  public volatile Object bookUseCase = new MemoizedSentinel();

  public volatile Object musicRemoteDataSource = new MemoizedSentinel();

  public volatile Object musicLocalDataSource = new MemoizedSentinel();

  /**
   * Filled from musicViewModel. The repository is shared, but the YLMusicUseCase wrapping it is
   * created anew for each view model.
   */
  public volatile Object musicRepository = new MemoizedSentinel();

  /**
   * Created on the first application injection and reused afterwards. It stays null until
   * injectYLApplication runs.
   */
  public volatile Provider<WorkerFactory> workerFactoryProvider;

  /**
   * Only stores the modules. No shared object is created here, so the first call to each accessor
   * pays the building cost.
   */
  public DaggerYLApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      ApplicationModule applicationModuleParam, NetworkModule networkModuleParam,
      OkHttpClientModule okHttpClientModuleParam, Point2Module point2ModuleParam,
      WorkerModule workerModuleParam) {

    this.workerModule = workerModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.okHttpClientModule = okHttpClientModuleParam;
    this.applicationModule = applicationModuleParam;
    this.point2Module = point2ModuleParam;
    this.networkModule = networkModuleParam;

  }

  /**
   * Preferred entry point, because build() substitutes default modules for any that are unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectYLApplication(YLApplication yLApplication) {
    // Delegates to the private helper, which performs the field injections in a fixed order.
    injectYLApplication2(yLApplication);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on every call. Nothing in this class caches retained components.
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  @Override
  public CookieManager cookieManager() {
    // Not memoized. Each call goes back to the module factory, so callers share a CookieManager
    // only if the factory itself returns one.
    return ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(applicationModule);
  }

  @Override
  public RequestCacheObservable requestCacheObservable() {
    // A new RequestCacheObservable is created per call. All of them wrap the one memoized
    // OkHttpClient from okHttpClient(), so HTTP state is shared even though the observables are
    // not.
    return new RequestCacheObservable(okHttpClient());
  }

  /**
   * Returns the single client for this instance. A fast unsynchronized read returns an already
   * stored client. Otherwise it locks and rechecks, builds the client from okHttpClientModule and
   * the context from R$id.D, verifies it, and stores it.
   */
  @Override
  public OkHttpClient okHttpClient() {
    Object okHttpClient2 = this.okHttpClient;
    if (okHttpClient2 instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself rather than on this. Each slot therefore has its own
      // lock, and building one shared object does not block threads building a different one.
      synchronized (okHttpClient2) {
        // Re-read under the lock, because another thread may have stored the client between the
        // first check and acquiring the lock. Skipping this would let two threads each build and
        // publish a different client.
        okHttpClient2 = this.okHttpClient;
        if (okHttpClient2 instanceof MemoizedSentinel) {
          okHttpClient2 = OkHttpClientModule_ProvideOkHttpClientFactory.provideOkHttpClient(okHttpClientModule, R$id.D(applicationContextModule));
          // DoubleCheck.reentrantCheck throws when the slot already holds some other object than
          // the sentinel at this point. That can only happen if building the client re-entered
          // this accessor recursively, so a dependency cycle fails loudly instead of yielding two
          // instances.
          DoubleCheck.reentrantCheck(this.okHttpClient, okHttpClient2);
          // The volatile write publishes the fully constructed client. Threads taking the
          // unsynchronized path above then see a complete object.
          this.okHttpClient = okHttpClient2;
        }
      }
    }
    return (OkHttpClient) okHttpClient2;
  }

  /**
   * Shared notifier, built once from the R$id.D context. It is injected into the application,
   * YLMainActivity and the messaging service, so all three receive this same instance.
   */
  @Override
  public YLNotifier notifier() {
    Object notifier2 = this.notifier;
    if (notifier2 instanceof MemoizedSentinel) {
      synchronized (notifier2) {
        notifier2 = this.notifier;
        if (notifier2 instanceof MemoizedSentinel) {
          notifier2 = new YLNotifier(R$id.D(applicationContextModule));
          DoubleCheck.reentrantCheck(this.notifier, notifier2);
          this.notifier = notifier2;
        }
      }
    }
    return (YLNotifier) notifier2;
  }

  /**
   * Shared service built once by NetworkModule_ServiceFactory from networkModule and the R$id.C
   * application. The book, music, coupon, point card and form repositories all receive this
   * instance.
   */
  public final YLService ylService() {
    Object ylService2 = this.ylService;
    if (ylService2 instanceof MemoizedSentinel) {
      synchronized (ylService2) {
        ylService2 = this.ylService;
        if (ylService2 instanceof MemoizedSentinel) {
          ylService2 = NetworkModule_ServiceFactory.service(networkModule, R$id.C(applicationContextModule));
          DoubleCheck.reentrantCheck(this.ylService, ylService2);
          this.ylService = ylService2;
        }
      }
    }
    return (YLService) ylService2;
  }

  public final TextParamsMapper textParamsMapper() {
    Object textParamsMapper2 = this.textParamsMapper;
    if (textParamsMapper2 instanceof MemoizedSentinel) {
      synchronized (textParamsMapper2) {
        textParamsMapper2 = this.textParamsMapper;
        if (textParamsMapper2 instanceof MemoizedSentinel) {
          textParamsMapper2 = new TextParamsMapper(R$id.C(applicationContextModule));
          DoubleCheck.reentrantCheck(this.textParamsMapper, textParamsMapper2);
          this.textParamsMapper = textParamsMapper2;
        }
      }
    }
    return (TextParamsMapper) textParamsMapper2;
  }

  public final ImageParamsMapper imageParamsMapper() {
    Object imageParamsMapper2 = this.imageParamsMapper;
    if (imageParamsMapper2 instanceof MemoizedSentinel) {
      synchronized (imageParamsMapper2) {
        imageParamsMapper2 = this.imageParamsMapper;
        if (imageParamsMapper2 instanceof MemoizedSentinel) {
          imageParamsMapper2 = new ImageParamsMapper(R$id.C(applicationContextModule));
          DoubleCheck.reentrantCheck(this.imageParamsMapper, imageParamsMapper2);
          this.imageParamsMapper = imageParamsMapper2;
        }
      }
    }
    return (ImageParamsMapper) imageParamsMapper2;
  }

  public final InputTextParamsMapper inputTextParamsMapper() {
    Object inputTextParamsMapper2 = this.inputTextParamsMapper;
    if (inputTextParamsMapper2 instanceof MemoizedSentinel) {
      synchronized (inputTextParamsMapper2) {
        inputTextParamsMapper2 = this.inputTextParamsMapper;
        if (inputTextParamsMapper2 instanceof MemoizedSentinel) {
          inputTextParamsMapper2 = new InputTextParamsMapper(R$id.C(applicationContextModule));
          DoubleCheck.reentrantCheck(this.inputTextParamsMapper, inputTextParamsMapper2);
          this.inputTextParamsMapper = inputTextParamsMapper2;
        }
      }
    }
    return (InputTextParamsMapper) inputTextParamsMapper2;
  }

  public final BottomSheetParamsMapper bottomSheetParamsMapper() {
    Object bottomSheetParamsMapper2 = this.bottomSheetParamsMapper;
    if (bottomSheetParamsMapper2 instanceof MemoizedSentinel) {
      synchronized (bottomSheetParamsMapper2) {
        bottomSheetParamsMapper2 = this.bottomSheetParamsMapper;
        if (bottomSheetParamsMapper2 instanceof MemoizedSentinel) {
          bottomSheetParamsMapper2 = new BottomSheetParamsMapper(R$id.C(applicationContextModule));
          DoubleCheck.reentrantCheck(this.bottomSheetParamsMapper, bottomSheetParamsMapper2);
          this.bottomSheetParamsMapper = bottomSheetParamsMapper2;
        }
      }
    }
    return (BottomSheetParamsMapper) bottomSheetParamsMapper2;
  }

  public final BottomSheetShopParamsMapper bottomSheetShopParamsMapper() {
    Object bottomSheetShopParamsMapper2 = this.bottomSheetShopParamsMapper;
    if (bottomSheetShopParamsMapper2 instanceof MemoizedSentinel) {
      synchronized (bottomSheetShopParamsMapper2) {
        bottomSheetShopParamsMapper2 = this.bottomSheetShopParamsMapper;
        if (bottomSheetShopParamsMapper2 instanceof MemoizedSentinel) {
          // Resolves bottomSheetParamsMapper() while holding this slot's lock. That call takes the
          // other slot's own lock, so the nesting is one-directional: bottom-sheet-shop may wait
          // on bottom-sheet, not the reverse.
          bottomSheetShopParamsMapper2 = new BottomSheetShopParamsMapper(R$id.C(applicationContextModule), bottomSheetParamsMapper());
          DoubleCheck.reentrantCheck(this.bottomSheetShopParamsMapper, bottomSheetShopParamsMapper2);
          this.bottomSheetShopParamsMapper = bottomSheetShopParamsMapper2;
        }
      }
    }
    return (BottomSheetShopParamsMapper) bottomSheetShopParamsMapper2;
  }

  public final DateParamsMapper dateParamsMapper() {
    Object dateParamsMapper2 = this.dateParamsMapper;
    if (dateParamsMapper2 instanceof MemoizedSentinel) {
      synchronized (dateParamsMapper2) {
        dateParamsMapper2 = this.dateParamsMapper;
        if (dateParamsMapper2 instanceof MemoizedSentinel) {
          dateParamsMapper2 = new DateParamsMapper(R$id.C(applicationContextModule));
          DoubleCheck.reentrantCheck(this.dateParamsMapper, dateParamsMapper2);
          this.dateParamsMapper = dateParamsMapper2;
        }
      }
    }
    return (DateParamsMapper) dateParamsMapper2;
  }

  public final AddressParamsMapper addressParamsMapper() {
    Object addressParamsMapper2 = this.addressParamsMapper;
    if (addressParamsMapper2 instanceof MemoizedSentinel) {
      synchronized (addressParamsMapper2) {
        addressParamsMapper2 = this.addressParamsMapper;
        if (addressParamsMapper2 instanceof MemoizedSentinel) {
          // Reuses the memoized input-text and bottom-sheet mappers. The address, name and
          // bottom-sheet-shop mappers therefore share the sub-mapper instances that
          // FromLayoutInfoMapper also receives.
          addressParamsMapper2 = new AddressParamsMapper(R$id.C(applicationContextModule), inputTextParamsMapper(), bottomSheetParamsMapper());
          DoubleCheck.reentrantCheck(this.addressParamsMapper, addressParamsMapper2);
          this.addressParamsMapper = addressParamsMapper2;
        }
      }
    }
    return (AddressParamsMapper) addressParamsMapper2;
  }

  public final NameParamsMapper nameParamsMapper() {
    Object nameParamsMapper2 = this.nameParamsMapper;
    if (nameParamsMapper2 instanceof MemoizedSentinel) {
      synchronized (nameParamsMapper2) {
        nameParamsMapper2 = this.nameParamsMapper;
        if (nameParamsMapper2 instanceof MemoizedSentinel) {
          // Shares the same InputTextParamsMapper instance that addressParamsMapper() receives.
          nameParamsMapper2 = new NameParamsMapper(R$id.C(applicationContextModule), inputTextParamsMapper());
          DoubleCheck.reentrantCheck(this.nameParamsMapper, nameParamsMapper2);
          this.nameParamsMapper = nameParamsMapper2;
        }
      }
    }
    return (NameParamsMapper) nameParamsMapper2;
  }

  public final YLBookReaderRepository bookReaderRepository() {
    Object bookReaderRepository2 = this.bookReaderRepository;
    if (bookReaderRepository2 instanceof MemoizedSentinel) {
      synchronized (bookReaderRepository2) {
        bookReaderRepository2 = this.bookReaderRepository;
        if (bookReaderRepository2 instanceof MemoizedSentinel) {
          // The reader and catalogue repositories are separate singletons, but both wrap the one
          // YLService from ylService().
          bookReaderRepository2 = new YLBookReaderRepository(ylService());
          DoubleCheck.reentrantCheck(this.bookReaderRepository, bookReaderRepository2);
          this.bookReaderRepository = bookReaderRepository2;
        }
      }
    }
    return (YLBookReaderRepository) bookReaderRepository2;
  }

  public final YLBookRepository bookRepository() {
    Object bookRepository2 = this.bookRepository;
    if (bookRepository2 instanceof MemoizedSentinel) {
      synchronized (bookRepository2) {
        bookRepository2 = this.bookRepository;
        if (bookRepository2 instanceof MemoizedSentinel) {
          bookRepository2 = new YLBookRepository(ylService());
          DoubleCheck.reentrantCheck(this.bookRepository, bookRepository2);
          this.bookRepository = bookRepository2;
        }
      }
    }
    return (YLBookRepository) bookRepository2;
  }

  public final YLMusicLocalDataSource musicLocalDataSource() {
    Object musicLocalDataSource2 = this.musicLocalDataSource;
    if (musicLocalDataSource2 instanceof MemoizedSentinel) {
      synchronized (musicLocalDataSource2) {
        musicLocalDataSource2 = this.musicLocalDataSource;
        if (musicLocalDataSource2 instanceof MemoizedSentinel) {
          // Built from the R$id.D context rather than the service. Only the remote data source
          // below needs network access.
          musicLocalDataSource2 = new YLMusicLocalDataSource(R$id.D(applicationContextModule));
          DoubleCheck.reentrantCheck(this.musicLocalDataSource, musicLocalDataSource2);
          this.musicLocalDataSource = musicLocalDataSource2;
        }
      }
    }
    return (YLMusicLocalDataSource) musicLocalDataSource2;
  }

  public final YLMusicRemoteDataSource musicRemoteDataSource() {
    Object musicRemoteDataSource2 = this.musicRemoteDataSource;
    if (musicRemoteDataSource2 instanceof MemoizedSentinel) {
      synchronized (musicRemoteDataSource2) {
        musicRemoteDataSource2 = this.musicRemoteDataSource;
        if (musicRemoteDataSource2 instanceof MemoizedSentinel) {
          musicRemoteDataSource2 = new YLMusicRemoteDataSource(ylService());
          DoubleCheck.reentrantCheck(this.musicRemoteDataSource, musicRemoteDataSource2);
          this.musicRemoteDataSource = musicRemoteDataSource2;
        }
      }
    }
    return (YLMusicRemoteDataSource) musicRemoteDataSource2;
  }

  /**
   * Static, taking the component explicitly, but it follows the same double-checked pattern on
   * impl's fields. The fused location client and settings client come from applicationModule, both
   * built only on the first call; later calls return the stored repository.
   */
  public static LocationRepository locationRepository(
      DaggerYLApplication_HiltComponents_SingletonC impl) {
    Object locationRepository2 = impl.locationRepository;
    if (locationRepository2 instanceof MemoizedSentinel) {
      synchronized (locationRepository2) {
        locationRepository2 = impl.locationRepository;
        if (locationRepository2 instanceof MemoizedSentinel) {
          locationRepository2 = new LocationRepository(ApplicationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(impl.applicationModule, R$id.D(impl.applicationContextModule)), ApplicationModule_ProvideSettingsClientFactory.provideSettingsClient(impl.applicationModule, R$id.D(impl.applicationContextModule)));
          DoubleCheck.reentrantCheck(impl.locationRepository, locationRepository2);
          impl.locationRepository = locationRepository2;
        }
      }
    }
    return (LocationRepository) locationRepository2;
  }

  /**
   * Order of injection: the HTTP client, a fresh request cache observable, the worker factory and
   * the notifier. The client is memoized before the observable is built, so both injected values
   * refer to the same OkHttpClient.
   */
  private YLApplication injectYLApplication2(YLApplication instance) {
    YLApplication_MembersInjector.injectClient(instance, okHttpClient());
    YLApplication_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
    Provider<WorkerFactory> workerFactoryProvider2 = workerFactoryProvider;
    // Check-then-store without a lock. The provider is created on the first injection and the
    // field then keeps it for later injections.
    if (workerFactoryProvider2 == null) {
      workerFactoryProvider2 = new SwitchingProvider<>(0);
      workerFactoryProvider = workerFactoryProvider2;
    }
    R$style.i(YLYappliAnalytics.Worker.class, workerFactoryProvider2);
    // Pairs the analytics Worker class with the provider and passes the result to
    // provideWorkerFactory. The application's worker factory can reach only that one worker class
    // through this pairing.
    YLApplication_MembersInjector.injectWorkerFactory(instance, WorkerModule_ProvideWorkerFactoryFactory.provideWorkerFactory(workerModule, RegularImmutableMap.h(1, new Object[]{YLYappliAnalytics.Worker.class, workerFactoryProvider2})));
    YLApplication_MembersInjector.injectNotifier(instance, notifier());
    return instance;
  }

  // Always supplies the analytics worker factory; the id is not used.
  public final class SwitchingProvider<T> implements Provider<T> {
    public SwitchingProvider(int id) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Called on each get(), so every request produces a factory built anew from workerModule and
      // the R$id.C application. Nothing here caches the result.
      return (T) WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory.provideYappliAnalyticsWorkerFactory(workerModule, R$id.C(applicationContextModule));
    }
  }

  /**
   * Service-scoped component. The Service passed in is not kept, and injection draws only on the
   * outer instance's accessors.
   */
  public final class ServiceCImpl extends YLApplication_HiltComponents.ServiceC {
    public ServiceCImpl(Service service) {
    }

    @Override
    public void injectYLFirebaseMessagingService(YLFirebaseMessagingService yLFirebaseMessagingService) {
      injectYLFirebaseMessagingService2(yLFirebaseMessagingService);
    }

    private YLFirebaseMessagingService injectYLFirebaseMessagingService2(
        YLFirebaseMessagingService instance) {
      // The messaging service gets its own RequestCacheObservable. It also gets the same shared
      // notifier that the application and YLMainActivity hold.
      YLFirebaseMessagingService_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
      YLFirebaseMessagingService_MembersInjector.injectNotifier(instance, notifier());
      return instance;
    }
  }

  public final class ServiceCBuilder implements ServiceComponentBuilder {
    public Service service;

    public ServiceCBuilder() {
    }
  }

  /**
   * Component that spans an activity's configuration changes. Activity components come from
   * activityComponentBuilder() and reach the shared graph through the enclosing outer instance.
   */
  public final class ActivityRetainedCImpl extends YLApplication_HiltComponents.ActivityRetainedC {
    public volatile Object lifecycle = new MemoizedSentinel();

    public ActivityRetainedCImpl() {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * One Lifecycle per retained component, created lazily with the same sentinel, lock, recheck
     * and reentrant check used by the outer slots. Repeated calls return the same object, so
     * listeners added to it stay attached.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object lifecycle2 = this.lifecycle;
      if (lifecycle2 instanceof MemoizedSentinel) {
        synchronized (lifecycle2) {
          lifecycle2 = this.lifecycle;
          if (lifecycle2 instanceof MemoizedSentinel) {
            lifecycle2 = new ActivityRetainedComponentManager.Lifecycle();
            DoubleCheck.reentrantCheck(this.lifecycle, lifecycle2);
            this.lifecycle = lifecycle2;
          }
        }
      }
      return (ActivityRetainedLifecycle) lifecycle2;
    }

    /**
     * Gives nested classes an explicit handle on the outer instance, so the static helpers below
     * can read its memoized slots.
     */
    final DaggerYLApplication_HiltComponents_SingletonC singletonC() {
      return DaggerYLApplication_HiltComponents_SingletonC.this;
    }

    /**
     * Component for a single ViewModel. The seven provider fields are filled lazily by
     * getHiltViewModelMap(), and each provider's get() builds a new view model.
     */
    public final class ViewModelCImpl extends YLApplication_HiltComponents.ViewModelC {
      public volatile Provider<Form2ViewModel> form2ViewModelProvider;

      public volatile Provider<YLBookReaderViewModel> bookReaderViewModelProvider;

      public volatile Provider<YLBookViewModel> bookViewModelProvider;

      public volatile Provider<YLCouponDetailViewModel> couponDetailViewModelProvider;

      public volatile Provider<YLCouponViewModel> couponViewModelProvider;

      public volatile Provider<YLMusicViewModel> musicViewModelProvider;

      public volatile Provider<YLPointCardViewModel> pointCardViewModelProvider;

      /**
       * The SavedStateHandle argument is not kept. None of the view models built here receive it.
       */
      public ViewModelCImpl(SavedStateHandle handle) {
      }

      /**
       * Builds a new YLBookReaderViewModel on each call while sharing one use case. For example,
       * the first call fills the bookReaderUseCase slot with a use case built from
       * bookReaderRepository() and a DownloadManager; a second call skips that block and reuses
       * it.
       */
      public static YLBookReaderViewModel bookReaderViewModel(ViewModelCImpl impl) {
        Object viewModelCompanion = YLBookReaderViewModel.Companion;
        Application application = R$id.C(impl.activityRetainedCImpl().singletonC().applicationContextModule);
        DaggerYLApplication_HiltComponents_SingletonC singletonC = impl.activityRetainedCImpl().singletonC();
        Object bookReaderUseCase = singletonC.bookReaderUseCase;
        if (bookReaderUseCase instanceof MemoizedSentinel) {
          synchronized (bookReaderUseCase) {
            bookReaderUseCase = singletonC.bookReaderUseCase;
            if (bookReaderUseCase instanceof MemoizedSentinel) {
              Object useCaseCompanion = YLBookReaderUseCase.Companion;
              YLBookReaderRepository repository = singletonC.bookReaderRepository();
              // The DownloadManager is obtained only while the use case is being built. Later
              // calls never ask applicationModule for it again.
              DownloadManager manager = ApplicationModule_DownloadManagerFactory.downloadManager(singletonC.applicationModule, R$id.D(singletonC.applicationContextModule));
              bookReaderUseCase = new YLBookReaderUseCase(repository, manager);
              DoubleCheck.reentrantCheck(singletonC.bookReaderUseCase, bookReaderUseCase);
              singletonC.bookReaderUseCase = bookReaderUseCase;
            }
          }
        }
        return new YLBookReaderViewModel(application, (YLBookReaderUseCase) bookReaderUseCase);
      }

      /**
       * Same pattern as bookReaderViewModel: the YLBookUseCase is shared across all view models
       * from this outer instance, and each call returns a new YLBookViewModel wrapping it.
       */
      public static YLBookViewModel bookViewModel(ViewModelCImpl impl) {
        Object viewModelCompanion = YLBookViewModel.Companion;
        DaggerYLApplication_HiltComponents_SingletonC singletonC = impl.activityRetainedCImpl().singletonC();
        Object bookUseCase = singletonC.bookUseCase;
        if (bookUseCase instanceof MemoizedSentinel) {
          synchronized (bookUseCase) {
            bookUseCase = singletonC.bookUseCase;
            if (bookUseCase instanceof MemoizedSentinel) {
              Object useCaseCompanion = YLBookUseCase.Companion;
              YLBookRepository repository = singletonC.bookRepository();
              bookUseCase = new YLBookUseCase(repository);
              DoubleCheck.reentrantCheck(singletonC.bookUseCase, bookUseCase);
              singletonC.bookUseCase = bookUseCase;
            }
          }
        }
        return new YLBookViewModel((YLBookUseCase) bookUseCase);
      }

      /**
       * Builds a new YLMusicUseCase per view model from the custom application and the shared
       * music repository. The repository in turn joins the memoized remote and local data sources.
       */
      public static YLMusicViewModel musicViewModel(ViewModelCImpl impl) {
        Object viewModelCompanion = YLMusicViewModel.Companion;
        Application application = R$id.C(impl.activityRetainedCImpl().singletonC().applicationContextModule);
        DaggerYLApplication_HiltComponents_SingletonC singletonC = impl.activityRetainedCImpl().singletonC();
        // Resolved on every call, outside the memoized block, because the use case is not cached.
        YLApplication customApplication = ApplicationModule_CustomApplicationFactory.customApplication(singletonC.applicationModule, R$id.C(singletonC.applicationContextModule));
        Object musicRepository = singletonC.musicRepository;
        if (musicRepository instanceof MemoizedSentinel) {
          synchronized (musicRepository) {
            musicRepository = singletonC.musicRepository;
            if (musicRepository instanceof MemoizedSentinel) {
              Object repositoryCompanion = YLMusicRepository.Companion;
              YLMusicRemoteDataSource remoteDataSource = singletonC.musicRemoteDataSource();
              YLMusicLocalDataSource localDataSource = singletonC.musicLocalDataSource();
              musicRepository = new YLMusicRepository(remoteDataSource, localDataSource);
              DoubleCheck.reentrantCheck(singletonC.musicRepository, musicRepository);
              singletonC.musicRepository = musicRepository;
            }
          }
        }
        YLMusicUseCase useCase = new YLMusicUseCase(customApplication, (YLMusicRepository) musicRepository);
        return new YLMusicViewModel(application, useCase);
      }

      /**
       * Maps each view model's fully qualified class name to a provider. The seven providers are
       * created once per ViewModelCImpl and reused on later calls, but their get() still returns
       * new view models.
       */
      @Override
      @SuppressWarnings("unchecked")
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        R$style.j(7, "expectedSize");
        // The capacity of seven matches the seven put calls below. Adding a view model means
        // raising this number and the matching count in getViewModelKeys().
        ImmutableMap.Builder builder = new ImmutableMap.Builder<>(7);
        Provider<Form2ViewModel> form2ViewModelProvider2 = this.form2ViewModelProvider;
        // Lazy creation: the id passed in selects the branch in SwitchingProvider.get(). Ids 0 to
        // 6 line up with the put calls in this order.
        if (form2ViewModelProvider2 == null) {
          form2ViewModelProvider2 = new SwitchingProvider<>(0);
          this.form2ViewModelProvider = form2ViewModelProvider2;
        }
        builder.put("li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel", form2ViewModelProvider2);
        Provider<YLBookReaderViewModel> bookReaderViewModelProvider2 = this.bookReaderViewModelProvider;
        if (bookReaderViewModelProvider2 == null) {
          bookReaderViewModelProvider2 = new SwitchingProvider<>(1);
          this.bookReaderViewModelProvider = bookReaderViewModelProvider2;
        }
        builder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel", bookReaderViewModelProvider2);
        Provider<YLBookViewModel> bookViewModelProvider2 = this.bookViewModelProvider;
        if (bookViewModelProvider2 == null) {
          bookViewModelProvider2 = new SwitchingProvider<>(2);
          this.bookViewModelProvider = bookViewModelProvider2;
        }
        builder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel", bookViewModelProvider2);
        Provider<YLCouponDetailViewModel> couponDetailViewModelProvider2 = this.couponDetailViewModelProvider;
        if (couponDetailViewModelProvider2 == null) {
          couponDetailViewModelProvider2 = new SwitchingProvider<>(3);
          this.couponDetailViewModelProvider = couponDetailViewModelProvider2;
        }
        builder.put("li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel", couponDetailViewModelProvider2);
        Provider<YLCouponViewModel> couponViewModelProvider2 = this.couponViewModelProvider;
        if (couponViewModelProvider2 == null) {
          couponViewModelProvider2 = new SwitchingProvider<>(4);
          this.couponViewModelProvider = couponViewModelProvider2;
        }
        builder.put("li.yapp.sdk.viewmodel.fragment.YLCouponViewModel", couponViewModelProvider2);
        Provider<YLMusicViewModel> musicViewModelProvider2 = this.musicViewModelProvider;
        if (musicViewModelProvider2 == null) {
          musicViewModelProvider2 = new SwitchingProvider<>(5);
          this.musicViewModelProvider = musicViewModelProvider2;
        }
        builder.put("li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel", musicViewModelProvider2);
        Provider<YLPointCardViewModel> pointCardViewModelProvider2 = this.pointCardViewModelProvider;
        if (pointCardViewModelProvider2 == null) {
          pointCardViewModelProvider2 = new SwitchingProvider<>(6);
          this.pointCardViewModelProvider = pointCardViewModelProvider2;
        }
        builder.put("li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel", pointCardViewModelProvider2);
        builder.c = true;
        return RegularImmutableMap.h(builder.b, builder.a);
      }

      private ActivityRetainedCImpl activityRetainedCImpl() {
        return ActivityRetainedCImpl.this;
      }

      /**
       * Switches on the id to build one specific view model per get() call, so a single class
       * serves all seven providers instead of one class each.
       */
      public final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (this.id) {
            // Form2ViewModel: the three validators and FromLayoutInfoMapper are shared singletons
            // filled on first use. The form repository, autocomplete repository and cookie manager
            // are built on each call.
            case 0: {
              DaggerYLApplication_HiltComponents_SingletonC singletonC = activityRetainedCImpl().singletonC();
              Application application = R$id.C(singletonC.applicationContextModule);
              Object textValidator = singletonC.inputTextComponentValidator;
              // Same sentinel, lock, recheck and publish sequence as the outer accessors, written
              // out here because no accessor method exists for the validators.
              if (textValidator instanceof MemoizedSentinel) {
                synchronized (textValidator) {
                  textValidator = singletonC.inputTextComponentValidator;
                  if (textValidator instanceof MemoizedSentinel) {
                    textValidator = new InputTextComponentValidator(R$id.C(singletonC.applicationContextModule));
                    DoubleCheck.reentrantCheck(singletonC.inputTextComponentValidator, textValidator);
                    singletonC.inputTextComponentValidator = textValidator;
                  }
                }
              }
              Object selectValidator = singletonC.inputSelectComponentValidator;
              if (selectValidator instanceof MemoizedSentinel) {
                synchronized (selectValidator) {
                  selectValidator = singletonC.inputSelectComponentValidator;
                  if (selectValidator instanceof MemoizedSentinel) {
                    selectValidator = new InputSelectComponentValidator(R$id.C(singletonC.applicationContextModule));
                    DoubleCheck.reentrantCheck(singletonC.inputSelectComponentValidator, selectValidator);
                    singletonC.inputSelectComponentValidator = selectValidator;
                  }
                }
              }
              Object dateValidator = singletonC.inputDateComponentValidator;
              if (dateValidator instanceof MemoizedSentinel) {
                synchronized (dateValidator) {
                  dateValidator = singletonC.inputDateComponentValidator;
                  if (dateValidator instanceof MemoizedSentinel) {
                    dateValidator = new InputDateComponentValidator(R$id.C(singletonC.applicationContextModule));
                    DoubleCheck.reentrantCheck(singletonC.inputDateComponentValidator, dateValidator);
                    singletonC.inputDateComponentValidator = dateValidator;
                  }
                }
              }
              YLService service = singletonC.ylService();
              // Building this mapper inside its lock pulls in eight sub-mapper accessors. Each of
              // those takes its own slot lock, so the first Form2ViewModel creation may build up
              // to nine objects here.
              Object layoutInfoMapper = singletonC.fromLayoutInfoMapper;
              if (layoutInfoMapper instanceof MemoizedSentinel) {
                synchronized (layoutInfoMapper) {
                  layoutInfoMapper = singletonC.fromLayoutInfoMapper;
                  if (layoutInfoMapper instanceof MemoizedSentinel) {
                    Application mapperApplication = R$id.C(singletonC.applicationContextModule);
                    TextParamsMapper textMapper = singletonC.textParamsMapper();
                    ImageParamsMapper imageMapper = singletonC.imageParamsMapper();
                    InputTextParamsMapper inputTextMapper = singletonC.inputTextParamsMapper();
                    BottomSheetParamsMapper bottomSheetMapper = singletonC.bottomSheetParamsMapper();
                    BottomSheetShopParamsMapper bottomSheetShopMapper = singletonC.bottomSheetShopParamsMapper();
                    DateParamsMapper dateMapper = singletonC.dateParamsMapper();
                    AddressParamsMapper addressMapper = singletonC.addressParamsMapper();
                    NameParamsMapper nameMapper = singletonC.nameParamsMapper();
                    layoutInfoMapper = new FromLayoutInfoMapper(mapperApplication, textMapper, imageMapper, inputTextMapper,
                        bottomSheetMapper, bottomSheetShopMapper, dateMapper, addressMapper, nameMapper);
                    DoubleCheck.reentrantCheck(singletonC.fromLayoutInfoMapper, layoutInfoMapper);
                    singletonC.fromLayoutInfoMapper = layoutInfoMapper;
                  }
                }
              }
              // A new repository per view model, wrapping the shared service and shared mapper.
              Form2Repository form2Repository = new Form2Repository(service, (FromLayoutInfoMapper) layoutInfoMapper);
              Context context = R$id.D(singletonC.applicationContextModule);
              // AccountManager and the context feed a new WebFormAutoCompleteRepository on every
              // call. Only the location repository below is shared.
              AccountManager accountManager = ApplicationModule_AccountManagerFactory.accountManager(singletonC.applicationModule, R$id.D(singletonC.applicationContextModule));
              WebFormAutoCompleteRepository autoCompleteRepository = new WebFormAutoCompleteRepository(context, accountManager);
              LocationRepository locationRepository = DaggerYLApplication_HiltComponents_SingletonC.locationRepository(singletonC);
              YLDefaultManager defaultManager = ApplicationModule_ProvideYLDefaultManagerFactory.provideYLDefaultManager(singletonC.applicationModule, R$id.D(singletonC.applicationContextModule));
              CookieManager cookieManager = ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singletonC.applicationModule);
              return (T) new Form2ViewModel(application, (InputTextComponentValidator) textValidator,
                  (InputSelectComponentValidator) selectValidator, (InputDateComponentValidator) dateValidator,
                  form2Repository, autoCompleteRepository, locationRepository, defaultManager, cookieManager);
            }
            case 1:
              // Delegates to the static helper so the shared-use-case logic lives in one place.
              return (T) ViewModelCImpl.bookReaderViewModel(ViewModelCImpl.this);
            case 2:
              return (T) ViewModelCImpl.bookViewModel(ViewModelCImpl.this);
            // Coupon detail: the whole chain from remote data source through local data source,
            // repository and use case is built anew for each view model. Only YLService is shared.
            case 3: {
              DaggerYLApplication_HiltComponents_SingletonC singletonC = activityRetainedCImpl().singletonC();
              Object viewModelCompanion = YLCouponDetailViewModel.Companion;
              Application application = R$id.C(singletonC.applicationContextModule);
              Object useCaseCompanion = YLCouponDetailUseCase.Companion;
              Application useCaseApplication = R$id.C(singletonC.applicationContextModule);
              Object repositoryCompanion = YLCouponDetailRepository.Companion;
              Object remoteCompanion = YLCouponDetailRemoteDataSource.Companion;
              YLService service = singletonC.ylService();
              YLCouponDetailRemoteDataSource remoteDataSource = new YLCouponDetailRemoteDataSource(service);
              Object localCompanion = YLCouponDetailLocalDataSource.Companion;
              Application localApplication = R$id.C(singletonC.applicationContextModule);
              Context context = R$id.D(singletonC.applicationContextModule);
              // A new YLCouponManager per view model. Coupon detail and coupon list view models do
              // not share a manager instance.
              YLCouponManager couponManager = new YLCouponManager(context);
              YLCouponDetailLocalDataSource localDataSource = new YLCouponDetailLocalDataSource(localApplication, couponManager);
              YLCouponDetailRepository repository = new YLCouponDetailRepository(remoteDataSource, localDataSource);
              YLCouponDetailUseCase useCase = new YLCouponDetailUseCase(useCaseApplication, repository);
              return (T) new YLCouponDetailViewModel(application, useCase);
            }
            // Coupon list: mirrors the detail case. The local data source receives a Context from
            // R$id.D instead of an Application, and gets a separate new YLCouponManager.
            case 4: {
              DaggerYLApplication_HiltComponents_SingletonC singletonC = activityRetainedCImpl().singletonC();
              Object viewModelCompanion = YLCouponViewModel.Companion;
              Application application = R$id.C(singletonC.applicationContextModule);
              Object useCaseCompanion = YLCouponUseCase.Companion;
              Application useCaseApplication = R$id.C(singletonC.applicationContextModule);
              Object repositoryCompanion = YLCouponRepository.Companion;
              Object remoteCompanion = YLCouponRemoteDataSource.Companion;
              YLService service = singletonC.ylService();
              YLCouponRemoteDataSource remoteDataSource = new YLCouponRemoteDataSource(service);
              Object localCompanion = YLCouponLocalDataSource.Companion;
              Context context = R$id.D(singletonC.applicationContextModule);
              Context managerContext = R$id.D(singletonC.applicationContextModule);
              YLCouponManager couponManager = new YLCouponManager(managerContext);
              YLCouponLocalDataSource localDataSource = new YLCouponLocalDataSource(context, couponManager);
              YLCouponRepository repository = new YLCouponRepository(remoteDataSource, localDataSource);
              YLCouponUseCase useCase = new YLCouponUseCase(useCaseApplication, repository);
              return (T) new YLCouponViewModel(application, useCase);
            }
            case 5:
              return (T) ViewModelCImpl.musicViewModel(ViewModelCImpl.this);
            // Point card: the repository comes from Point2Module on each call and is not memoized.
            // YLPointCardFragment injection likewise gets its own repository.
            case 6: {
              DaggerYLApplication_HiltComponents_SingletonC singletonC = activityRetainedCImpl().singletonC();
              Object viewModelCompanion = YLPointCardViewModel.Companion;
              Application application = R$id.C(singletonC.applicationContextModule);
              YLPointCardRepository repository = Point2Module_RepositoryFactory.repository(singletonC.point2Module, R$id.D(singletonC.applicationContextModule), singletonC.ylService());
              CookieManager cookieManager = ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singletonC.applicationModule);
              return (T) new YLPointCardViewModel(application, repository, cookieManager);
            }
            default:
              // Reached only for ids outside 0 to 6. getHiltViewModelMap creates providers with
              // ids 0 to 6 only.
              throw new AssertionError(this.id);
          }
        }
      }
    }

    /**
     * Builder handed to DefaultViewModelFactories. Its savedStateHandle field is public and has no
     * setter in this class.
     */
    public final class ViewModelCBuilder implements ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public ViewModelCBuilder() {
      }
    }

    /**
     * Activity-scoped component. It keeps the activity so default ViewModel factories can read its
     * intent extras and register it as the saved-state owner.
     */
    public final class ActivityCImpl extends YLApplication_HiltComponents.ActivityC {
      public final Activity activity;

      public ActivityCImpl(Activity activity) {
        this.activity = activity;
      }

      /**
       * Returns one HiltViewModelFactory whose fallback is a SavedStateViewModelFactory seeded
       * with the launch intent's extras. View models created without an explicit Hilt key still
       * get those extras as default arguments.
       */
      public final Set<ViewModelProvider.Factory> defaultActivityFactories() {
        Activity activity = this.activity;
        Application application = R$id.C(DaggerYLApplication_HiltComponents_SingletonC.this.applicationContextModule);
        ImmutableMap emptyMap = RegularImmutableMap.o;
        // Precondition: the activity must be a ComponentActivity, or this cast throws
        // ClassCastException.
        ComponentActivity componentActivity = (ComponentActivity) activity;
        Bundle extras;
        // An activity started without an intent yields null extras here rather than a
        // NullPointerException.
        if (activity.getIntent() != null) {
          extras = activity.getIntent().getExtras();
        } else {
          extras = null;
        }
        SavedStateViewModelFactory factory = new SavedStateViewModelFactory(application, componentActivity, extras);
        HiltViewModelFactory hiltFactory = new HiltViewModelFactory(componentActivity, extras, factory, emptyMap);
        int ignored = ImmutableSet.k;
        return new SingletonImmutableSet<>(hiltFactory);
      }

      /**
       * Collects the seven Hilt view-model keys in the same order as getHiltViewModelMap(). That
       * order is form, book reader, book, coupon detail, coupon, music, point card.
       */
      public final Set<String> getViewModelKeys() {
        String form2Key = Form2ViewModel_HiltModules_KeyModule_ProvideFactory.provide();
        String bookReaderKey = YLBookReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide();
        String bookKey = YLBookViewModel_HiltModules_KeyModule_ProvideFactory.provide();
        String couponDetailKey = YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide();
        String couponKey = YLCouponViewModel_HiltModules_KeyModule_ProvideFactory.provide();
        String musicKey = YLMusicViewModel_HiltModules_KeyModule_ProvideFactory.provide();
        String[] remainingKeys = {YLPointCardViewModel_HiltModules_KeyModule_ProvideFactory.provide()};
        int ignored = ImmutableSet.k;
        // The array is sized exactly seven: six keys placed directly and the last copied in from
        // remainingKeys at index 6.
        Object[] keys = new Object[7];
        keys[0] = form2Key;
        keys[1] = bookReaderKey;
        keys[2] = bookKey;
        keys[3] = couponDetailKey;
        keys[4] = couponKey;
        keys[5] = musicKey;
        System.arraycopy(remainingKeys, 0, keys, 6, 1);
        return ImmutableSet.u(7, keys);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * Each call builds a new factory-factory from the application, the key set, a fresh
       * ViewModelCBuilder and this activity's default factories. The final argument is
       * RegularImmutableSet.q, where FragmentCImpl passes its own fragment factory.
       */
      @Override
      public DefaultViewModelFactories$InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application application = R$id.C(DaggerYLApplication_HiltComponents_SingletonC.this.applicationContextModule);
        Set<String> keys = getViewModelKeys();
        ViewModelCBuilder builder = new ViewModelCBuilder();
        Set<ViewModelProvider.Factory> activityFactories = defaultActivityFactories();
        RegularImmutableSet emptySet = RegularImmutableSet.q;
        return new DefaultViewModelFactories$InternalFactoryFactory(application, keys, builder, activityFactories, emptySet);
      }

      /**
       * No members are injected into YLAuthActivity; the method body is empty.
       */
      @Override
      public void injectYLAuthActivity(YLAuthActivity yLAuthActivity) {
      }

      @Override
      public void injectYLWebActivity(YLWebActivity yLWebActivity) {
        injectYLWebActivity2(yLWebActivity);
      }

      @Override
      public void injectYLSplashActivity(YLSplashActivity yLSplashActivity) {
        injectYLSplashActivity2(yLSplashActivity);
      }

      @Override
      public void injectYLMainActivity(YLMainActivity yLMainActivity) {
        // YLMainActivity is the only activity here that also receives the shared notifier.
        injectYLMainActivity2(yLMainActivity);
      }

      @Override
      public void injectYLWelcomeActivity(YLWelcomeActivity yLWelcomeActivity) {
      }

      @Override
      public void injectYLBookReaderActivity(YLBookReaderActivity yLBookReaderActivity) {
        injectYLBookReaderActivity2(yLBookReaderActivity);
      }

      @Override
      public void injectYLBarcodeReaderActivity(YLBarcodeReaderActivity yLBarcodeReaderActivity) {
        injectYLBarcodeReaderActivity2(yLBarcodeReaderActivity);
      }

      @Override
      public void injectYLVideoActivity(YLVideoActivity yLVideoActivity) {
        injectYLVideoActivity2(yLVideoActivity);
      }

      @Override
      public void injectYLARCoreActivity(YLARCoreActivity yLARCoreActivity) {
      }

      @Override
      public void injectForPreviewHiltFragmentActivity(
          ForPreviewHiltFragmentActivity forPreviewHiltFragmentActivity) {
      }

      @Override
      public void injectFullScreenFragmentActivity(FullScreenFragmentActivity fullScreenFragmentActivity) {
      }

      @Override
      public void injectYLFragmentBaseActivity(YLFragmentBaseActivity yLFragmentBaseActivity) {
        injectYLFragmentBaseActivity2(yLFragmentBaseActivity);
      }

      @Override
      public void injectYLPrSearchActivity(YLPrSearchActivity yLPrSearchActivity) {
        injectYLPrSearchActivity2(yLPrSearchActivity);
      }

      @Override
      public void injectYLPhotoFrameActivity(YLPhotoFrameActivity yLPhotoFrameActivity) {
        injectYLPhotoFrameActivity2(yLPhotoFrameActivity);
      }

      @Override
      public void injectYLPointCardFullScreenActivity(
          YLPointCardFullScreenActivity yLPointCardFullScreenActivity) {
        injectYLPointCardFullScreenActivity2(yLPointCardFullScreenActivity);
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Activity injectors all follow one shape. The shared OkHttpClient and a newly created
       * RequestCacheObservable go into the YLSupportFragmentActivity members, and nothing
       * activity-specific is added.
       */
      private YLPointCardFullScreenActivity injectYLPointCardFullScreenActivity2(
          YLPointCardFullScreenActivity instance) {
        YLSupportFragmentActivity_MembersInjector.injectClient(instance, okHttpClient());
        YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
        return instance;
      }

      private YLPrSearchActivity injectYLPrSearchActivity2(YLPrSearchActivity instance) {
        YLSupportFragmentActivity_MembersInjector.injectClient(instance, okHttpClient());
        YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
        return instance;
      }

      private YLMainActivity injectYLMainActivity2(YLMainActivity instance) {
        YLSupportFragmentActivity_MembersInjector.injectClient(instance, okHttpClient());
        YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
        // Injected after the client and observable, so the notifier is the last member set on
        // YLMainActivity.
        YLMainActivity_MembersInjector.injectNotifier(instance, notifier());
        return instance;
      }

      private YLFragmentBaseActivity injectYLFragmentBaseActivity2(YLFragmentBaseActivity instance) {
        YLSupportFragmentActivity_MembersInjector.injectClient(instance, okHttpClient());
        YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
        return instance;
      }

      private YLBookReaderActivity injectYLBookReaderActivity2(YLBookReaderActivity instance) {
        YLSupportFragmentActivity_MembersInjector.injectClient(instance, okHttpClient());
        YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
        return instance;
      }

      private YLBarcodeReaderActivity injectYLBarcodeReaderActivity2(YLBarcodeReaderActivity instance) {
        YLSupportFragmentActivity_MembersInjector.injectClient(instance, okHttpClient());
        YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
        return instance;
      }

      private YLWebActivity injectYLWebActivity2(YLWebActivity instance) {
        YLSupportFragmentActivity_MembersInjector.injectClient(instance, okHttpClient());
        YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
        return instance;
      }

      private YLPhotoFrameActivity injectYLPhotoFrameActivity2(YLPhotoFrameActivity instance) {
        YLSupportFragmentActivity_MembersInjector.injectClient(instance, okHttpClient());
        YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
        return instance;
      }

      private YLVideoActivity injectYLVideoActivity2(YLVideoActivity instance) {
        YLSupportFragmentActivity_MembersInjector.injectClient(instance, okHttpClient());
        YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
        return instance;
      }

      private YLSplashActivity injectYLSplashActivity2(YLSplashActivity instance) {
        YLSupportFragmentActivity_MembersInjector.injectClient(instance, okHttpClient());
        YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
        return instance;
      }

      public final class ViewCBuilder implements ViewComponentBuilder {
        public ViewCBuilder() {
        }
      }

      /**
       * Fragment-scoped component. It keeps the fragment so its arguments can serve as default
       * view model arguments, alongside the parent activity's factories.
       */
      public final class FragmentCImpl extends YLApplication_HiltComponents.FragmentC {
        public final Fragment fragment;

        public FragmentCImpl(Fragment fragment) {
          this.fragment = fragment;
        }

        /**
         * Like the activity version, but it also adds a HiltViewModelFactory tied to this
         * fragment. Fragment-owned view models then use the fragment's arguments, while the
         * activity factories remain available.
         */
        @Override
        public DefaultViewModelFactories$InternalFactoryFactory getHiltInternalFactoryFactory() {
          Application application = R$id.C(DaggerYLApplication_HiltComponents_SingletonC.this.applicationContextModule);
          Set<String> keys = ActivityCImpl.this.getViewModelKeys();
          ViewModelCBuilder builder = new ViewModelCBuilder();
          Set<ViewModelProvider.Factory> activityFactories = ActivityCImpl.this.defaultActivityFactories();
          Fragment fragment = this.fragment;
          Application fragmentApplication = R$id.C(DaggerYLApplication_HiltComponents_SingletonC.this.applicationContextModule);
          ImmutableMap emptyMap = RegularImmutableMap.o;
          // May be null when the fragment was created without arguments, and it is passed on as is
          // to both factories.
          Bundle arguments = fragment.getArguments();
          SavedStateViewModelFactory factory = new SavedStateViewModelFactory(fragmentApplication, fragment, arguments);
          HiltViewModelFactory hiltFactory = new HiltViewModelFactory(fragment, arguments, factory, emptyMap);
          int ignored = ImmutableSet.k;
          SingletonImmutableSet fragmentFactories = new SingletonImmutableSet<>(hiltFactory);
          return new DefaultViewModelFactories$InternalFactoryFactory(application, keys, builder, activityFactories, fragmentFactories);
        }

        @Override
        public void injectYLCouponFragment(YLCouponFragment yLCouponFragment) {
        }

        @Override
        public void injectYLCouponDetailFragment(YLCouponDetailFragment yLCouponDetailFragment) {
        }

        @Override
        public void injectYLBookFragment(YLBookFragment yLBookFragment) {
        }

        @Override
        public void injectYLPointCardFragment(YLPointCardFragment yLPointCardFragment) {
          // YLPointCardFragment is the one fragment here that receives a repository and cookie
          // manager instead of the HTTP client pair.
          injectYLPointCardFragment2(yLPointCardFragment);
        }

        @Override
        public void injectYLPointCardContentFragment(
            YLPointCardContentFragment yLPointCardContentFragment) {
        }

        @Override
        public void injectForm2Fragment(Form2Fragment form2Fragment) {
        }

        @Override
        public void injectYLHomeHorizontalFragment(YLHomeHorizontalFragment yLHomeHorizontalFragment) {
          injectYLHomeHorizontalFragment2(yLHomeHorizontalFragment);
        }

        @Override
        public void injectYLMusicFragment(YLMusicFragment yLMusicFragment) {
        }

        @Override
        public void injectYLHomeVerticalFragment(YLHomeVerticalFragment yLHomeVerticalFragment) {
          injectYLHomeVerticalFragment2(yLHomeVerticalFragment);
        }

        @Override
        public void injectYLNotificationDialogFragment(
            YLNotificationDialogFragment yLNotificationDialogFragment) {
          injectYLNotificationDialogFragment2(yLNotificationDialogFragment);
        }

        @Override
        public void injectRequestCacheFragment(RequestCacheFragment requestCacheFragment) {
          injectRequestCacheFragment2(requestCacheFragment);
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Home vertical, home horizontal and notification dialog fragments each receive the shared
         * client and their own new RequestCacheObservable.
         */
        private YLHomeVerticalFragment injectYLHomeVerticalFragment2(YLHomeVerticalFragment instance) {
          YLHomeVerticalFragment_MembersInjector.injectClient(instance, okHttpClient());
          YLHomeVerticalFragment_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
          return instance;
        }

        private RequestCacheFragment injectRequestCacheFragment2(RequestCacheFragment instance) {
          // RequestCacheFragment gets only an observable, with no separate client. The observable
          // still wraps the shared client.
          RequestCacheFragment_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
          return instance;
        }

        private YLHomeHorizontalFragment injectYLHomeHorizontalFragment2(
            YLHomeHorizontalFragment instance) {
          YLHomeHorizontalFragment_MembersInjector.injectClient(instance, okHttpClient());
          YLHomeHorizontalFragment_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
          return instance;
        }

        private YLNotificationDialogFragment injectYLNotificationDialogFragment2(
            YLNotificationDialogFragment instance) {
          YLNotificationDialogFragment_MembersInjector.injectClient(instance, okHttpClient());
          YLNotificationDialogFragment_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservable());
          return instance;
        }

        private YLPointCardFragment injectYLPointCardFragment2(YLPointCardFragment instance) {
          // The repository is built fresh on each injection from point2Module, the R$id.D context
          // and the shared service. It is not the same object as any view model's repository.
          YLPointCardFragment_MembersInjector.injectRepository(instance, Point2Module_RepositoryFactory.repository(point2Module, R$id.D(applicationContextModule), ylService()));
          YLPointCardFragment_MembersInjector.injectCookieManager(instance, ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(applicationModule));
          return instance;
        }

        public final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
          public ViewWithFragmentCBuilder() {
          }
        }
      }

      /**
       * Builder handed out by fragmentComponentBuilder(). Its fragment field is public and has no
       * setter in this class.
       */
      public final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentCBuilder() {
        }
      }
    }

    /**
     * Returned from activityComponentBuilder(), a new one per call.
     */
    public final class ActivityCBuilder implements ActivityComponentBuilder {
      public Activity activity;

      public ActivityCBuilder() {
      }
    }
  }

  public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public ActivityRetainedCBuilder() {
    }
  }

  /**
   * Collects modules before construction. Any of the five ordinary modules left unset is replaced
   * by a new default in build().
   */
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public ApplicationModule applicationModule;

    public NetworkModule networkModule;

    public OkHttpClientModule okHttpClientModule;

    public Point2Module point2Module;

    public WorkerModule workerModule;

    public Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once with a NullPointerException, so a missing module surfaces where it is
      // set rather than at first use.
      Objects.requireNonNull(applicationContextModule);
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      Objects.requireNonNull(applicationModule);
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * Produces one outer instance per call. Calling build() twice yields two separate graphs, each
     * with its own client, notifier and other shared objects.
     */
    public YLApplication_HiltComponents.SingletonC build() {
      // The context module is passed with its class to R$id.l instead of being defaulted like the
      // modules below.
      R$id.l(applicationContextModule, ApplicationContextModule.class);
      // Defaults apply field by field. For example, setting only networkModule leaves that module
      // in place while the other four get new instances.
      if (applicationModule == null) {
        applicationModule = new ApplicationModule();
      }
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      if (okHttpClientModule == null) {
        okHttpClientModule = new OkHttpClientModule();
      }
      if (point2Module == null) {
        point2Module = new Point2Module();
      }
      if (workerModule == null) {
        workerModule = new WorkerModule();
      }
      // The argument order here differs from the field order of the setters, and matches the
      // constructor's parameter list.
      return new DaggerYLApplication_HiltComponents_SingletonC(applicationContextModule, applicationModule, networkModule, okHttpClientModule, point2Module, workerModule);
    }

    /**
     * Same null check as the other setters. The given module replaces any earlier one, and the
     * last call before build() wins.
     */
    public Builder networkModule(NetworkModule networkModule) {
      Objects.requireNonNull(networkModule);
      this.networkModule = networkModule;
      return this;
    }

    public Builder okHttpClientModule(OkHttpClientModule okHttpClientModule) {
      Objects.requireNonNull(okHttpClientModule);
      this.okHttpClientModule = okHttpClientModule;
      return this;
    }

    public Builder point2Module(Point2Module point2Module) {
      Objects.requireNonNull(point2Module);
      this.point2Module = point2Module;
      return this;
    }

    public Builder workerModule(WorkerModule workerModule) {
      Objects.requireNonNull(workerModule);
      this.workerModule = workerModule;
      return this;
    }
  }
}
