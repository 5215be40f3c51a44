package li.yapp.sdk.features.photo.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLPhotoFragment#inject()} hands the fragment to it when
 * it is attached.
 */
public interface YLPhotoFragment_GeneratedInjector {
    void injectYLPhotoFragment(YLPhotoFragment fragment);
}
