package mapperholder;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper_Factory;

/**
 * Holds the one shared VideoBlockMapper_Factory that the factory's create() hands out.
 */
public final class VideoBlockMapperHolder {
    public static final VideoBlockMapper_Factory INSTANCE = new VideoBlockMapper_Factory();

    private VideoBlockMapperHolder() {
    }
}
