/*
 * Dagger factory that builds a YLPrSearchActivityResultCallback from a Router provider and a
 * CoroutineScope provider, fetching both from their providers on each get call.
 */
package li.yapp.sdk.features.news.presentation;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import li.yapp.sdk.core.presentation.Router;

import javax.inject.Provider;

public final class YLPrSearchActivityResultCallback_Factory implements Factory<YLPrSearchActivityResultCallback> {
    /**
     * Despite its name, this holds the CoroutineScope provider passed as the second constructor
     * argument.
     */
    public final Provider<CoroutineScope> dataProvider;
    public final Provider<Router> routerProvider;

    public YLPrSearchActivityResultCallback_Factory(Provider<Router> provider, Provider<CoroutineScope> provider2) {
        this.routerProvider = provider;
        this.dataProvider = provider2;
    }

    public YLPrSearchActivityResultCallback get() {
        // Router goes first and the scope second, matching the callback's constructor.
        return newInstance(this.routerProvider.get(), this.dataProvider.get());
    }

    public static YLPrSearchActivityResultCallback_Factory create(Provider<Router> provider, Provider<CoroutineScope> provider2) {
        return new YLPrSearchActivityResultCallback_Factory(provider, provider2);
    }

    public static YLPrSearchActivityResultCallback newInstance(Router router, CoroutineScope coroutineScope) {
        return new YLPrSearchActivityResultCallback(router, coroutineScope);
    }
}
