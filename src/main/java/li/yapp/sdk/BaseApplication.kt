package li.yapp.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkerFactory
import coil.Coil
import coil.ImageLoader
import com.google.firebase.FirebaseApp
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.DebugSettings
import li.yapp.sdk.core.presentation.ReviewDialogManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.misc.YLBoomerangAppSettings
import li.yapp.sdk.support.NewRelicSupport
import li.yapp.sdk.support.YLFirebase
import li.yapp.sdk.support.YLRakutenPointCard

/**
 * Base of the app's Application class. The subclass fills the injected fields before calling
 * [onCreate]; this class then starts what the whole process shares (WorkManager with the app's
 * worker factory, the image loader, the RxJava error handler) and keeps track of the activity in
 * front.
 */
abstract class BaseApplication : Application() {

    companion object {
        const val TAG = "BaseApplication"

        private var application: WeakReference<BaseApplication>? = null

        /** The running application, once its onCreate has started. */
        fun getApplication(): BaseApplication? = application?.get()
    }

    /** Work that needs the main activity (a deep link to route, a screen to open) and runs on it. */
    fun interface MainActivityRunnable {
        fun run(mainActivity: YLMainActivity)
    }

    @Inject
    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    lateinit var workerFactory: WorkerFactory

    @Inject
    lateinit var applicationDesignSettingsRepository: ApplicationDesignSettingsRepository

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    @Inject
    lateinit var firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase

    @Inject
    lateinit var activationManager: ActivationManager

    @Inject
    lateinit var reviewDialogManager: ReviewDialogManager

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var boomerangAppSettings: YLBoomerangAppSettings

    @Inject
    lateinit var anywhereActivityResultLauncher: AnywhereActivityResultLauncher

    @Inject
    lateinit var newRelicSupport: NewRelicSupport

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var debugSettings: DebugSettings

    @Inject
    lateinit var firebase: YLFirebase

    /** Which part of the screen shows the network warning now; NONE when none is shown. */
    @JvmField
    var warningTarget: SnackbarWarningTarget = SnackbarWarningTarget.NONE

    fun setWarningTarget(target: SnackbarWarningTarget) {
        warningTarget = target
    }

    private var currentActivity: WeakReference<Activity>? = null

    /** Activities between onStart and onStop; above zero while the app is visible. */
    private var startedActivityCount = 0

    override fun onCreate() {
        super.onCreate()
        application = WeakReference(this)

        // The manifest's start-up providers are not relied on: Firebase is set up here from the
        // build's google-services values, and WorkManager gets the app's worker factory here,
        // before any work is enqueued.
        FirebaseApp.initializeApp(this)
        // A host that creates a new Application in the same process (a test host does, for every
        // test) finds the WorkManager of the previous one: it is dropped, so that work runs with
        // this application's worker factory.
        if (WorkManager.isInitialized()) {
            WorkManagerImpl.setDelegate(null)
        }
        WorkManager.initialize(
            this,
            Configuration.Builder().setWorkerFactory(workerFactory).build(),
        )
        Coil.setImageLoader(imageLoader)

        // An error that reaches RxJava after its subscriber is gone is only logged, with the
        // cause unwrapped, instead of crashing the process.
        RxJavaPlugins.setErrorHandler { error ->
            val cause = if (error is UndeliverableException) error.cause else error
            LogInstrumentation.w(TAG, "Undeliverable exception: " + cause?.message)
        }

        registerActivityLifecycleCallbacks(activityTracker)

        // An app that comes back under a new activation (its stored code is one of
        // before_activation_codes) starts without the settings of before; this runs before the
        // splash activates with the stored code.
        runBlocking { boomerangAppSettings.removeSettings(this@BaseApplication) }
        YLRakutenPointCard.initialize(this, router)
    }

    /** True in a preview build (R.bool.yappli_preview), which shows unpublished content. */
    fun isPreview(): Boolean = resources.getBoolean(R.bool.yappli_preview)

    fun isAppInForeground(): Boolean = startedActivityCount > 0

    /** The activity last resumed, while it is not destroyed. */
    fun currentActivity(): Activity? = currentActivity?.get()

    private val activityTracker = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            startedActivityCount++
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            startedActivityCount--
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity?.get() === activity) {
                currentActivity = null
            }
        }
    }
}
