/*
 * Creates the Yappli data hub worker for Hilt's worker factory. WorkManager supplies the context
 * and parameters, and the worker's other dependencies are pulled from the application component
 * held by the stored ProviderFactory.
 */
package app.di.factory;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.core.data.api.service.YLAnalyticsService;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;

/**
 * Assisted factory of the data hub upload worker (binding 1): WorkManager hands over the context
 * and the worker parameters, the component the rest.
 */
public final class ProviderInstance implements WorkerAssistedFactory<ListenableWorker> {
  public final ProviderFactory providerFactory;

  public ProviderInstance(ProviderFactory providerFactory) {
    this.providerFactory = providerFactory;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters parameters) {
    // The component is read on every call, so each new worker gets its dependencies from whatever
    // component the factory holds at that moment.
    AppComponent component = providerFactory.component;
    // The casts narrow what the providers return, and createYlDefaultManager builds a fresh
    // default manager for each worker.
    return new YappliDataHubProxy.Worker(context, parameters, AppComponent.createYlDefaultManager(component), (ActivationManager) component.activationManagerDelegate.get(), (YappliAnalyticsDataDao) component.yappliAnalyticsDataDaoProvider.get(), (YLAnalyticsService) component.ylAnalyticsServiceProvider.get(), (YLAdIDManager) component.ylAdIdManager.get());
  }
}
