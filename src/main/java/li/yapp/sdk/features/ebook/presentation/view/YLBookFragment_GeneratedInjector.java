package li.yapp.sdk.features.ebook.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLBookFragment#inject()} hands the fragment to it when
 * it is attached.
 */
public interface YLBookFragment_GeneratedInjector {
    void injectYLBookFragment(YLBookFragment fragment);
}
