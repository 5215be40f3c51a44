/*
 * Builds the dependency-injection component for the process and, on the first onCreate call,
 * copies each dependency from it into BaseApplication's fields before the base onCreate runs.
 * componentManager supplies the component, both to generatedComponent and to the cast inside
 * onCreate. The isInitialized flag keeps the injection block to one run per instance. A one-entry
 * map of worker providers becomes the injected worker factory. The two analytics proxies are
 * written into AnalyticsManager's shared fields.
 */
package li.yapp

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import com.google.common.collect.ImmutableMap
import dagger.hilt.internal.GeneratedComponentManager
import app.di.factory.AppComponent
import lambdas.ComponentSupplierLambda
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.BaseApplication_MembersInjector
import dagger.hilt.android.internal.managers.ApplicationComponentManager

class YappliApplication : BaseApplication(), GeneratedComponentManager<Any?> {
    /**
     * Set to true before any injection starts, so a second onCreate call skips the whole block and
     * goes straight to super.onCreate.
     */
    var isInitialized = false
    val componentManager = ApplicationComponentManager(ComponentSupplierLambda(this, 19))

    /**
     * Meets the GeneratedComponentManager contract by handing back whatever componentManager
     * holds, the same object onCreate casts to AppComponent.
     */
    override fun generatedComponent(): Any? {
        return componentManager.generatedComponent()
    }

    override fun onCreate() {
        if (!isInitialized) {
            isInitialized = true
            // Alternating key/value entries for the single worker provider map
            val workerEntries = arrayOfNulls<Any>(2)
            // The key is the nested Worker class's binary name, with $ joining nested and outer
            // class, paired with the provider stored at index 1.
            workerEntries[0] = "li.yapp.sdk.analytics.YappliDataHubProxy\$Worker"
            val component = componentManager.generatedComponent() as AppComponent
            // Each inject call fills one BaseApplication field with the value its provider's get()
            // returns at this moment; this one comes first, before the worker map is finished.
            BaseApplication_MembersInjector.injectApplicationCoroutineScope(this, component.applicationCoroutineScope.get())
            workerEntries[1] = component.dataHubWorkerProvider
            // ImmutableMap rejects null values, so this check fails first with an
            // IllegalStateException whose message names the entry.
            checkNotNull(workerEntries[1]) { "null value in entry: li.yapp.sdk.analytics.YappliDataHubProxy\$Worker=null" }
            val workerProviders = ImmutableMap.of(workerEntries[0] as String, workerEntries[1] as javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<out androidx.work.ListenableWorker>>)
            // The factory built here can look up only the single worker named in workerProviders.
            BaseApplication_MembersInjector.injectWorkerFactory(this, WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerProviders))
            BaseApplication_MembersInjector.injectApplicationDesignSettingsRepository(this, component.applicationDesignSettingsRepositoryProvider.get())
            BaseApplication_MembersInjector.injectApplicationDesignSettingsUseCase(this, component.getApplicationDesignSettingsUseCaseProvider.get())
            BaseApplication_MembersInjector.injectFirebaseCloudMessagingUseCase(this, component.firebaseCloudMessagingUseCaseProvider.get())
            BaseApplication_MembersInjector.injectActivationManager(this, component.activationManagerDelegate.get())
            BaseApplication_MembersInjector.injectReviewDialogManager(this, component.reviewDialogManagerProvider.get())
            BaseApplication_MembersInjector.injectImageLoader(this, component.systemNotificationManagerDependency.get())
            BaseApplication_MembersInjector.injectBoomerangAppSettings(this, component.boomerangAppSettingsProvider.get())
            BaseApplication_MembersInjector.injectAnywhereActivityResultLauncher(this, component.anywhereActivityResultLauncher.get())
            BaseApplication_MembersInjector.injectNewRelicSupport(this, component.newRelicSupportProvider.get())
            BaseApplication_MembersInjector.injectRouter(this, component.router.get())
            BaseApplication_MembersInjector.injectDebugSettings(this, component.debugSettingsProvider.get())
            BaseApplication_MembersInjector.injectFirebase(this, component.ylFirebaseProvider.get())
            // The analytics senders of the whole process come from the component (see AnalyticsManager).
            AnalyticsManager.yappliDataHubProxy = component.yappliDataHubProxy()
            AnalyticsManager.firebaseAnalyticsProxy = component.firebaseAnalyticsProxy()
        }
        // Runs on every call, after the injection block, so the base class's onCreate sees its
        // fields already filled.
        super.onCreate()
    }
}
