/*
 * Provides ButtonBlockMapper, which takes no constructor arguments: create returns the shared
 * ButtonBlockMapperHolder.INSTANCE, and get constructs a new mapper each call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import mapperholder.ButtonBlockMapperHolder;

public final class ButtonBlockMapper_Factory implements Factory {

    public static ButtonBlockMapper_Factory create() {
        return ButtonBlockMapperHolder.INSTANCE;
    }

    public static ButtonBlockMapper newInstance() {
        return new ButtonBlockMapper();
    }

    @Override
    public ButtonBlockMapper get() {
        return newInstance();
    }
}
