package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import mapperholder.TitleBlockMapperHolder;

/**
 * Provides TitleBlockMapper, which has no constructor arguments; create returns the shared
 * TitleBlockMapperHolder.INSTANCE and get makes a new mapper every time.
 */
public final class TitleBlockMapper_Factory implements Factory {

    public static TitleBlockMapper_Factory create() {
        return TitleBlockMapperHolder.INSTANCE;
    }

    public static TitleBlockMapper newInstance() {
        return new TitleBlockMapper();
    }

    @Override
    public TitleBlockMapper get() {
        return newInstance();
    }
}
