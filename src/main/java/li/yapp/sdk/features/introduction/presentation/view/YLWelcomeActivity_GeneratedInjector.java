package li.yapp.sdk.features.introduction.presentation.view;

/**
 * Implemented by the activity component; {@link Hilt_YLWelcomeActivity#inject()} hands the activity
 * to it once its context is available.
 */
public interface YLWelcomeActivity_GeneratedInjector {
  void injectYLWelcomeActivity(YLWelcomeActivity ylWelcomeActivity);
}
