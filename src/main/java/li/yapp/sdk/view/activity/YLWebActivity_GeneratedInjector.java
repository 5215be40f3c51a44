package li.yapp.sdk.view.activity;

/**
 * Implemented by the activity component; {@link Hilt_YLWebActivity#inject()} hands the activity to
 * it when its context becomes available.
 */
public interface YLWebActivity_GeneratedInjector {
  void injectYLWebActivity(YLWebActivity ylWebActivity);
}
