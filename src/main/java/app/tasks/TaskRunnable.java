/*
 * Dispatches one of many unrelated jobs from run(), chosen by the integer taskType fixed at
 * construction. The two untyped slots first and second hold that job's operands, and each case
 * casts them to the types it expects. The constructor used must therefore put the right objects in
 * the right slots: the three-argument constructor stores obj in second and obj2 in first, and the
 * four-argument one does the reverse. The largest job, taskType 11, runs initialize(), which
 * builds the measurement host's components, settles consent defaults and prepares uploading. The
 * other cases complete tasks and futures, deliver listener callbacks, finish service connections,
 * route tag-manager events and release a barcode scanner client.
 */
package app.tasks;

import app.prefs.ValueHolder;

import app.dropdown.DropdownAdapter;
import app.dropdown.DropdownState;
import app.dropdown.DropdownView;
import app.dropdown.PopupStateListener;

import app.keystore.AndroidKeystoreClient;

import app.core.FontBinding;
import app.core.SlotHolder;
import app.core.WrapperAdapter;

import analytics.AnalyticsServiceConnection;
import analytics.CloseTask;
import analytics.ConnectionHolder;
import analytics.ContainerManager;
import analytics.QueuedEvent;
import analytics.ServiceBinding;
import analytics.ServiceClient;
import analytics.ServiceInterface;
import analytics.ServiceManager;
import analytics.ServiceTask;
import analytics.TagContainer;
import analytics.TagManagerUtil;
import analytics.TriggerReceiver;

import app.init.InitParams;

import app.common.ContinuationHelper;
import app.common.EventType;
import app.common.ModelMetadata;
import app.common.ModelSource;
import app.common.ModelType;
import app.common.ResultFactory;
import app.common.TaskAwaiter;

import app.store.FirstOpenStore;

import app.executors.BackgroundExecutor;
import app.executors.CleanupRef;

import app.barcode.BarcodeScannerClient;
import app.barcode.ModelLoader;

import app.measurement.AppIdentity;
import app.measurement.AppMeasurementServiceHost;
import app.measurement.AppMetadata;
import app.measurement.AppReceiver;
import app.measurement.BackgroundTask;
import app.measurement.ConfigSource;
import app.measurement.ConsentHandler;
import app.measurement.ConsentSettings;
import app.measurement.ConsentState;
import app.measurement.ConsentStatus;
import app.measurement.ConsentType;
import app.measurement.DeviceInfo;
import app.measurement.EventProcessor;
import app.measurement.Flag;
import app.measurement.HealthMonitor;
import app.measurement.ListenerHolder;
import app.measurement.LogSubject;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementServiceConnection;
import app.measurement.MeasurementUtils;
import app.measurement.PrefChangeListener;
import app.measurement.PreferenceStore;
import app.measurement.RemoteService;
import app.measurement.ResourceUtils;
import app.measurement.RunnableQueue;
import app.measurement.ServiceConnectionHost;
import app.measurement.TaskExecutor;
import app.measurement.TimedTask;
import app.measurement.TriggerRegistration;

import app.proxy.MeasurementProxy;

import app.taskimpl.CompleteListener;
import app.taskimpl.SuccessListener;
import app.taskimpl.TaskCompletion;
import app.taskimpl.TaskFailure;
import app.taskimpl.TaskHolder;
import app.taskimpl.TaskSetter;
import app.taskimpl.ValueCallback;

import app.builders.AndroidKeysetBuilder;
import app.callbacks.CallbackWrapper;
import app.metadata.MetadataBuilder;
import app.subscribers.Subscriber;
import app.listeners.FutureListener;
import app.futures.FutureBase;
import app.futures.FutureHelper;
import app.futures.FutureImpl;
import app.holders.ParsedSvgResult;
import app.modes.DeliveryMode;
import app.cache.ModelCache;
import app.cache.SessionRegistry;
import app.dispatch.ListenerEvent;
import app.dispatch.ListenerRegistry;
import app.logging.LogSink;
import app.fonts.TypefaceHolder;
import app.util.ServiceUtils;
import app.binder.BinderWrapper;
import app.registry.ProviderHolder;
import app.requests.ProviderRequest;
import app.flags.ExperimentFlags;
import app.device.DeviceChecker;
import app.device.PackageChecker;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.lifecycle.D_2;
import androidx.lifecycle.M0_2;

import com.google.android.gms.internal.measurement.P2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;

import app.results.ErrorCodes;
import app.results.ErrorHandler;
import app.results.ErrorReporter;
import app.results.EventLogger;
import app.results.ResultInfo;

import app.coroutines.ResumableCallback;

import app.providers.ProviderResult;
import app.providers.ResultLogger;

import app.connection.ConnectionTask;
import app.connection.ServiceConnector;

import app.tracking.BaseTracker;

import java.lang.ref.ReferenceQueue;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.checks.Asserts;

import app.messaging.BrokerException;
import app.messaging.BrokerQueue;
import app.messaging.MessageBroker;
import app.messaging.Subscription;

import app.async.ResultFuture;

