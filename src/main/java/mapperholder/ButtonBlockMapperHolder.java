package mapperholder;

import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper_Factory;

/**
 * Holds the one shared ButtonBlockMapper_Factory that the factory's create() hands out.
 */
public final class ButtonBlockMapperHolder {
    public static final ButtonBlockMapper_Factory INSTANCE = new ButtonBlockMapper_Factory();

    private ButtonBlockMapperHolder() {
    }
}
