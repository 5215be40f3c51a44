/*
 * Builds a service-scoped component from the singleton component once a Service has been supplied
 * through service(...), which rejects null via checkNotNull.
 */
package li.yapp;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

final class DaggerYappliApplication_HiltComponents_SingletonC$ServiceCBuilder implements ServiceComponentBuilder {
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public Service service;

    public DaggerYappliApplication_HiltComponents_SingletonC$ServiceCBuilder(
            DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final ServiceComponentBuilder service(
            Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        Preconditions.a(Service.class, service);
        // Only the singleton component is passed on, so the built component reaches
        // application-wide bindings and not the Service stored above.
        return new DaggerYappliApplication_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl);
    }
}