// Runs one of several unrelated tasks, chosen by taskType.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch taken by run() and toString(). It is final, so each constructor sets it
     * once, while first and second stay public and writable.
     */
    public final int taskType;
    /**
     * Second operand, whose type depends on taskType and is cast in each case, for example the
     * InitParams of taskType 11 or the Task handed to listeners in taskTypes 19 and 20.
     */
    public Object second;
    /**
     * First operand, cast per case like second. For taskType 11 it must be the
     * AppMeasurementServiceHost, and for taskType 15 it is the ConnectionHolder whose monitor
     * onRemoteConnected holds.
     */
    public Object first;

    /**
     * Builds and wires the measurement host's components for taskType 11, reading the host from
     * first and InitParams from second. It must run on the host's task executor thread, which
     * checkThread enforces before any component is created. Utils, prefs and app identity each
     * throw "Can't initialize twice" if their initialized flag is already set. Each of them bumps
     * host.pendingComponents, so the count check further down can tell whether every component
     * finished. Consent, TCF, first-open and upload setup follow, and prefs.initFlag is written
     * only at the very end.
     */
    private final void initialize() {
        AppMeasurementServiceHost host = (AppMeasurementServiceHost) this.first;
        TaskExecutor taskExecutor = host.taskExecutor;
        AppMeasurementServiceHost.requireCreated(taskExecutor);
        taskExecutor.checkThread();
        // DeviceInfo, AppIdentity, AppReceiver and ServiceConnectionHost are created, started in
        // this order and stored on the host before utils and prefs, so the later steps reach them
        // through the host.
        DeviceInfo deviceInfo = new DeviceInfo(host);
        deviceInfo.start();
        host.deviceInfo = deviceInfo;
        InitParams initParams = (InitParams) this.second;
        long timestamp = initParams.timestamp;
        // The identity starts with session start 0 and no instance id, and its base time is the
        // InitParams timestamp.
        AppIdentity appIdentity = new AppIdentity(host);
        appIdentity.sessionStart = 0L;
        appIdentity.appInstanceId = null;
        appIdentity.baseTime = timestamp;
        appIdentity.initialize();
        host.appIdentity = appIdentity;

        AppReceiver appReceiver = new AppReceiver(host);
        appReceiver.initialize();
        host.appReceiver = appReceiver;

        ServiceConnectionHost serviceConnectionHost = new ServiceConnectionHost(host);
        serviceConnectionHost.initialize();
        host.connectionHost = serviceConnectionHost;
        MeasurementUtils utils = host.utils;
        if (utils.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.checkThread();
        // A zero id is treated as unusable, so a second draw is made. If that draw is also zero,
        // only a message is logged and the zero is stored. Example: a first draw of 0 and a second
        // draw of 42 make randomId 42.
        Random random = new SecureRandom();
        long nextLong = random.nextLong();
        if (nextLong == 0L) {
            nextLong = random.nextLong();
            if (nextLong == 0L) {
                utils.getLogger().fallbackLog.logMessage("Utils falling back to Random for random id");
            }
        }
        utils.randomId.set(nextLong);
        ((AppMeasurementServiceHost) utils.host).pendingComponents.incrementAndGet();
        // The flag is set only after the pending-component count has been incremented. A later
        // call on the same utils throws at the guard before it.
        utils.initialized = true;
        PreferenceStore prefs = host.prefs;
        if (prefs.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        prefs.sharedPrefs = ((AppMeasurementServiceHost) prefs.host).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // hasBeenOpened keeps the value read before the write. It is therefore false on the first
        // run against an empty prefs file and true afterwards, while the stored key holds true
        // from that first run on.
        boolean hasBeenOpened = prefs.sharedPrefs.getBoolean("has_been_opened", false);
        prefs.hasBeenOpened = hasBeenOpened;
        if (!hasBeenOpened) {
            SharedPreferences.Editor editor = prefs.sharedPrefs.edit();
            editor.putBoolean("has_been_opened", true);
            editor.apply();
        }
        // Negative flag values are clamped to 0, and checkArgument then rejects 0, so the flag
        // must be positive. For example, -5 becomes 0 and initialization throws here, while 100
        // sets maxRecords to 100.
        long max = Math.max(0L, ((Long) MeasurementFlags.healthMonitorFlag.getValue(null)).longValue());
        HealthMonitor healthMonitor = new HealthMonitor();
        healthMonitor.prefs = prefs;
        Asserts.checkNotEmpty("health_monitor");
        Asserts.checkArgument(max > 0L);
        // The three keys share the "health_monitor" prefix checked just before. They hold the
        // monitor's start, count and value in the measurement prefs file.
        healthMonitor.startKey = "health_monitor:start";
        healthMonitor.countKey = "health_monitor:count";
        healthMonitor.valueKey = "health_monitor:value";
        healthMonitor.maxRecords = max;
        prefs.healthMonitor = healthMonitor;
        ((AppMeasurementServiceHost) prefs.host).pendingComponents.incrementAndGet();
        prefs.initialized = true;
        AppIdentity identity = host.appIdentity;
        if (identity.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // versionName "Unknown" and versionCode Integer.MIN_VALUE remain when PackageManager is
        // null or when the package lookup throws NameNotFoundException.
        AppMeasurementServiceHost identityHost = (AppMeasurementServiceHost) identity.host;
        Context context = identityHost.context;
        String appIdOverride = identityHost.appIdOverride;
        String packageName = context.getPackageName();
        Context appContext = identityHost.context;
        PackageManager packageManager = appContext.getPackageManager();
        String defaultGoogleAppId = "";
        String versionName = "Unknown";
        int versionCode = Integer.MIN_VALUE;
        String installerPackageName;
        // Without a PackageManager the installer is recorded as "unknown" and the problem is
        // logged with the package name. Package info and the app label are not read in that case.
        if (packageManager == null) {
            MeasurementLogger logger = identity.getLogger();
            installerPackageName = "unknown";
            LogSubject subject = MeasurementLogger.subjectOf(packageName);
            logger.errorLog.logValue(subject, "PackageManager is null, app identity information might be inaccurate. appId");
        } else {
            try {
                installerPackageName = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                MeasurementLogger logger = identity.getLogger();
                LogSubject subject = MeasurementLogger.subjectOf(packageName);
                logger.errorLog.logValue(subject, "Error retrieving app installer package name. appId");
                installerPackageName = "unknown";
            }
            // Installer mapping: null becomes "manual_install", the package compared on the next
            // branch becomes an empty string, and any other installer name is kept. An
            // IllegalArgumentException thrown by the lookup has already produced "unknown".
            if (installerPackageName == null) {
                installerPackageName = "manual_install";
            } else if ("com.android.vending".equals(installerPackageName)) {
                installerPackageName = "";
            }
            // appName is only used in the error message when the package info lookup fails. A
            // missing or empty label keeps "Unknown".
            String appName = "Unknown";
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                MeasurementLogger logger = identity.getLogger();
                LogSubject subject = MeasurementLogger.subjectOf(packageName);
                logger.errorLog.logValues("Error retrieving package info. appId, appName", subject, appName);
            }
        }
        identity.packageName = packageName;
        identity.installerPackage = installerPackageName;
        identity.versionName = versionName;
        identity.versionCode = versionCode;
        identity.installTimestamp = 0L;
        String appId = identityHost.appId;
        // The value is 1 only when the host has a non-empty appId and its appOrigin equals "am".
        // In that case the appId becomes the initial adMobAppId further down.
        int useAppIdAsAdMobId = !TextUtils.isEmpty(appId) && "am".equals(identityHost.appOrigin) ? 1 : 0;
        // Each collection state maps to one log line. Only state 0 counts as enabled
        // (measurementEnabled), and values outside 0 to 8 also log an invalid-state message.
        int collectionState = identityHost.getCollectionState();
        switch (collectionState) {
            case 0:
                identity.getLogger().consentLog.logMessage("App measurement collection enabled");
                break;
            case 1:
                identity.getLogger().startupLog.logMessage("App measurement deactivated via the manifest");
                break;
            case 2:
                identity.getLogger().consentLog.logMessage("App measurement deactivated via the init parameters");
                break;
            case 3:
                identity.getLogger().startupLog.logMessage("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                identity.getLogger().startupLog.logMessage("App measurement disabled via the manifest");
                break;
            case 5:
                identity.getLogger().consentLog.logMessage("App measurement disabled via the init parameters");
                break;
            case 6:
                identity.getLogger().warnLog.logMessage("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                identity.getLogger().startupLog.logMessage("App measurement disabled via the global data collection setting");
                break;
            case 8:
                identity.getLogger().startupLog.logMessage("App measurement disabled due to denied storage consent");
                break;
            default:
                identity.getLogger().startupLog.logMessage("App measurement disabled");
                identity.getLogger().invalidLog.logMessage("Invalid scion state in identity");
                break;
        }
        int measurementEnabled = collectionState == 0 ? 1 : 0;
        identity.googleAppId = "";
        identity.adMobAppId = "";
        // This early adMobAppId can be replaced: once a google_app_id resource is found, the
        // admob_app_id resource overwrites it, even with null when that resource is absent.
        if (useAppIdAsAdMobId != 0) {
            identity.adMobAppId = appId;
        }
        try {
            Resources resources = appContext.getResources();
            // The lookup uses appIdOverride as the package when it is non-empty, and otherwise the
            // package returned by ResourceUtils.getDefaultAppId. An identifier of 0 means not
            // found and yields null without calling getString.
            int identifier = resources.getIdentifier("google_app_id", "string", !TextUtils.isEmpty(appIdOverride) ? appIdOverride : ResourceUtils.getDefaultAppId(appContext));
            String string;
            if (identifier != 0) {
                try {
                    string = resources.getString(identifier);
                } catch (Resources.NotFoundException e) {
                    string = null;
                }
            } else {
                string = null;
            }
            // A missing or empty resource leaves googleAppId at the local default, and the
            // admob_app_id lookup is then skipped.
            identity.googleAppId = !TextUtils.isEmpty(string) ? string : defaultGoogleAppId;
            if (!TextUtils.isEmpty(string)) {
                Resources resources2 = appContext.getResources();
                int identifier2 = resources2.getIdentifier("admob_app_id", "string", TextUtils.isEmpty(appIdOverride) ? ResourceUtils.getDefaultAppId(appContext) : appIdOverride);
                String adMobAppId;
                if (identifier2 != 0) {
                    try {
                        adMobAppId = resources2.getString(identifier2);
                    } catch (Resources.NotFoundException e) {
                        adMobAppId = null;
                    }
                } else {
                    adMobAppId = null;
                }
                identity.adMobAppId = adMobAppId;
            }
            // The enabled log shows the google app id, or the AdMob id when the google id is
            // empty.
            if (measurementEnabled != 0) {
                identity.getLogger().consentLog.logValues("App measurement enabled for app package, google app id", identity.packageName, TextUtils.isEmpty(identity.googleAppId) ? identity.adMobAppId : identity.googleAppId);
            }
        } catch (IllegalStateException e) {
            MeasurementLogger logger = identity.getLogger();
            LogSubject subject = MeasurementLogger.subjectOf(packageName);
            logger.errorLog.logValues("Fetching Google App Id failed with exception. appId", subject, e);
        }
        identity.safelistedEvents = null;
        ConfigSource identityConfig = identityHost.config;
        Asserts.checkNotEmpty("analytics.safelisted_events");
        // The metadata entry holds a string-array resource id, not the list itself. A null bundle
        // or a missing key leaves safelistResId null, and no list is loaded.
        BaseBundle metadata = identityConfig.getMetadata();
        Integer safelistResId;
        if (metadata == null) {
            identityConfig.getLogger().errorLog.logMessage("Failed to load metadata: Metadata bundle is null");
            safelistResId = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            safelistResId = metadata.getInt("analytics.safelisted_events");
        } else {
            safelistResId = null;
        }
        List arrayList;
        if (safelistResId != null) {
            try {
                // A NotFoundException for the id is logged and treated like an absent list.
                String[] stringArray = ((AppMeasurementServiceHost) identityConfig.host).context.getResources().getStringArray(safelistResId);
                if (stringArray != null) {
                    arrayList = Arrays.asList(stringArray);
                } else {
                    arrayList = null;
                }
            } catch (Resources.NotFoundException e) {
                identityConfig.getLogger().errorLog.logValue(e, "Failed to load string array from metadata: resource not found");
                arrayList = null;
            }
        } else {
            arrayList = null;
        }
        // The list is kept only when every entry is a valid event name.
        if (arrayList != null) {
            // An empty list is ignored with a warning. Otherwise the scan stops at the first entry
            // that isValidEvent rejects, and safelistedEvents stays null.
            if (arrayList.isEmpty()) {
                identity.getLogger().warnLog.logMessage("Safelisted event list is empty. Ignoring");
            } else {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (!identity.getUtils().isValidEvent("safelisted event", (String) it.next())) {
                            break;
                        }
                    } else {
                        identity.safelistedEvents = arrayList;
                        break;
                    }
                }
            }
        }
        // Without a PackageManager the flag is 0 and DeviceChecker is not consulted.
        if (packageManager != null) {
            identity.playPolicyFlag = DeviceChecker.isDebugDevice(appContext) ? 1 : 0;
        } else {
            identity.playPolicyFlag = 0;
        }
        // Identity is the last of the three guarded components counted here, and it is marked
        // initialized after the increment.
        identityHost.pendingComponents.incrementAndGet();
        identity.initialized = true;
        MeasurementLogger logger = host.logger;
        AppMeasurementServiceHost.requireCreated(logger);
        Long version = 97001L;
        LogSink logSink = logger.startupLog;
        logSink.logValue(version, "App measurement initialized, version");
        AppMeasurementServiceHost.requireCreated(logger);
        logSink.logMessage("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        // The faster-debug hints are logged only when the host has no appId. The app key from
        // AppIdentity is embedded in the suggested command.
        String appKey = appIdentity.getAppKey();
        boolean isEmpty = TextUtils.isEmpty(host.appId);
        ConfigSource config = host.config;
        if (isEmpty) {
            if (utils.isFasterDebugEnabled(appKey, config.debugPackage)) {
                AppMeasurementServiceHost.requireCreated(logger);
                logSink.logMessage("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                AppMeasurementServiceHost.requireCreated(logger);
                logSink.logMessage("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + appKey);
            }
        }
        AppMeasurementServiceHost.requireCreated(logger);
        logger.debugLog.logMessage("Debug-level message logging enabled");
        // A mismatch between componentCount and pendingComponents is only logged with the expected
        // and actual counts, and host.ready is set regardless. For example, an expected count one
        // higher than the actual count logs "Not all components initialized" and initialization
        // continues.
        int componentCount = host.componentCount;
        AtomicInteger atomicInteger = host.pendingComponents;
        if (componentCount != atomicInteger.get()) {
            AppMeasurementServiceHost.requireCreated(logger);
            Integer expected = host.componentCount;
            Integer actual = atomicInteger.get();
            logger.errorLog.logValues("Not all components initialized", expected, actual);
        }
        // host.ready becomes true here, before the consent and upload setup that follows.
        host.ready = true;
        // extras may be null, and each later read from it is guarded by a null check.
        com.google.android.gms.internal.measurement.a0_2 extras = (com.google.android.gms.internal.measurement.a0_2) initParams.extras;
        TaskExecutor taskExecutor2 = host.taskExecutor;
        AppMeasurementServiceHost.requireCreated(taskExecutor2);
        taskExecutor2.checkThread();
        R3_2.a();
        // The trigger receiver is registered only when triggerFlag is enabled and the utils
        // trigger mode is 1. The flags argument of registerReceiver differs between SDK 33 and
        // later and older releases.
        if (config.isEnabled(null, MeasurementFlags.triggerFlag)) {
            AppMeasurementServiceHost.requireNonNull(utils);
            utils.checkThread();
            if (utils.getTriggerMode() == 1L) {
                utils.checkThread();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                AppMeasurementServiceHost utilsHost = (AppMeasurementServiceHost) utils.host;
                TriggerReceiver triggerReceiver = new TriggerReceiver(utilsHost, 3);
                Context receiverContext = utilsHost.context;
                if (Build.VERSION.SDK_INT >= 33) {
                    receiverContext.registerReceiver(triggerReceiver, intentFilter, null, null, 2);
                } else {
                    receiverContext.registerReceiver(triggerReceiver, intentFilter, null, null, 0);
                }
                utils.getLogger().debugLog.logMessage("Registered app receiver");
            }
        }
        AppMeasurementServiceHost.requireNonNull(prefs);
        // Stored consent settings are read before any defaults are chosen. They feed the
        // storedState comparisons and are the fallback applied when no new settings are picked.
        ConsentSettings storedSettings = prefs.getConsentSettings();
        P2_2.a();
        Flag dmaFlag = MeasurementFlags.dmaFlag;
        boolean isEnabled = config.isEnabled(null, dmaFlag);
        ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
        ConsentStatus consentStatus = ConsentStatus.UNINITIALIZED;
        long initTime = host.initTime;
        ConsentHandler consentHandler = host.consentHandler;
        int storedState = storedSettings.state;
        ConsentSettings consentSettings;
        // Both branches pick consent defaults in the same order. Manifest defaults come first,
        // when at least one is set and prefs accept -10. Next, when a GMP app id exists and the
        // stored state is 0, 10, 30 or 40, an empty -10 settings object is applied at once and
        // nothing new is chosen. Last come the settings parsed from the init bundle. dmaFlag only
        // decides whether the manifest values are read as ConsentStatus or as Boolean.
        if (isEnabled) {
            ConsentStatus adStorageStatus = config.getConsentStatus("google_analytics_default_allow_ad_storage", false);
            ConsentStatus analyticsStorageStatus = config.getConsentStatus("google_analytics_default_allow_analytics_storage", false);
            if ((adStorageStatus != consentStatus || analyticsStorageStatus != consentStatus) && prefs.canApplyConsent(-10)) {
                EnumMap enumMap = new EnumMap<>(ConsentType.class);
                enumMap.put(ConsentType.AD_STORAGE, adStorageStatus);
                enumMap.put(consentType, analyticsStorageStatus);
                consentSettings = new ConsentSettings(enumMap, -10);
            } else if (!TextUtils.isEmpty(host.getAppIdentity().getGmpAppId())
                    && (storedState == 0 || storedState == 30 || storedState == 10 || storedState == 30 || storedState == 30 || storedState == 40)) {
                AppMeasurementServiceHost.requireInitialized(consentHandler);
                consentHandler.applyConsent(new ConsentSettings(null, null, -10), initTime, false);
                consentSettings = null;
            } else {
                // The bundle path needs no GMP app id, non-null extras carrying a bundle, and
                // prefs that accept 30. consentSettings is assigned by parse inside the condition
                // and reset to null when isPresent reports nothing set.
                Bundle bundle;
                if (!TextUtils.isEmpty(host.getAppIdentity().getGmpAppId()) || extras == null || (bundle = extras.e0) == null || !prefs.canApplyConsent(30)
                        || !(consentSettings = ConsentSettings.parse(30, bundle)).isPresent()) {
                    consentSettings = null;
                }
            }
        } else {
            // With dmaFlag off, the manifest values are Booleans, and null means the key is
            // absent.
            Boolean adStorageAllowed = config.getBoolean("google_analytics_default_allow_ad_storage");
            Boolean analyticsStorageAllowed = config.getBoolean("google_analytics_default_allow_analytics_storage");
            if ((adStorageAllowed != null || analyticsStorageAllowed != null) && prefs.canApplyConsent(-10)) {
                consentSettings = new ConsentSettings(adStorageAllowed, analyticsStorageAllowed, -10);
            } else if (!TextUtils.isEmpty(host.getAppIdentity().getGmpAppId())
                    && (storedState == 0 || storedState == 30 || storedState == 10 || storedState == 30 || storedState == 30 || storedState == 40)) {
                AppMeasurementServiceHost.requireInitialized(consentHandler);
                consentHandler.applyConsent(new ConsentSettings(null, null, -10), initTime, false);
                consentSettings = null;
            } else {
                Bundle bundle;
                if (!TextUtils.isEmpty(host.getAppIdentity().getGmpAppId()) || extras == null || (bundle = extras.e0) == null || !prefs.canApplyConsent(30)
                        || !(consentSettings = ConsentSettings.parse(30, bundle)).isPresent()) {
                    consentSettings = null;
                }
            }
        }
        // Chosen settings are applied with initTime and the consentWriteFlag value. When none were
        // chosen the stored settings stand in, and setConsentState runs in both cases.
        if (consentSettings != null) {
            AppMeasurementServiceHost.requireInitialized(consentHandler);
            consentHandler.applyConsent(consentSettings, initTime, config.isEnabled(null, MeasurementFlags.consentWriteFlag));
        } else {
            consentSettings = storedSettings;
        }
        AppMeasurementServiceHost.requireInitialized(consentHandler);
        consentHandler.setConsentState(consentSettings);
        prefs.checkThread();
        // dmaState is parsed from the stored "dma_consent_settings" string, which is null when
        // absent. It gates the ad-user-data defaults through ConsentSettings.isAllowed.
        int dmaState = ConsentState.parseSettings(prefs.getPrefs().getString("dma_consent_settings", null)).state;
        P2_2.a();
        // Manifest defaults for ad user data win over the stored state and the init bundle.
        adUserDataDefaults: {
            if (config.isEnabled(null, dmaFlag)) {
                // The ad personalization default is only logged here and is not applied.
                ConsentStatus adPersonalizationStatus = config.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
                if (adPersonalizationStatus != consentStatus) {
                    AppMeasurementServiceHost.requireCreated(logger);
                    logger.consentLog.logValue(adPersonalizationStatus, "Default ad personalization consent from Manifest");
                }
                ConsentStatus adUserDataStatus = config.getConsentStatus("google_analytics_default_allow_ad_user_data", true);
                // The default is applied only when it is set and allowed against dmaState. The
                // labelled break then skips both the GMP-app-id step and the init-bundle values.
                if (adUserDataStatus != consentStatus && ConsentSettings.isAllowed(-10, dmaState)) {
                    AppMeasurementServiceHost.requireInitialized(consentHandler);
                    EnumMap enumMap = new EnumMap<>(ConsentType.class);
                    enumMap.put(ConsentType.AD_USER_DATA, adUserDataStatus);
                    consentHandler.applyState(new ConsentState(enumMap, -10, null, null), config.isEnabled(null, MeasurementFlags.consentWriteFlag));
                    break adUserDataDefaults;
                }
            } else {
                Boolean adUserDataAllowed = config.getBoolean("google_analytics_default_allow_ad_user_data");
                if (adUserDataAllowed != null && ConsentSettings.isAllowed(-10, dmaState)) {
                    AppMeasurementServiceHost.requireInitialized(consentHandler);
                    consentHandler.applyState(new ConsentState(adUserDataAllowed, -10, null, null), config.isEnabled(null, MeasurementFlags.consentWriteFlag));
                    break adUserDataDefaults;
                }
            }
            // With a GMP app id and a dmaState of 0 or 30, an empty state is applied instead of
            // any bundle values.
            if (!TextUtils.isEmpty(host.getAppIdentity().getGmpAppId()) && (dmaState == 0 || dmaState == 30)) {
                AppMeasurementServiceHost.requireInitialized(consentHandler);
                consentHandler.applyState(new ConsentState((Boolean) null, -10, (Boolean) null, (String) null), config.isEnabled(null, MeasurementFlags.consentWriteFlag));
            } else {
                bundleConsent: {
                    if (TextUtils.isEmpty(host.getAppIdentity().getGmpAppId()) && extras != null) {
                        Bundle bundle = extras.e0;
                        // Bundle values are considered only without a GMP app id and when
                        // isAllowed(30, dmaState) holds.
                        if (bundle != null && ConsentSettings.isAllowed(30, dmaState)) {
                            ConsentState parsed = ConsentState.parse(30, bundle);
                            Iterator it = parsed.values.values().iterator();
                            // Applied only when at least one value is set.
                            do {
                                // The loop skips UNINITIALIZED entries. Reaching the end means
                                // every value was UNINITIALIZED, and the labelled break leaves
                                // without applying anything.
                                if (!it.hasNext()) {
                                    break bundleConsent;
                                }
                            } while ((ConsentStatus) it.next() == consentStatus);
                            AppMeasurementServiceHost.requireInitialized(consentHandler);
                            consentHandler.applyState(parsed, config.isEnabled(null, MeasurementFlags.consentWriteFlag));
                        }
                    }
                }
                if (TextUtils.isEmpty(host.getAppIdentity().getGmpAppId()) && extras != null) {
                    Bundle bundle = extras.e0;
                    // The personalized-ads value from the bundle is applied only when prefs hold
                    // none yet and parsing yields a non-null Boolean, which is passed on as its
                    // string form.
                    if (bundle != null && prefs.personalizedAdsValue.get() == null) {
                        Boolean parsePersonalizedAds = ConsentState.parsePersonalizedAds(bundle);
                        if (parsePersonalizedAds != null) {
                            AppMeasurementServiceHost.requireInitialized(consentHandler);
                            String value = parsePersonalizedAds.toString();
                            consentHandler.setPersonalizedAds(extras.c0, "allow_personalized_ads", value, false);
                        }
                    }
                }
            }
        }
        // A missing manifest value counts as enabled, so TCF is registered unless the value is
        // explicitly false.
        Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
        if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
            AppMeasurementServiceHost.requireCreated(logger);
            logger.debugLog.logMessage("TCF client enabled.");
            AppMeasurementServiceHost.requireInitialized(consentHandler);
            consentHandler.checkThread();
            consentHandler.getLogger().debugLog.logMessage("Register tcfPrefChangeListener.");
            // The listener pair is built once per handler, and later registrations reuse the same
            // prefListener.
            if (consentHandler.prefListener == null) {
                AppMeasurementServiceHost handlerHost = (AppMeasurementServiceHost) consentHandler.host;
                consentHandler.prefChangeListener = new PrefChangeListener(consentHandler, handlerHost, 1);
                ListenerHolder listenerHolder = new ListenerHolder();
                listenerHolder.handler = consentHandler;
                consentHandler.prefListener = listenerHolder;
            }
            consentHandler.getTriggerStore().getSharedPrefs().registerOnSharedPreferenceChangeListener(consentHandler.prefListener);
            AppMeasurementServiceHost.requireInitialized(consentHandler);
            consentHandler.registerTcf();
        }
        FirstOpenStore firstOpenStore = prefs.firstOpenStore;
        // A stored time of 0 means no first open has been recorded, so initTime is persisted only
        // on that pass.
        if (firstOpenStore.getTime() == 0L) {
            AppMeasurementServiceHost.requireCreated(logger);
            Long firstOpenTime = initTime;
            logger.consentLog.logValue(firstOpenTime, "Persisting first open");
            firstOpenStore.setTime(initTime);
        }
        AppMeasurementServiceHost.requireInitialized(consentHandler);
        AndroidKeystoreClient keystoreClient = consentHandler.keystoreClient;
        // When the keystore client is both supported and enabled, the stored consentValue pref is
        // cleared.
        if (keystoreClient.isSupported() && keystoreClient.isEnabled()) {
            PreferenceStore clientPrefs = ((AppMeasurementServiceHost) keystoreClient.host).prefs;
            AppMeasurementServiceHost.requireNonNull(clientPrefs);
            clientPrefs.consentValue.set(null);
        }
        uploadSetup: {
            // If uploading is impossible, none of the upload setup runs. When the host is still
            // enabled, missing permissions are logged, then the receiver and service registration
            // (only when PackageChecker's status is not OK and metrics are not disabled), and
            // finally the disabled error.
            if (!host.isUploadPossible()) {
                if (host.isEnabled()) {
                    AppMeasurementServiceHost.requireNonNull(utils);
                    if (!utils.hasPermission("android.permission.INTERNET")) {
                        AppMeasurementServiceHost.requireCreated(logger);
                        logger.errorLog.logMessage("App is missing INTERNET permission");
                    }
                    if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                        AppMeasurementServiceHost.requireCreated(logger);
                        logger.errorLog.logMessage("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    Context hostContext = host.context;
                    if (!PackageChecker.of(hostContext).isStatusOk() && !config.isMetricsDisabled()) {
                        if (!MeasurementUtils.isReceiverRegistered(hostContext)) {
                            AppMeasurementServiceHost.requireCreated(logger);
                            logger.errorLog.logMessage("AppMeasurementReceiver not registered/enabled");
                        }
                        if (!MeasurementUtils.isServiceRegistered(hostContext)) {
                            AppMeasurementServiceHost.requireCreated(logger);
                            logger.errorLog.logMessage("AppMeasurementService not registered/enabled");
                        }
                    }
                    AppMeasurementServiceHost.requireCreated(logger);
                    logger.errorLog.logMessage("Uploading is not possible. App measurement disabled");
                }
            } else {
                boolean noGmpAppId = TextUtils.isEmpty(host.getAppIdentity().getGmpAppId());
                ValueHolder gmpStoredValue = prefs.gmpStoredValue;
                // This block is skipped when the identity has neither a GMP app id nor an AdMob
                // app id.
                appIdCheck: {
                    if (noGmpAppId) {
                        AppIdentity currentIdentity = host.getAppIdentity();
                        currentIdentity.verifyInitialized();
                        if (TextUtils.isEmpty(currentIdentity.adMobAppId)) {
                            break appIdCheck;
                        }
                    }
                    host.ensureWorkerThread();
                    String gmpAppId = host.getAppIdentity().getGmpAppId();
                    prefs.checkThread();
                    String storedGmpAppId = prefs.getPrefs().getString("gmp_app_id", null);
                    AppIdentity currentIdentity = host.getAppIdentity();
                    currentIdentity.verifyInitialized();
                    String adMobAppId = currentIdentity.adMobAppId;
                    prefs.checkThread();
                    // When the ids differ from the stored ones, every measurement pref is cleared
                    // except measurement_enabled, which is read first and written back. The
                    // settings store, connection, session, first-open time and gmpStoredValue are
                    // reset as well.
                    if (MeasurementUtils.hasAppIdChanged(gmpAppId, storedGmpAppId, adMobAppId, prefs.getPrefs().getString("admob_app_id", null))) {
                        AppMeasurementServiceHost.requireCreated(logger);
                        logger.startupLog.logMessage("Rechecking which service to use due to a GMP App Id change");
                        prefs.checkThread();
                        prefs.checkThread();
                        Boolean measurementEnabledValue;
                        if (prefs.getPrefs().contains("measurement_enabled")) {
                            measurementEnabledValue = prefs.getPrefs().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabledValue = null;
                        }
                        SharedPreferences.Editor editor = prefs.getPrefs().edit();
                        editor.clear();
                        editor.apply();
                        if (measurementEnabledValue != null) {
                            prefs.checkThread();
                            SharedPreferences.Editor editor2 = prefs.getPrefs().edit();
                            editor2.putBoolean("measurement_enabled", measurementEnabledValue);
                            editor2.apply();
                        }
                        host.getSettingsStore().clearAll();
                        host.connectionHost.disconnect();
                        host.connectionHost.resetSession();
                        firstOpenStore.setTime(initTime);
                        gmpStoredValue.set(null);
                    }
                    // The current ids are stored after any reset, so the next start compares
                    // against them.
                    String newGmpAppId = host.getAppIdentity().getGmpAppId();
                    prefs.checkThread();
                    SharedPreferences.Editor editor3 = prefs.getPrefs().edit();
                    editor3.putString("gmp_app_id", newGmpAppId);
                    editor3.apply();
                    AppIdentity updatedIdentity = host.getAppIdentity();
                    updatedIdentity.verifyInitialized();
                    String newAdMobAppId = updatedIdentity.adMobAppId;
                    prefs.checkThread();
                    SharedPreferences.Editor editor4 = prefs.getPrefs().edit();
                    editor4.putString("admob_app_id", newAdMobAppId);
                    editor4.apply();
                }
                // gmpStoredValue is cleared when the stored consent lacks analytics storage,
                // before it is handed to applyStoredValue.
                if (!prefs.getConsentSettings().hasConsentType(consentType)) {
                    gmpStoredValue.set(null);
                }
                AppMeasurementServiceHost.requireInitialized(consentHandler);
                consentHandler.applyStoredValue(gmpStoredValue.get());
                AppMeasurementServiceHost.requireNonNull(utils);
                // Remote config presence is probed by loading its class. A ClassNotFoundException
                // leaves the flag 0, which then clears any stored feature rollouts.
                int remoteConfigPresent = 0;
                try {
                    ((AppMeasurementServiceHost) utils.host).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    remoteConfigPresent = 1;
                } catch (ClassNotFoundException e) {}
                if (remoteConfigPresent == 0) {
                    ValueHolder featureRollouts = prefs.featureRollouts;
                    if (!TextUtils.isEmpty(featureRollouts.get())) {
                        AppMeasurementServiceHost.requireCreated(logger);
                        logger.fallbackLog.logMessage("Remote config removed with active feature rollouts");
                        featureRollouts.set(null);
                    }
                }
                // Without either app id, the rest of the upload setup is skipped. The trigger step
                // after the block still runs.
                if (TextUtils.isEmpty(host.getAppIdentity().getGmpAppId())) {
                    AppIdentity currentIdentity = host.getAppIdentity();
                    currentIdentity.verifyInitialized();
                    if (TextUtils.isEmpty(currentIdentity.adMobAppId)) {
                        break uploadSetup;
                    }
                }
                boolean enabled = host.isEnabled();
                SharedPreferences sharedPreferences = prefs.sharedPrefs;
                // The collection flag is written only when prefs have no
                // "deferred_analytics_collection" entry (or there are no SharedPreferences at all)
                // and the manifest does not set deactivated to true. The value written is the
                // negation of isEnabled.
                if (sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection")) {
                    Boolean deactivated = config.getBoolean("firebase_analytics_collection_deactivated");
                    if (!(deactivated != null && deactivated.booleanValue())) {
                        prefs.setCollectionEnabled(!enabled);
                    }
                }
                if (enabled) {
                    AppMeasurementServiceHost.requireInitialized(consentHandler);
                    consentHandler.startServices();
                }
                // Tasks queued on the service connection are drained before the app instance id
                // request and the ServiceTask carrying the pending bundle are dispatched.
                MeasurementServiceConnection serviceConnection = host.serviceConnection;
                AppMeasurementServiceHost.requireInitialized(serviceConnection);
                serviceConnection.pendingTasks.drain();
                host.getConnectionHost().requestAppInstanceId(new AtomicReference<>());
                ServiceConnectionHost connectionHost = host.getConnectionHost();
                Bundle pendingBundle = prefs.pendingBundle.get();
                connectionHost.checkThread();
                connectionHost.verifyInitialized();
                AppMetadata appMetadata = connectionHost.createAppMetadata(false);
                connectionHost.dispatch(new ServiceTask(connectionHost, appMetadata, pendingBundle, 11));
            }
        }
        R3_2.a();
        // This uses the same gate as the receiver registration: trigger work starts on a new
        // thread only for trigger mode 1.
        if (config.isEnabled(null, MeasurementFlags.triggerFlag)) {
            AppMeasurementServiceHost.requireNonNull(utils);
            utils.checkThread();
            if (utils.getTriggerMode() == 1L) {
                AppMeasurementServiceHost.requireInitialized(consentHandler);
                BackgroundTask backgroundTask = new BackgroundTask(0);
                backgroundTask.target = consentHandler;
                new Thread(backgroundTask).start();
            }
        }
        // initFlag is the last write, so it becomes true only after every earlier step finished
        // without throwing.
        prefs.initFlag.set(true);
    }

    /**
     * Used for taskType 13. first and second stay null and must be assigned before run(), since
     * case 13 casts second to ConsentHandler and first to the new id.
     */
    public TaskRunnable() {
        this.taskType = 13;
    }

    /**
     * taskType 27 keeps the tracker in first and the future in second, and run() blocks on that
     * future.
     */
    public TaskRunnable(BaseTracker baseTracker, ResultFuture resultFuture, String str) {
        this.taskType = 27;
        this.first = baseTracker;
        this.second = resultFuture;
    }

    /**
     * obj goes to second and obj2 to first, the reverse of the four-argument constructor.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * The boolean only selects this overload. obj goes to first and obj2 to second.
     */
    public TaskRunnable(int i, Object obj, Object obj2, boolean z) {
        this.taskType = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Runs for taskType 15 under the ConnectionHolder's monitor. connecting is cleared first. The
     * RemoteService from second is installed and connected only when the host is not already
     * connected; otherwise it is left unused.
     */
    private final void onRemoteConnected() {
        synchronized ((ConnectionHolder) this.first) {
            ((ConnectionHolder) this.first).connecting = false;
            if (!((ServiceConnectionHost) ((ConnectionHolder) this.first).connection).isConnected()) {
                ((ServiceConnectionHost) ((ConnectionHolder) this.first).connection).getLogger().debugLog.logMessage("Connected to remote service");
                ServiceConnectionHost connectionHost = (ServiceConnectionHost) ((ConnectionHolder) this.first).connection;
                RemoteService remoteService = (RemoteService) this.second;
                connectionHost.checkThread();
                connectionHost.remoteService = remoteService;
                connectionHost.connectService();
                connectionHost.notifyConnected();
            }
        }
    }

    /**
     * Runs for taskType 19. The listener is read and called while holding the holder's lock, so a
     * listener swap under the same lock cannot interleave with the call. A null listener means
     * nothing is called.
     */
    private final void completeTask() {
        synchronized (((TaskHolder) this.first).lock) {
            CompleteListener onCompleteListener = (CompleteListener) ((TaskHolder) this.first).listener;
            if (onCompleteListener != null) {
                onCompleteListener.onComplete((Task) this.second);
            }
        }
    }

    /**
     * Runs for taskType 20 with the same locking as completeTask, passing whatever Task.e()
     * returns to onSuccess.
     */
    private final void succeedTask() {
        synchronized (((TaskHolder) this.first).lock) {
            SuccessListener onSuccessListener = (SuccessListener) ((TaskHolder) this.first).listener;
            if (onSuccessListener != null) {
                onSuccessListener.onSuccess(((Task) this.second).e());
            }
        }
    }

    /**
     * Runs for taskType 26 under the connector's lock. A null binder fails with "Null service
     * connection", and a RemoteException while wrapping fails with its message. Otherwise state
     * becomes 2 and a ConnectionTask is queued on the connector's executor.
     */
    private final void handleServiceConnection() {
        ServiceConnector connector = (ServiceConnector) this.second;
        IBinder iBinder = (IBinder) this.first;
        synchronized (connector) {
            if (iBinder != null) {
                try {
                    connector.binderProxy = new BinderWrapper(iBinder);
                } catch (RemoteException e) {
                    connector.fail(0, e.getMessage());
                    return;
                }
                connector.state = 2;
                ((ScheduledExecutorService) connector.executorHolder.executor).execute(new ConnectionTask(connector, 0));
                return;
            }
            connector.fail(0, "Null service connection");
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                // Waits for the pending task. An ExecutionException stores its cause, and any
                // other runtime exception or error is stored as it is, so the trigger bookkeeping
                // runs only on success.
                ParsedSvgResult parseResult = (ParsedSvgResult) this.first;
                PendingTask pendingTask = (PendingTask) this.second;
                try {
                    TaskAwaiter.await(pendingTask);
                } catch (ExecutionException e) {
                    parseResult.setException(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    parseResult.setException(e);
                    return;
                }
                ConsentHandler consentHandler = (ConsentHandler) parseResult.owner;
                consentHandler.checkThread();
                // With triggerRegisterFlag on, the trigger map entry for registration.key is set
                // to its value and saved, and triggerState becomes 1. In either branch
                // triggerPending is cleared and a refresh is scheduled.
                boolean isAllowed = ((AppMeasurementServiceHost) consentHandler.host).config.isEnabled(null, MeasurementFlags.triggerRegisterFlag);
                TriggerRegistration registration = (TriggerRegistration) parseResult.payload;
                String uri = registration.uri;
                if (isAllowed) {
                    SparseArray triggerTimes = consentHandler.getTriggerStore().getTriggerMap();
                    Long value = registration.value;
                    triggerTimes.put(registration.key, value);
                    consentHandler.getTriggerStore().setTriggerMap(triggerTimes);
                    consentHandler.triggerPending = false;
                    consentHandler.triggerState = 1;
                    consentHandler.getLogger().debugLog.logValue(uri, "Successfully registered trigger URI");
                    consentHandler.scheduleRefresh();
                } else {
                    consentHandler.triggerPending = false;
                    consentHandler.scheduleRefresh();
                    consentHandler.getLogger().debugLog.logValue(uri, "registerTriggerAsync ran. uri");
                }
                return;
            }
            case 1: {
                // Copies popup visibility from the text view to the DropdownView through both its
                // setter and its field.
                boolean showing = ((AutoCompleteTextView) this.second).isPopupShowing();
                PopupStateListener listener = (PopupStateListener) this.first;
                DropdownView view = (DropdownView) listener.view;
                view.setPopupShowing(showing);
                view.popupShowing = showing;
                return;
            }
            case 2: {
                // Detaches the dropdown state's listener from the EditText.
                DropdownState dropdownState = (DropdownState) ((DropdownAdapter) this.first).state;
                PopupStateListener watcher = dropdownState.listener;
                ((EditText) this.second).removeTextChangedListener(watcher);
                return;
            }
            case 3: {
                // Acts only while the connection is still not connected, so a connection made in
                // the meantime is kept. Otherwise it installs the binding from first, schedules
                // dispatch and connects the settings interface.
                ConnectionHolder holder = (ConnectionHolder) this.second;
                if (!((AnalyticsServiceConnection) holder.connection).isConnected()) {
                    ((AnalyticsServiceConnection) holder.connection).log(3, "Connected to service after a timeout", null, null, null);
                    ServiceUtils.checkAllowed();
                    ServiceBinding binding = (ServiceBinding) this.first;
                    AnalyticsServiceConnection connection = (AnalyticsServiceConnection) holder.connection;
                    connection.service = binding;
                    connection.scheduleDispatch();
                    ServiceManager settings = connection.getSettings();
                    ServiceUtils.checkAllowed();
                    ((ServiceInterface) settings.serviceInterface).connect();
                }
                return;
            }
            case 4:
                // Status 2 evaluates the event now and status 1 queues it in pendingEvents. Status
                // 3 means the container failed, so only passthrough events reach the measurement
                // proxy, stamped with their original time. Any other status drops the event
                // without logging.
                if (((TagContainer) this.first).status == 2) {
                    TagManagerUtil.logVerbose("Evaluating tags for event ".concat(String.valueOf(((QueuedEvent) this.second).name)));
                    ((TagContainer) this.first).evaluator.evaluate((QueuedEvent) this.second);
                    return;
                }
                if (((TagContainer) this.first).status == 1) {
                    ((TagContainer) this.first).pendingEvents.add((QueuedEvent) this.second);
                    TagManagerUtil.logVerbose("Added event " + ((QueuedEvent) this.second).name + " to pending queue.");
                    return;
                }
                if (((TagContainer) this.first).status == 3) {
                    TagManagerUtil.logVerbose("Failed to evaluate tags for event " + ((QueuedEvent) this.second).name + " (container failed to load)");
                    QueuedEvent event = (QueuedEvent) this.second;
                    if (event.passthrough) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            MeasurementProxy measurementProxy = ((TagContainer) this.first).measurementProxy;
                            String name = event.name;
                            Bundle params = event.params;
                            measurementProxy.logEvent(event.date.getTime(), params, "app", name);
                            TagManagerUtil.logVerbose("Logged passthrough event " + ((QueuedEvent) this.second).name + " to Firebase.");
                        } catch (RemoteException e) {
                            TagManagerUtil.reportException("Error logging event with measurement proxy:", e, ((TagContainer) this.first).context);
                        }
                    } else {
                        TagManagerUtil.logVerbose("Discarded non-passthrough event ".concat(String.valueOf(event.name)));
                    }
                    return;
                }
                return;
            case 5: {
                // While state is 2, this same runnable is added to pendingRunnables to run again
                // later. All checks run under the manager's lock, and a failed check logs and
                // returns. After a successful reset, initialized is cleared, state is set to 1,
                // and the labelled break releases the lock.
                TagManagerUtil.logVerbose("Preview requested to uri ".concat(String.valueOf((Uri) this.second)));
                ContainerManager manager;
                previewLoad: {
                    synchronized (((ContainerManager) this.first).lock) {
                        if (((ContainerManager) this.first).state == 2) {
                            TagManagerUtil.logVerbose("Still initializing. Defer preview container loading.");
                            ((ContainerManager) this.first).pendingRunnables.add(this);
                            return;
                        }
                        String containerPath = (String) ((ContainerManager) this.first).getContainerInfo().first;
                        if (containerPath == null) {
                            TagManagerUtil.logWarning("Preview failed (no container found)");
                            return;
                        }
                        if (!((ContainerManager) this.first).previewChecker.isValidPreview((Uri) this.second, containerPath)) {
                            TagManagerUtil.logWarning("Cannot preview the app with the uri: " + ((Uri) this.second) + ". Launching current version instead.");
                            return;
                        }
                        if (!((ContainerManager) this.first).initialized) {
                            TagManagerUtil.logVerbose("Deferring container loading for preview uri: " + ((Uri) this.second) + "(Tag Manager has not been initialized).");
                            return;
                        }
                        TagManagerUtil.logInfo("Starting to load preview container: ".concat(String.valueOf((Uri) this.second)));
                        ServiceClient client = ((ContainerManager) this.first).client;
                        if (!client.isAvailable()) {
                            TagManagerUtil.logWarning("Failed to reset TagManager service for preview");
                            return;
                        }
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            client.service.reset();
                        } catch (RemoteException e) {
                            TagManagerUtil.logWarningWithException("Error in resetting service", e);
                            TagManagerUtil.logWarning("Failed to reset TagManager service for preview");
                            return;
                        }
                        ((ContainerManager) this.first).initialized = false;
                        manager = (ContainerManager) this.first;
                        manager.state = 1;
                        break previewLoad;
                    }
                }
                // load() runs only after the synchronized block has been left.
                manager.load();
                return;
            }
            case 6:
                try {
                    // Waits for the pending task, then passes its value to onSuccess or its cause
                    // to onFailure. Cancellation cancels the future with false. The finally block
                    // clears pendingTask in every outcome, including exceptions that propagate.
                    FutureBase base = (FutureImpl) this.first;
                    Object obj = FutureHelper.awaitResult((PendingTask) this.second);
                    FutureListener futureListener = base.listener;
                    if (futureListener != null) {
                        futureListener.onSuccess(obj);
                    }
                } catch (CancellationException e) {
                    ((FutureImpl) this.first).cancel(false);
                } catch (ExecutionException e) {
                    FutureBase base = (FutureImpl) this.first;
                    Throwable cause = e.getCause();
                    FutureListener futureListener = base.listener;
                    if (futureListener != null) {
                        futureListener.onFailure(cause);
                    }
                } finally {
                    ((FutureImpl) this.first).pendingTask = null;
                }
                return;
            case 7: {
                ReferenceQueue referenceQueue = (ReferenceQueue) this.second;
                // Blocks on the reference queue until the tracked set is empty. Interrupts are
                // swallowed and the wait resumes, and a reference is cleared only when this call
                // removed it from its registry.
                while (!((Set) this.first).isEmpty()) {
                    try {
                        CleanupRef ref = (CleanupRef) referenceQueue.remove();
                        if (!ref.registry.remove(ref)) {
                            continue;
                        }
                        ref.clear();
                    } catch (InterruptedException e) {}
                }
                return;
            }
            case 8: {
                BarcodeScannerClient scannerClient = (BarcodeScannerClient) this.second;
                ValueCallback callback = (ValueCallback) this.first;
                // Each call releases one reference, and checkState fails if the counter drops
                // below zero. Only the last release (count 0) stops the timer, sends a close event
                // through BackgroundExecutor and clears active. With a counter of 2, for example,
                // the first call only lowers it to 1.
                int count = scannerClient.counter.decrementAndGet();
                Asserts.checkState(count >= 0);
                if (count == 0) {
                    synchronized (scannerClient) {
                        scannerClient.timer.stop();
                        BarcodeScannerClient.released = true;
                        AndroidKeysetBuilder builder = new AndroidKeysetBuilder();
                        // The event's model type follows isThick, and its metadata comes from
                        // ModelLoader for the client's context.
                        ModelType type = scannerClient.isThick ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                        ModelSource modelSource = scannerClient.modelSource;
                        builder.modelType = type;
                        MetadataBuilder metadataBuilder = new MetadataBuilder();
                        metadataBuilder.value = ModelLoader.load(scannerClient.context);
                        builder.metadata = new ModelMetadata(metadataBuilder);
                        CallbackWrapper callbackWrapper = new CallbackWrapper(builder, 0);
                        EventType eventType = EventType.ON_DEVICE_BARCODE_CLOSE;
                        String modelName = modelSource.getModelName();
                        BackgroundExecutor.INSTANCE.execute(new CloseTask(modelSource, callbackWrapper, eventType, modelName));
                    }
                    scannerClient.active.set(false);
                }
                // The caches are cleared and the callback completed with null on every call, not
                // only on the last release.
                ModelCache.cache.clear();
                SessionRegistry.entries.clear();
                callback.setResult(null);
                return;
            }
            case 9:
                ((ListenerRegistry) this.first).dispatch((ListenerEvent) this.second);
                return;
            case 10: {
                EventProcessor processor = (EventProcessor) this.second;
                // After processing, with ExperimentFlags on, this same runnable is posted again so
                // processing repeats. Otherwise the timed task runs once if lastRunTime was
                // nonzero, and it is reset to 0 first. Example: lastRunTime 500 is reset to 0 and
                // execute() runs, while 0 runs nothing.
                processor.process();
                if (ExperimentFlags.isEnabled()) {
                    processor.getTaskRunner().postTask(this);
                } else {
                    TimedTask timedTask = (TimedTask) this.first;
                    boolean executeImmediate = timedTask.lastRunTime != 0L;
                    timedTask.lastRunTime = 0L;
                    if (executeImmediate) {
                        timedTask.execute();
                    }
                }
                return;
            }
            case 11:
                initialize();
                return;
            case 12: {
                ConsentHandler consentHandler = ((AppMeasurementDynamiteService) this.first).a.consentHandler;
                // handleResult receives second only after requireInitialized accepts the handler.
                AppMeasurementServiceHost.requireInitialized(consentHandler);
                consentHandler.handleResult((ParsedSvgResult) this.second);
                return;
            }
            case 13: {
                AppMeasurementServiceHost host = (AppMeasurementServiceHost) ((ConsentHandler) this.second).host;
                AppIdentity appIdentity = host.getAppIdentity();
                String currentId = appIdentity.appInstanceId;
                String newId = (String) this.first;
                // changed is true only when an id was already set and differs from the new one.
                // For example, null to "x" does not reset, while "x" to "y" does. The new id is
                // stored before reset() runs.
                boolean changed = !(currentId == null || currentId.equals(newId));
                appIdentity.appInstanceId = newId;
                if (changed) {
                    host.getAppIdentity().reset();
                }
                return;
            }
            // Forwards the Boolean in second to setConsent together with true.
            case 14:
                ((ConsentHandler) this.first).setConsent((Boolean) this.second, true);
                return;
            case 15:
                onRemoteConnected();
                return;
            case 16: {
                RunnableQueue queue = (RunnableQueue) this.second;
                // Must run on the queue's executor thread. The list is created on first use, then
                // first is appended and flush() runs.
                queue.ensureInit();
                queue.getExecutor().checkThread();
                if (queue.pendingTasks == null) {
                    queue.pendingTasks = new ArrayList<>();
                }
                queue.pendingTasks.add((Runnable) this.first);
                queue.flush();
                return;
            }
            case 17: {
                TypefaceHolder holder = (TypefaceHolder) ((FontBinding) this.second).holder;
                // A null holder means no typeface is applied.
                if (holder != null) {
                    holder.setTypeface((Typeface) this.first);
                }
                return;
            }
            case 18:
                // A canceled source cancels the completion. Otherwise the continuation's result is
                // set. A TaskFailure with an Exception cause passes on that cause, other
                // TaskFailures are set as they are, and any other Exception is set directly.
                if (((TaskCompletion) (Task) this.second).canceled) {
                    ((TaskSetter) this.first).completion.cancel();
                } else {
                    Object result;
                    try {
                        result = ((TaskSetter) this.first).continuation.getResult((Task) this.second);
                    } catch (TaskFailure failure) {
                        if (failure.getCause() instanceof Exception) {
                            ((TaskSetter) this.first).completion.setException((Exception) failure.getCause());
                            return;
                        }
                        ((TaskSetter) this.first).completion.setException(failure);
                        return;
                    } catch (Exception e) {
                        ((TaskSetter) this.first).completion.setException(e);
                        return;
                    }
                    ((TaskSetter) this.first).completion.setResult(result);
                }
                return;
            case 19:
                completeTask();
                return;
            case 20:
                succeedTask();
                return;
            case 21: {
                TaskCompletion completion = (TaskCompletion) this.second;
                try {
                    // Exceptions reach setException unchanged, while other Throwables such as
                    // Errors are wrapped in a RuntimeException first.
                    completion.setResult(((Callable) this.first).call());
                } catch (Exception e) {
                    completion.setException(e);
                } catch (Throwable e) {
                    completion.setException(new RuntimeException(e));
                }
                return;
            }
            case 22: {
                M0_2 observer = (M0_2) this.first;
                ((D_2) this.second).a(observer);
                return;
            }
            case 23: {
                EventLogger eventLogger = (EventLogger) this.second;
                ResultInfo result = ErrorCodes.unknown;
                // Logs the event built from ErrorCodes.unknown, then delivers the same result with
                // an empty list.
                eventLogger.log(ErrorReporter.create(24, 7, result));
                ArrayList arrayList = new ArrayList<>();
                ((WrapperAdapter) this.first).deliverResult(result, arrayList);
                return;
            }
            case 24: {
                EventLogger eventLogger = (EventLogger) this.second;
                ResultInfo result = ErrorCodes.unknown;
                // Logs the event built from ErrorCodes.unknown, then hands the same result to the
                // error handler.
                eventLogger.log(ErrorReporter.create(24, 3, result));
                ((ErrorHandler) this.first).handle(result);
                return;
            }
            case 25:
                // Resumes the callback with a failure that holds the Throwable from first.
                ContinuationHelper.wrap((ResumableCallback) this.second).resumeWith(ResultFactory.failure((Throwable) this.first));
                return;
            case 26:
                handleServiceConnection();
                return;
            case 27: {
                BaseTracker tracker = (BaseTracker) this.first;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // get() blocks until the future settles. A null result is logged as empty and
                    // leaves tracker.result unchanged; otherwise the result is stored.
                    // Cancellation, interruption and execution failures are logged, and onFinished
                    // runs in every case through finally.
                    ProviderResult providerResult = (ProviderResult) ((ResultFuture) this.second).get();
                    if (providerResult == null) {
                        ResultLogger resultLogger = ResultLogger.getInstance();
                        int requestCode = BaseTracker.requestCode;
                        String providerName = tracker.provider.name;
                        resultLogger.logEmpty();
                    } else {
                        ResultLogger resultLogger = ResultLogger.getInstance();
                        int requestCode = BaseTracker.requestCode;
                        String.format("%s returned a %s result.", tracker.provider.name, providerResult);
                        resultLogger.logSuccess();
                        tracker.result = providerResult;
                    }
                } catch (CancellationException e) {
                    ResultLogger resultLogger = ResultLogger.getInstance();
                    int requestCode = BaseTracker.requestCode;
                    resultLogger.logCancelled(e);
                } catch (InterruptedException | ExecutionException e) {
                    ResultLogger resultLogger = ResultLogger.getInstance();
                    int requestCode = BaseTracker.requestCode;
                    resultLogger.logFailure(e);
                } finally {
                    tracker.onFinished();
                }
                return;
            }
            case 28: {
                ResultLogger resultLogger = ResultLogger.getInstance();
                int id = ProviderHolder.id;
                // The single request from second is wrapped in an array and registered after a
                // success log.
                ProviderRequest[] requests = {(ProviderRequest) this.second};
                resultLogger.logSuccess();
                ((ProviderHolder) this.first).registry.register(requests);
                return;
            }
            default: {
                // Every taskType outside 0 to 28 lands here. The guard check runs first, and the
                // locks are taken subscriber first, then broker. The payload is delivered only if
                // an equal DEFAULT subscription for this subscriber is present. Any throwable from
                // delivery is wrapped in BrokerException, and flush() runs whenever delivery does
                // not throw.
                Subscriber subscriber = (Subscriber) this.second;
                subscriber.guard.check();
                synchronized (subscriber.lock) {
                    synchronized ((MessageBroker) this.first) {
                        BrokerQueue queue = ((MessageBroker) this.first).queue;
                        Subscriber target = (Subscriber) this.second;
                        Subscription newSubscription = new Subscription(target, DeliveryMode.DEFAULT);
                        if (queue.subscriptions.contains(newSubscription)) {
                            MessageBroker broker = (MessageBroker) this.first;
                            Subscriber receiver = (Subscriber) this.second;
                            try {
                                receiver.deliver(broker.payload, 5);
                            } catch (Throwable e) {
                                throw new BrokerException(e);
                            }
                        }
                        ((MessageBroker) this.first).flush();
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // For taskType 0, the text comes from a SlotHolder named after this class, whose second
        // slot holds a new node carrying first as its payload. All other types fall back to
        // Object.toString.
        switch (this.taskType) {
            case 0: {
                SlotHolder slotHolder = new SlotHolder(TaskRunnable.class.getSimpleName(), 16);
                ParsedSvgResult node = new ParsedSvgResult(1, '\0');
                ((ParsedSvgResult) slotHolder.second).owner = node;
                slotHolder.second = node;
                node.payload = (ParsedSvgResult) this.first;
                return slotHolder.toString();
            }
            default:
                return super.toString();
        }
    }
}
