package li.yapp.sdk.features.auth.presentation.view;

/**
 * Implemented by the activity component; {@link Hilt_YLAuthActivity#inject()} hands the activity
 * to it once its context is available.
 */
public interface YLAuthActivity_GeneratedInjector {
  void injectYLAuthActivity(YLAuthActivity ylAuthActivity);
}
