package li.yapp.sdk.features.news.presentation.view;

/**
 * Implemented by the activity component; {@link Hilt_YLPrSearchActivity#inject()} hands the
 * activity to it before its onCreate code runs.
 */
public interface YLPrSearchActivity_GeneratedInjector {
  void injectYLPrSearchActivity(YLPrSearchActivity ylPrSearchActivity);
}
