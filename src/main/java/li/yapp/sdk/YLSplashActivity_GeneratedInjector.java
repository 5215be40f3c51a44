package li.yapp.sdk;

/**
 * Implemented by the activity component; {@link Hilt_YLSplashActivity#inject()} hands the activity
 * to it once its context is available.
 */
public interface YLSplashActivity_GeneratedInjector {
  void injectYLSplashActivity(YLSplashActivity ylSplashActivity);
}
