/*
 * Processes one analytics hit, in one of two modes chosen by which constructor built the task.
 * Mode 0 just forwards its stored arguments, including a Bundle of parameters, to a HitCallback.
 * Mode 1 completes a HashMap of hit parameters for a Tracker: it adds the client id, applies
 * sampling, sets ad, app, screen and protocol fields, and then applies a token-bucket rate limit.
 * It then either logs the hit as a dry run, or updates a SQLite properties row in a transaction,
 * may load install-campaign data on a property's first hit, stamps "_s" and queues a HitTask. The
 * untyped target and payload fields are cast in run according to the mode.
 */
package app.measurement;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import ads.AdInfo;
import analytics.AppInfo;
import analytics.CampaignInfo;
import analytics.ClientIdStore;
import analytics.ComponentHolder;
import analytics.ConfigKeys;
import analytics.DispatchQueue;
import analytics.HitDatabase;
import analytics.HitRecord;
import analytics.HitStore;
import analytics.HitThrottle;
import analytics.HitTracker;
import analytics.ScreenInfo;
import analytics.SessionStore;
import analytics.StorageContext;
import analytics.TagManagerUtil;
import analytics.TaggedHolder;
import analytics.Tracker;
import analytics.Version;
import app.core.Replacer;
import dispatch.HitFilter;
import dispatch.HitItem;
import dispatch.ThreadGuard;
import dispatch.TypeAdapter;
import pipeline.HitPipeline;
import support.Asserts;
import tasks.HitTask;
import transform.HitTransformer;
import util.Clock;
import util.UriParams;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * All fields are final, and each constructor assigns every one of them, so run sees a fixed
 * snapshot of the arguments.
 */
public final class HitSendTask implements Runnable {
    /**
     * Picks the branch in run: the HitCallback constructor sets 0 and the Tracker constructor sets
     * 1, which the default branch handles.
     */
    public final int mode;
    /**
     * In mode 1 this is a HashMap of string parameters that run edits in place; in mode 0 it is a
     * Bundle passed through unchanged.
     */
    public final Cloneable payload;
    /**
     * In mode 1 this holds a Tracker; in mode 0 it holds a HitCallback.
     */
    public final Object target;
    public final boolean adEnabled;
    public final String hitType;
    /**
     * Fallback hit time, used when the payload has no usable "ht" value.
     */
    public final long defaultQueueTime;
    /**
     * When set, mode 1 logs the finished hit instead of storing and queueing it.
     */
    public final boolean dryRun;
    public final boolean anonymizeIp;
    public final String trackingId;

    /**
     * Builds a mode 1 task. The map reference is stored directly, so run's additions and removals
     * are visible to anyone else holding the same map.
     */
    public HitSendTask(Tracker tracker, HashMap hashMap, boolean adEnable,
                       String hitType, long defaultQueueTime, boolean dryRun, boolean anonymizeIp,
                       String trackingId) {
        this.mode = 1;
        this.target = tracker;
        this.payload = hashMap;
        this.adEnabled = adEnable;
        this.hitType = hitType;
        this.defaultQueueTime = defaultQueueTime;
        this.dryRun = dryRun;
        this.anonymizeIp = anonymizeIp;
        this.trackingId = trackingId;
    }

