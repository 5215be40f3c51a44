/*
 * Fills every @Inject field of BaseApplication from values handed in by the caller, one static
 * setter per field. Each setter writes the field directly and checks nothing, so a null argument
 * is stored as it is. BaseApplication.onCreate reads workerFactory, imageLoader,
 * boomerangAppSettings and router. Those four must be set before it runs, or reading the lateinit
 * field throws UninitializedPropertyAccessException. The other fields are only read by code that
 * uses them later.
 */
package li.yapp.sdk;

import androidx.work.WorkerFactory;

import coil.ImageLoader;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.DebugSettings;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.misc.YLBoomerangAppSettings;
import li.yapp.sdk.support.NewRelicSupport;
import li.yapp.sdk.support.YLFirebase;

/**
 * Sets the injected fields of {@link BaseApplication}, one static method per field; the
 * application's onCreate calls them before the base onCreate reads the fields.
 */
public final class BaseApplication_MembersInjector {
  /**
   * Only static setters, so the class is never instantiated.
   */
  private BaseApplication_MembersInjector() {
  }

  public static void injectApplicationCoroutineScope(BaseApplication instance,
      CoroutineScope applicationCoroutineScope) {
    instance.applicationCoroutineScope = applicationCoroutineScope;
  }

  /**
   * onCreate builds the WorkManager configuration from this factory, so it must be set before
   * onCreate runs.
   */
  public static void injectWorkerFactory(BaseApplication instance, WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectActivationManager(BaseApplication instance,
      ActivationManager activationManager) {
    instance.activationManager = activationManager;
  }

  /**
   * onCreate installs this loader as Coil's process-wide loader, so it must be set before onCreate
   * runs.
   */
  public static void injectImageLoader(BaseApplication instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDebugSettings(BaseApplication instance, DebugSettings debugSettings) {
    instance.debugSettings = debugSettings;
  }

  public static void injectApplicationDesignSettingsRepository(BaseApplication instance,
      ApplicationDesignSettingsRepository applicationDesignSettingsRepository) {
    instance.applicationDesignSettingsRepository = applicationDesignSettingsRepository;
  }

  public static void injectApplicationDesignSettingsUseCase(BaseApplication instance,
      GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }

  public static void injectFirebaseCloudMessagingUseCase(BaseApplication instance,
      FirebaseCloudMessagingUseCase firebaseCloudMessagingUseCase) {
    instance.firebaseCloudMessagingUseCase = firebaseCloudMessagingUseCase;
  }

  public static void injectReviewDialogManager(BaseApplication instance,
      ReviewDialogManager reviewDialogManager) {
    instance.reviewDialogManager = reviewDialogManager;
  }

  public static void injectAnywhereActivityResultLauncher(BaseApplication instance,
      AnywhereActivityResultLauncher anywhereActivityResultLauncher) {
    instance.anywhereActivityResultLauncher = anywhereActivityResultLauncher;
  }

  public static void injectNewRelicSupport(BaseApplication instance,
      NewRelicSupport newRelicSupport) {
    instance.newRelicSupport = newRelicSupport;
  }

  /**
   * Stored as given; BaseApplication.onCreate sets up Firebase itself and does not read this
   * field.
   */
  public static void injectFirebase(BaseApplication instance, YLFirebase firebase) {
    instance.firebase = firebase;
  }

  /**
   * onCreate calls removeSettings on this object in runBlocking, so it must be set before onCreate
   * runs.
   */
  public static void injectBoomerangAppSettings(BaseApplication instance,
      YLBoomerangAppSettings boomerangAppSettings) {
    instance.boomerangAppSettings = boomerangAppSettings;
  }

  /**
   * onCreate passes this router to YLRakutenPointCard.initialize, so it must be set before
   * onCreate runs.
   */
  public static void injectRouter(BaseApplication instance, Router router) {
    instance.router = router;
  }
}
