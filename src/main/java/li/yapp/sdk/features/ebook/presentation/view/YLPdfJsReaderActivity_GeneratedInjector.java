package li.yapp.sdk.features.ebook.presentation.view;

/**
 * Implemented by the activity component; {@link Hilt_YLPdfJsReaderActivity#inject()} hands the
 * activity to it when its context becomes available.
 */
public interface YLPdfJsReaderActivity_GeneratedInjector {
  void injectYLPdfJsReaderActivity(YLPdfJsReaderActivity ylPdfJsReaderActivity);
}
