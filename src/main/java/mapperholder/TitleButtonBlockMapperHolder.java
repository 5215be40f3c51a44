package mapperholder;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper_Factory;

/**
 * Holds the one shared TitleButtonBlockMapper_Factory that the factory's create() hands out.
 */
public final class TitleButtonBlockMapperHolder {
    public static final TitleButtonBlockMapper_Factory INSTANCE = new TitleButtonBlockMapper_Factory();

    private TitleButtonBlockMapperHolder() {
    }
}
