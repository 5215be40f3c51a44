/*
 * Sets the two injected fields of YLFirebaseMessagingService, both taken from the singleton
 * component; this component keeps no state beyond that reference.
 */
package li.yapp;

import li.yapp.sdk.core.service.YLFirebaseMessagingService;
import li.yapp.sdk.core.service.YLFirebaseMessagingService_MembersInjector;

final class DaggerYappliApplication_HiltComponents_SingletonC$ServiceCImpl extends YappliApplication_HiltComponents$ServiceC {
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public DaggerYappliApplication_HiltComponents_SingletonC$ServiceCImpl(
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final void injectYLFirebaseMessagingService(YLFirebaseMessagingService service) {
        injectYLFirebaseMessagingService2(service);
    }

    private YLFirebaseMessagingService injectYLFirebaseMessagingService2(
            YLFirebaseMessagingService instance) {
        // The request-cache value comes from a factory method on the singleton component and the
        // notifier from its provider field; both are set in this order on the same instance, which
        // is returned.
        YLFirebaseMessagingService_MembersInjector.injectRequestCacheObservable(instance, singletonCImpl.requestCacheObservable());
        YLFirebaseMessagingService_MembersInjector.injectNotifier(instance, singletonCImpl.notifierProvider.get());
        return instance;
    }
}
