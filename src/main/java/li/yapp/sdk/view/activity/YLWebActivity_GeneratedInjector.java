package li.yapp.sdk.view.activity;

/**
 * Implemented by the activity component; {@link Hilt_YLWebActivity#inject()} hands the activity
 * to it once its context is available.
 */
public interface YLWebActivity_GeneratedInjector {
  void injectYLWebActivity(YLWebActivity ylWebActivity);
}
