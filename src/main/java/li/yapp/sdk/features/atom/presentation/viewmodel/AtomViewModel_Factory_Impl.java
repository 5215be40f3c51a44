/*
 * Adapts AtomViewModel_Factory to the AtomViewModel.Factory interface so a view model can be
 * created from a key: create(String) forwards straight to the delegate's get.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AtomViewModel_Factory_Impl implements AtomViewModel.Factory {
    public final AtomViewModel_Factory delegateFactory;

    public AtomViewModel_Factory_Impl(AtomViewModel_Factory atomViewModel_Factory) {
        this.delegateFactory = atomViewModel_Factory;
    }

    /**
     * Both static helpers wrap one new adapter in InstanceFactory, so the returned provider hands
     * back that same adapter each time.
     */
    public static Provider create(AtomViewModel_Factory atomViewModel_Factory) {
        return InstanceFactory.create(new AtomViewModel_Factory_Impl(atomViewModel_Factory));
    }

    @Override
    public AtomViewModel create(String str) {
        return this.delegateFactory.get(str);
    }

    public static Factory createFactoryProvider(AtomViewModel_Factory atomViewModel_Factory) {
        return InstanceFactory.create(new AtomViewModel_Factory_Impl(atomViewModel_Factory));
    }
}
