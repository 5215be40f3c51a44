package li.yapp.sdk.core.presentation.view;

/**
 * Implemented by the activity component; {@link Hilt_FullScreenFragmentActivity#inject()} hands the activity
 * to it once its context is available.
 */
public interface FullScreenFragmentActivity_GeneratedInjector {
  void injectFullScreenFragmentActivity(FullScreenFragmentActivity fullScreenFragmentActivity);
}
