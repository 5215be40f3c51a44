package li.yapp.sdk.features.ebook.presentation.view;

/**
 * Implemented by the fragment component; {@link BaseYLBookDetailFragment#inject()} hands the fragment to it when
 * it is attached.
 */
public interface YLBookDetailFragment_GeneratedInjector {
    void injectYLBookDetailFragment(YLBookDetailFragment fragment);
}
