package li.yapp.sdk.features.video.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLVideoFragment#inject()} hands the fragment to it when
 * it is attached.
 */
public interface YLVideoFragment_GeneratedInjector {
    void injectYLVideoFragment(YLVideoFragment fragment);
}
