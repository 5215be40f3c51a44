package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import mapperholder.TitleButtonBlockMapperHolder;

/**
 * Provides TitleButtonBlockMapper, which takes no constructor arguments; create returns the shared
 * TitleButtonBlockMapperHolder.INSTANCE, while get builds a new mapper on each call.
 */
public final class TitleButtonBlockMapper_Factory implements Factory {

    public static TitleButtonBlockMapper_Factory create() {
        return TitleButtonBlockMapperHolder.INSTANCE;
    }

    public static TitleButtonBlockMapper newInstance() {
        return new TitleButtonBlockMapper();
    }

    @Override
    public TitleButtonBlockMapper get() {
        return newInstance();
    }
}
