/*
 * Provides VideoBlockMapper, which has no constructor arguments; create returns the shared
 * VideoBlockMapperHolder.INSTANCE, and get builds a new mapper each call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import mapperholder.VideoBlockMapperHolder;

public final class VideoBlockMapper_Factory implements Factory {

    public static VideoBlockMapper_Factory create() {
        return VideoBlockMapperHolder.INSTANCE;
    }

    public static VideoBlockMapper newInstance() {
        return new VideoBlockMapper();
    }

    @Override
    public VideoBlockMapper get() {
        return newInstance();
    }
}
