/*
 * Exposes the boolean from AtomViewModel_HiltModules.KeyModule.provide as an injectable value;
 * create returns the shared ProvideHolder.INSTANCE.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel;

import dagger.internal.Factory;

import viewmodelholder.ProvideHolder;

public final class AtomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static AtomViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ProvideHolder.INSTANCE;
    }

    public static boolean provide() {
        return AtomViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
