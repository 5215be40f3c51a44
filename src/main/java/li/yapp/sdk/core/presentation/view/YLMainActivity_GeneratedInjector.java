package li.yapp.sdk.core.presentation.view;

/**
 * Implemented by the activity component; {@link Hilt_YLMainActivity#inject()} hands the activity
 * to it once its context is available.
 */
public interface YLMainActivity_GeneratedInjector {
  void injectYLMainActivity(YLMainActivity ylMainActivity);
}
