package li.yapp.sdk.features.photo.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_YLPhotoDetailFragment#inject()} hands the fragment to it when
 * it is attached.
 */
public interface YLPhotoDetailFragment_GeneratedInjector {
    void injectYLPhotoDetailFragment(YLPhotoDetailFragment fragment);
}
