package li.yapp.sdk;

import androidx.work.WorkerFactory;

import coil.ImageLoader;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.DebugSettings;

/**
 * Sets the injected fields of {@link BaseApplication}, one static method per field; the
 * application's onCreate calls them before the base onCreate reads the fields.
 */
public final class BaseApplication_MembersInjector {
  private BaseApplication_MembersInjector() {
  }

  public static void injectApplicationCoroutineScope(BaseApplication instance,
      CoroutineScope applicationCoroutineScope) {
    instance.applicationCoroutineScope = applicationCoroutineScope;
  }

  public static void injectWorkerFactory(BaseApplication instance, WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectActivationManager(BaseApplication instance,
      ActivationManager activationManager) {
    instance.activationManager = activationManager;
  }

  public static void injectImageLoader(BaseApplication instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDebugSettings(BaseApplication instance, DebugSettings debugSettings) {
    instance.debugSettings = debugSettings;
  }
}