    /**
     * Builds a mode 0 task; run only passes these values to the callback's deliver method, in that
     * method's parameter order.
     */
    public HitSendTask(HitCallback hitCallback, String hitType, String trackingId,
                       long defaultQueueTime, Bundle parameters, boolean adEnable, boolean dryRun,
                       boolean anonymizeIp) {
        this.mode = 0;
        this.hitType = hitType;
        this.trackingId = trackingId;
        this.defaultQueueTime = defaultQueueTime;
        this.payload = parameters;
        this.adEnabled = adEnable;
        this.dryRun = dryRun;
        this.anonymizeIp = anonymizeIp;
        this.target = hitCallback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {
            case 0:
                ((HitCallback) this.target).deliver(this.hitType, this.trackingId, this.defaultQueueTime, (Bundle) this.payload, this.adEnabled, this.dryRun, this.anonymizeIp);
                return;
            default:
                synchronized ((HitTracker) ((Tracker) this.target).hitTracker) {
                }
                String clientId = null;
                Tracker tracker = (Tracker) this.target;

                // Reads the client id from the store reached through the pipeline's components;
                // the assertion fails if this runs on the main thread.
                HitPipeline clientIdPipeline = ((ComponentHolder) tracker.components).getPipeline();
                Asserts.checkNotMainThread("getClientId can not be called from the main thread");
                ClientIdStore store = ((ComponentHolder) clientIdPipeline.components).clientIds;
                ComponentHolder.checkInitialized(store);
                clientId = store.getClientId();

                // Fills "cid" only when the caller left it missing or empty, so an id the caller
                // supplied takes precedence.
                if (clientId != null &&
                        TextUtils.isEmpty((CharSequence) ((HashMap) payload).get("cid"))) {
                    ((HashMap) payload).put("cid", clientId);
                }

                // "sf" is read as a percentage. A value that does not parse stays at 100, and any
                // rate at or below 0 or at or above 100 skips sampling, so the hit goes on.
                String samplingRateStr = (String) ((HashMap) payload).get("sf");
                if (samplingRateStr != null) {

                    double samplingRate = 100.0d;
                    try {
                        samplingRate = Double.parseDouble(samplingRateStr);
                    } catch (NumberFormatException e) {
                    }

                    String cid = (String) ((HashMap) payload).get("cid");
                    if (!(samplingRate <= 0.0d) && !(samplingRate >= 100.0d)) {
                        // A hash of the client id decides whether this client's hits are sampled out
                        int i3;
                        if (!TextUtils.isEmpty(cid)) {
                            i3 = 0;
                            // Walks the id from its last char to its first. Each step shifts the
                            // running value left by 6 and masks it to 28 bits, adds the char and
                            // the char shifted by 14, then folds bits 21 to 27 back down. For "a"
                            // (97) this gives 97 + 97·16384 = 1589345, with no fold needed.
                            int length = cid.length() - 1;
                            while (length >= 0) {
                                char charAt = cid.charAt(length);
                                i3 = (i3 << 6 & 0xfffffff) + charAt + (charAt << 14);
                                int i4 = 0xfe00000 & i3;
                                if (i4 != 0) {
                                    i3 ^= i4 >> 21;
                                }
                                length--;
                            }
                        } else {
                            // An empty id gets a fixed hash of 1, so its hits are dropped only
                            // when the rate is 0.01 or below.
                            i3 = 1;
                        }
                        // A hit is kept when its hash modulo 10000 is below rate×100. With "sf" =
                        // 50 the cutoff is 5000, so the "a" hash (1589345 % 10000 = 9345) is
                        // sampled out.
                        if (i3 % 10000 >= 100.0 * samplingRate) {
                            ((Tracker) this.target).logDebug(samplingRate, "Sampling enabled. Hit sampled out. sample rate");
                            return;
                        }
                    }
                }

                Tracker tracker2 = ((ComponentHolder) ((Tracker) this.target).components).tracker;
                ComponentHolder.checkInitialized(tracker2);
                // With ads enabled, "ate" becomes "1" only when ad info exists and
                // limit-ad-tracking is off, and it is written only if the key is absent. "adid" is
                // added only when the id is non-empty and the key is absent. With ads disabled,
                // both keys are removed even if the caller set them.
                if (adEnabled) {
                    int i2 = 0;
                    HashMap hashMap = (HashMap) payload;
                    tracker2.ensureInitialized();
                    AdInfo adInfo = tracker2.getAdInfo();
                    if (adInfo != null && !adInfo.limitAdTracking) {
                        i2 = 1;
                    }
                    if (!hashMap.containsKey("ate")) {
                        hashMap.put("ate", 1 != i2 ? "0" : "1");
                    }
                    HashMap hashMap2 = (HashMap) payload;
                    tracker2.ensureInitialized();
                    AdInfo adInfo2 = tracker2.getAdInfo();
                    String l = adInfo2 != null ? adInfo2.id : null;
                    TagManagerUtil.putIfNotNullAndAbsent("adid", TextUtils.isEmpty(l) ? null : l, hashMap2);
                } else {

                    ((HashMap) payload).remove("ate");
                    ((HashMap) payload).remove("adid");
                }
                HitStore hitStore = ((ComponentHolder) ((Tracker) this.target).components).hitStore;
                ComponentHolder.checkInitialized(hitStore);
                // App name, version, id and installer id are copied in only when non-null and not
                // already in the payload. "v" and "_v" are written unconditionally, so they
                // overwrite any caller values.
                hitStore.ensureInitialized();

                AppInfo appInfo = (AppInfo) hitStore.appInfo;
                HashMap hashMap3 = (HashMap) payload;
                String str = appInfo.appName;
                TagManagerUtil.putIfNotNullAndAbsent("an", str, hashMap3);
                HashMap hashMap4 = (HashMap) payload;
                TagManagerUtil.putIfNotNullAndAbsent("av", appInfo.appVersion, hashMap4);
                HashMap hashMap5 = (HashMap) payload;
                TagManagerUtil.putIfNotNullAndAbsent("aid", appInfo.appId, hashMap5);
                HashMap hashMap6 = (HashMap) payload;
                TagManagerUtil.putIfNotNullAndAbsent("aiid", appInfo.appInstallerId, hashMap6);

                ((HashMap) payload).put("v", "1");
                ((HashMap) payload).put("_v", Version.clientVersion);

                // Language and screen size come from the screen info and are also set only when
                // absent; "sr" is formatted as width, "x", height, for example 1080x1920.
                HashMap hashMap7 = (HashMap) payload;
                HitTracker hitTracker = ((ComponentHolder) ((Tracker) this.target).components).hitTracker;

                ScreenInfo screenInfo = hitTracker.getScreenInfo();

                TagManagerUtil.putIfNotNullAndAbsent("ul", screenInfo.language, hashMap7);
                HashMap hashMap8 = (HashMap) payload;
                HitTracker hitTracker2 = ((ComponentHolder) ((Tracker) this.target).components).hitTracker;
                hitTracker2.ensureInitialized();
                ScreenInfo screenInfo1 = hitTracker2.getScreenInfo();
                TagManagerUtil.putIfNotNullAndAbsent("sr", screenInfo1.screenWidth + "x" + screenInfo1.screenHeight, hashMap8);
                // Transaction and item hits bypass the rate limit; every other hit type must spend
                // a token.
                if (!hitType.equals("transaction") && !hitType.equals("item")) {

                    boolean rateLimited = true;
                    HitThrottle throttle = (HitThrottle) ((Tracker) this.target).throttle;
                    synchronized (throttle.lock) {
                        throttle.clock.getClass();
                        // The bucket state is read and written under the throttle's lock, so
                        // concurrent tasks cannot both spend the same token.
                        long currentTimeMillis = System.currentTimeMillis();

                        // Token bucket: one token back every two seconds, at most 60 stored
                        double min = throttle.hitsPerMinute;
                        // The bucket refills only while it is below the cap. With 0.5 tokens and
                        // 3000 ms since the last call, it gains 1.5 to reach 2.0; one token is
                        // spent and 1.0 remains. lastSentTime advances on every call, accepted or
                        // rejected, so the next refill is measured from the latest attempt.
                        if (min < 60.0d) {
                            double d = (currentTimeMillis - throttle.lastSentTime) / 2000.0d;
                            if (d > 0.0d) {
                                min = Math.min(60.0d, min + d);
                                throttle.hitsPerMinute = min;
                            }
                        }
                        throttle.lastSentTime = currentTimeMillis;
                        if (min >= 1.0d) {
                            throttle.hitsPerMinute = min - 1.0d;
                            rateLimited = false;
                        } else {
                            // The warning goes to the shared holder when one is set, otherwise to
                            // the platform log if the level is 2 or lower; the logger warning
                            // after this is always issued.
                            TaggedHolder taggedHolder = HitTracker.instance;
                            if (taggedHolder != null) {
                                taggedHolder.logWarning("Excessive tracking detected; call ignored.");
                            } else if (TagManagerUtil.logger.getLogLevel() <= 2) {
                                LogInstrumentation.w((String) ConfigKeys.logTag.get(), "Excessive tracking detected; call ignored.");
                            }
                            TagManagerUtil.logger.warn("Excessive tracking detected; call ignored.");

                        }
                    }
                    // A rate-limited hit is reported with its parameters and then dropped, with
                    // nothing stored or queued.
                    if (rateLimited) {
                        ((Tracker) this.target).getMonitor().logDiscardedParams("Too many hits sent too quickly, rate limiting invoked", (HashMap) payload);
                        return;

                    }
                }
                // A missing, unparsable or zero "ht" value falls back to defaultQueueTime.
                String str2 = (String) ((HashMap) payload).get("ht");
                long l2 = 0;
                if (str2 != null) {
                    try {
                        l2 = Long.parseLong(str2);
                    } catch (NumberFormatException e2) {
                    }
                }
                long hitTime = l2 == 0 ? this.defaultQueueTime : l2;

                if (dryRun) {
                    // A dry run builds the same record as a real send but only logs it, without
                    // touching the database or the dispatch queue.
                    HitRecord hitRecord = new HitRecord((Tracker) this.target, (HashMap) payload, hitTime, this.anonymizeIp);
                    ((Tracker) this.target).getMonitor().log(4, "Dry run enabled. Would have sent hit", hitRecord, null, null);
                } else {
                    // This is the client id. It and the tracking id must be non-empty, or the
                    // assertions fail before any database work starts.
                    String str3 = (String) ((HashMap) payload).get("cid");
                    // Only these identity keys from the payload are carried into the property
                    // row's params column.
                    HashMap hashMap9 = new HashMap();
                    TagManagerUtil.putIfNotNullAndAbsent("uid", (String) ((HashMap) payload).get("uid"), hashMap9);
                    TagManagerUtil.putIfNotNullAndAbsent("an", (String) ((HashMap) payload).get("an"), hashMap9);
                    TagManagerUtil.putIfNotNullAndAbsent("aid", (String) ((HashMap) payload).get("aid"), hashMap9);
                    TagManagerUtil.putIfNotNullAndAbsent("av", (String) ((HashMap) payload).get("av"), hashMap9);
                    TagManagerUtil.putIfNotNullAndAbsent("aiid", (String) ((HashMap) payload).get("aiid"), hashMap9);
                    Asserts.checkNotNull(str3);
                    String str4 = this.trackingId;

                    // Set to 1 when the payload has a non-empty "adid", otherwise 0; it is stored
                    // in the row's adid column.
                    int i22 = 1 ^ (TextUtils.isEmpty((CharSequence) ((HashMap) payload).get("adid")) ? 1 : 0);

                    Asserts.checkNotEmpty(str3);
                    Asserts.checkNotEmpty(str4);
                    Map hashMap10 = new HashMap(hashMap9);
                    String str5 = "";
                    HitStore hitStore2 = ((Tracker) this.target).getHitStore();
                    hitStore2.ensureInitialized();
                    ThreadGuard.check();
                    StorageContext storageContext = (StorageContext) hitStore2.appInfo;
                    HitDatabase hitDatabase = storageContext.database;
                    storageContext.ensureInitialized();
                    ThreadGuard.check();
                    // This stays -1 unless the transaction body completes, and that value later
                    // becomes "_s".
                    long long_ = -1;

                    try {
                        hitDatabase.ensureInitialized();
                        hitDatabase.getWritableDatabase().beginTransaction();
                        Asserts.checkNotEmpty(str3);
                        hitDatabase.ensureInitialized();
                        ThreadGuard.check();
                        SQLiteDatabase writableDatabase = hitDatabase.getWritableDatabase();

                        // Deletes rows for app_uid 0 that belong to a different client id, so a
                        // change of client id discards the earlier property state.
                        String[] strArr = {"0", str3};

                        int delete = writableDatabase == null ?
                                writableDatabase.delete("properties", "app_uid=? AND cid<>?", strArr)
                                : SQLiteInstrumentation.delete(writableDatabase, "properties", "app_uid=? AND cid<>?", strArr);

                        if (delete > 0) {
                            hitDatabase.logVerboseWithValue(delete, "Deleted property records");
                        }
                        // The returned value is treated as the prior hit count: the row is
                        // rewritten with that count plus one, and a return of 0 marks the
                        // property's first hit.
                        long insertOrUpdateProperty = hitDatabase.insertOrUpdateProperty(str3, str4);

                        long j = insertOrUpdateProperty + 1;
                        hitDatabase.ensureInitialized();
                        ThreadGuard.check();

                        SQLiteDatabase writableDatabase2 = hitDatabase.getWritableDatabase();

                        Uri.Builder builder = new Uri.Builder();
                        for (Map.Entry entry : (Set<Map.Entry>) hashMap10.entrySet()) {
                            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                        }
                        // The kept identity keys are URL-encoded as a query string, and an empty
                        // map stores an empty string.
                        String encodedQuery2 = builder.build().getEncodedQuery();
                        String str10 = encodedQuery2 == null ? str5 : encodedQuery2;

                        ContentValues contentValues = new ContentValues();
                        contentValues.put("app_uid", Long.valueOf(0L));
                        contentValues.put("cid", str3);
                        contentValues.put("tid", str4);
                        contentValues.put("adid", Integer.valueOf(i22));
                        contentValues.put("hits_count", Long.valueOf(j));
                        contentValues.put("params", str10);

                        try {
                            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row
                            // that clashes on a uniqueness constraint is replaced. A failed insert
                            // is only logged, and the transaction still commits.
                            long insertWithOnConflict = writableDatabase2 == null ? writableDatabase2.insertWithOnConflict("properties", null, contentValues, 5) :
                                    SQLiteInstrumentation.insertWithOnConflict(writableDatabase2,
                                            "properties", null, contentValues, 5);

                            if (insertWithOnConflict == -1) {
                                hitDatabase.logError("Failed to insert/update a property (got -1)");
                            }
                        } catch (SQLiteException e6) {
                            hitDatabase.logErrorWithCause("Error storing a property", e6);
                        }

                        // This is reached only after every step above succeeds. A SQLiteException
                        // skips it, so endTransaction rolls the changes back and long_ stays -1.
                        hitDatabase.setTransactionSuccessful();
                        long_ = insertOrUpdateProperty;

                    } catch (SQLiteException e3) {
                        storageContext.logErrorWithCause("Failed to update Analytics property", e3);
                    } finally {
                        try {
                            // Runs on every path, so the transaction begun above is always closed.
                            hitDatabase.endTransaction();
                        } catch (SQLiteException e4) {
                            storageContext.logErrorWithCause("Failed to end transaction", e4);
                        }

                    }

                    // Runs only for a property's first hit, where it may attach install-campaign
                    // data before the send.
                    if (long_ == 0) {
                        ThreadGuard.check();
                        storageContext.logDebug(str4, "Sending first hit to property");
                        SessionStore tracker3 = storageContext.getTracker();
                        Clock clock2 = ((ComponentHolder) tracker3.components).clock;

                        long cacheTime = tracker3.getLastSessionTime();
                        Asserts.checkNotNull(clock2);

                        ComponentHolder config = (ComponentHolder) storageContext.components;

                        ThreadGuard threadGuard = config.threadGuard;
                        long millis = ((Long) ConfigKeys.installCampaignTimeout.get()).longValue();

                        // The campaign is used only when a last session time exists and no more
                        // than installCampaignTimeout milliseconds of elapsed realtime have passed
                        // since it.
                        if (cacheTime != 0 && SystemClock.elapsedRealtime() - cacheTime <= millis) {

                            SessionStore tracker5 = storageContext.getTracker();
                            ThreadGuard.check();
                            tracker5.ensureInitialized();
                            // The stored campaign string is read from preferences, and an empty
                            // string is treated as missing.
                            String installCampaign = tracker5.prefs.getString("installation_campaign", null);
                            if (TextUtils.isEmpty(installCampaign)) {

                                installCampaign = null;
                            }

                            if (!TextUtils.isEmpty(installCampaign)) {

                                TaggedHolder taggedHolder2 = storageContext.getMonitor();
                                CampaignInfo campaignInfo = null;
                                if (!TextUtils.isEmpty(installCampaign)) {
                                    Map hashMap12 = new HashMap();
                                    try {
                                        // The string is parsed as a query by prefixing "?". For
                                        // example, "utm_source=x&utm_medium=y" gives
                                        // campaignSource x and campaignMedium y. A
                                        // URISyntaxException logs a warning and leaves
                                        // campaignInfo null.
                                        URI uri = new URI("?" + installCampaign);
                                        hashMap12 = UriParams.parseQuery(uri);
                                        campaignInfo = new CampaignInfo();
                                        campaignInfo.content = (String) hashMap12.get("utm_content");
                                        campaignInfo.campaignMedium = (String) hashMap12.get("utm_medium");
                                        campaignInfo.campaignName = (String) hashMap12.get("utm_campaign");
                                        campaignInfo.campaignSource = (String) hashMap12.get("utm_source");
                                        campaignInfo.keywords = (String) hashMap12.get("utm_term");
                                        campaignInfo.campaignId = (String) hashMap12.get("utm_id");
                                        campaignInfo.adNetworkId = (String) hashMap12.get("anid");
                                        campaignInfo.gclid = (String) hashMap12.get("gclid");
                                        campaignInfo.dclid = (String) hashMap12.get("dclid");
                                        campaignInfo.aclid = (String) hashMap12.get("aclid");

                                    } catch (URISyntaxException e5) {
                                        taggedHolder2.logWarningWithCause("No valid campaign data found", e5);
                                    }
                                }
                                storageContext.logDebug(campaignInfo, "Found relevant installation campaign");

                                Asserts.checkNotNull(campaignInfo);
                                ComponentHolder componentHolder2 = config;

                                // Builds a new pipeline on the shared components, which is used to
                                // register a filter for this tracking id.
                                HitPipeline pipeline = new HitPipeline(componentHolder2);
                                Asserts.checkNotEmpty(str4);
                                Asserts.checkNotEmpty(str4);
                                Uri.Builder builder2 = new Uri.Builder();
                                builder2.scheme("uri");
                                builder2.authority("google-analytics.com");
                                builder2.path(str4);
                                Uri build = builder2.build();
                                HitTransformer hitTransformer = (HitTransformer) pipeline.transformer;
                                // Removes every item whose URI equals the one built from the
                                // tracking id, then appends a new HitFilter for that id.
                                ListIterator listIterator = hitTransformer.items.listIterator();
                                while (listIterator.hasNext()) {
                                    if (build.equals(((HitItem) listIterator.next()).getUri())) {
                                        listIterator.remove();
                                    }
                                }
                                ComponentHolder componentHolder3 = (ComponentHolder) pipeline.components;
                                hitTransformer.items.add(new HitFilter(componentHolder3, str4));

                                new ArrayList(hitTransformer.items);

                                HashMap hashMap13 = hitTransformer.typeAdapters;
                                // Copies the transformer's adapters into a new map keyed by class,
                                // creating a fresh adapter for each class and binding the existing
                                // adapter to it.
                                HashMap hashMap14 = new HashMap(hashMap13.size());
                                for (Map.Entry entry3 : (Set<Map.Entry>) hashMap13.entrySet()) {
                                    TypeAdapter adapterFor = HitTransformer.adapterFor((Class) entry3.getKey());
                                    ((TypeAdapter) entry3.getValue()).bind(adapterFor);
                                    hashMap14.put((Class) entry3.getKey(), adapterFor);
                                }

                                HitStore hitStore3 = componentHolder3.hitStore;
                                ComponentHolder.checkInitialized(hitStore3);
                                hitStore3.ensureInitialized();
                                AppInfo appInfo2 = (AppInfo) hitStore3.appInfo;
                                Asserts.checkNotNull(appInfo2);
                                // AppInfo must directly extend TypeAdapter, or an
                                // IllegalArgumentException is thrown; ScreenInfo gets the same
                                // check below.
                                if (AppInfo.class.getSuperclass() != TypeAdapter.class) {
                                    throw new IllegalArgumentException();
                                }
                                // Reuses the adapter copied for this class if there is one;
                                // otherwise it creates one and records it in the map before
                                // binding.
                                TypeAdapter typeAdapter = (TypeAdapter) hashMap14.get(AppInfo.class);
                                if (typeAdapter == null) {
                                    typeAdapter = HitTransformer.adapterFor(AppInfo.class);
                                    hashMap14.put(AppInfo.class, typeAdapter);
                                }
                                appInfo2.bind(typeAdapter);

                                HitTracker screenTracker = componentHolder3.hitTracker;
                                ScreenInfo screenInfo2 = screenTracker.getScreenInfo();

                                if (ScreenInfo.class.getSuperclass() != TypeAdapter.class) {
                                    throw new IllegalArgumentException();
                                }

                                TypeAdapter typeAdapter2 = (TypeAdapter) hashMap14.get(ScreenInfo.class);
                                if (typeAdapter2 == null) {
                                    typeAdapter2 = HitTransformer.adapterFor(ScreenInfo.class);
                                    hashMap14.put(ScreenInfo.class, typeAdapter2);
                                }
                                screenInfo2.bind(typeAdapter2);

                                // The pipeline's filter list must be empty at this point; any
                                // element makes the result of unexpectedElement be thrown.
                                Iterator it = ((ArrayList) pipeline.filters).iterator();
                                if (it.hasNext()) {
                                    throw Replacer.unexpectedElement(it);
                                }

                                // The campaign data is bound through the same reuse-or-create
                                // lookup as the app and screen info.
                                TypeAdapter typeAdapter3 = (TypeAdapter) hashMap14.get(CampaignInfo.class);
                                if (typeAdapter3 == null) {
                                    typeAdapter3 = HitTransformer.adapterFor(CampaignInfo.class);
                                    hashMap14.put(CampaignInfo.class, typeAdapter3);
                                }
                                campaignInfo.bind(typeAdapter3);
                            }
                        }
                        // Whatever the campaign outcome, a first hit reports "_s" as 0.
                        long_ = 0;
                    }

                    ((HashMap) payload).put("_s", String.valueOf(long_));

                    // The record combines the finished payload, the resolved hit time and the
                    // anonymize flag.
                    HitRecord hitRecord2 = new HitRecord((Tracker) this.target, (HashMap) payload, hitTime, this.anonymizeIp);
                    HitStore hitStore4 = ((Tracker) this.target).getHitStore();
                    hitStore4.ensureInitialized();
                    hitStore4.logDebug(hitRecord2, "Hit delivery requested");

                    ThreadGuard threadGuard2 = hitStore4.getConfig();
                    // The record is wrapped in a HitTask built with 3 and false, and submitted to
                    // the dispatcher's queue instead of being sent here.
                    HitTask hitTask = new HitTask(3, hitStore4, hitRecord2, false);
                    ((DispatchQueue) threadGuard2.dispatcher).submit(hitTask);
                }
                // Every mode 1 path that is not cut off by sampling or the rate limit ends here,
                // whether after a dry-run log or after queueing.
                return;
        }
    }
}
