package li.yapp.sdk.features.ebook.presentation.view;

/**
 * Implemented by the activity component; {@link Hilt_YLBookReaderActivity#inject()} hands the
 * activity to it when its context becomes available.
 */
public interface YLBookReaderActivity_GeneratedInjector {
  void injectYLBookReaderActivity(YLBookReaderActivity ylBookReaderActivity);
}
