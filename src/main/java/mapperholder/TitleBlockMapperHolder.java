package mapperholder;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper_Factory;

/**
 * Holds the one shared TitleBlockMapper_Factory that the factory's create() hands out.
 */
public final class TitleBlockMapperHolder {
    public static final TitleBlockMapper_Factory INSTANCE = new TitleBlockMapper_Factory();

    private TitleBlockMapperHolder() {
    }
}
