/*
 * Immutable, parcelable snapshot of an app's identifiers, versions, timestamps and measurement
 * switches. One constructor checks its input, turns an empty gmpAppId into null and fixes
 * sessionTimeout at 0 and cohortId at null. The other stores every argument as given, including
 * those two. writeToParcel then flattens the fields into one section, tagging each value with a
 * numeric field id.
 */
package app.measurement;

import serialization.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata extends parcel.ParcelableBase {
    public final boolean adIdTracking;
    public final String appBuild;
    public final String appId;
    public final String appInstanceId;
    public final long appLaunchTime;
    public final String appStore;
    public final String appVersion;
    public final boolean dataCollectionEnabled;
    public final int daysSinceInstall;
    public final int deviceFlags;
    public final int eventSampleRate;
    public final String firebaseInstanceId;
    public final long firstOpenTime;
    public final String gmpAppId;
    public final long lastUpdateTime;
    public final boolean measurementEnabled;
    public final String osVersion;
    public final String packageName;
    public final String registrationToken;
    public final long resetTime;
    public final String sdkVersion;
    public final long trackingStartTime;
    public final boolean analyticsEnabled;
    public final boolean adsEnabled;
    public final long sessionTimeout;
    public final long trialStartTime;
    public final String adUnitId;
    /**
     * Tri-state value: when null, writeToParcel writes no entry for field 21 at all.
     */
    public final Boolean analyticsConsent;
    public final long consentTime;
    /**
     * Raw list handed to writeStringList, so its elements must be strings; a null list writes no
     * field 23.
     */
    public final List userIds;
    public final String cohortId;
    public final String pushToken;
    /**
     * Android's Parcelable contract requires this static CREATOR field to rebuild instances from a
     * parcel.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new creator.ParcelCreator(27);

    /**
     * appId must be non-empty. The parameter order differs from the other constructor:
     * firstOpenTime comes fourth here but tenth there, so positional calls must match the right
     * signature.
     */
    public AppMetadata(String appId, String gmpAppId, String appInstanceId, long firstOpenTime, String appVersion, long trackingStartTime, long appLaunchTime, String appStore, boolean analyticsEnabled, boolean adsEnabled, String firebaseInstanceId, long trialStartTime, int eventSampleRate, boolean measurementEnabled, boolean dataCollectionEnabled, String adUnitId, Boolean analyticsConsent, long consentTime, List userIds, String packageName, String sdkVersion, String osVersion, boolean adIdTracking, long resetTime, int daysSinceInstall, String appBuild, int deviceFlags, long lastUpdateTime, String registrationToken, String pushToken) {
        checks.Asserts.checkNotEmpty(appId);
        this.appId = appId;
        // TextUtils.isEmpty is true for both null and "", so either input leaves gmpAppId null.
        this.gmpAppId = TextUtils.isEmpty(gmpAppId) ? null : gmpAppId;
        this.appInstanceId = appInstanceId;
        this.firstOpenTime = firstOpenTime;
        this.appVersion = appVersion;
        this.trackingStartTime = trackingStartTime;
        this.appLaunchTime = appLaunchTime;
        this.appStore = appStore;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.firebaseInstanceId = firebaseInstanceId;
        // This constructor takes no sessionTimeout or cohortId, so objects built with it always
        // parcel 0 for field 13 and null for field 24.
        this.sessionTimeout = 0L;
        this.trialStartTime = trialStartTime;
        this.eventSampleRate = eventSampleRate;
        this.measurementEnabled = measurementEnabled;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.adUnitId = adUnitId;
        this.analyticsConsent = analyticsConsent;
        this.consentTime = consentTime;
        this.userIds = userIds;
        this.cohortId = null;
        this.packageName = packageName;
        this.sdkVersion = sdkVersion;
        this.osVersion = osVersion;
        this.adIdTracking = adIdTracking;
        this.resetTime = resetTime;
        this.daysSinceInstall = daysSinceInstall;
        this.appBuild = appBuild;
        this.deviceFlags = deviceFlags;
        this.lastUpdateTime = lastUpdateTime;
        this.registrationToken = registrationToken;
        this.pushToken = pushToken;
    }

    /**
     * Stores every argument without any check, so appId may be empty and an empty gmpAppId stays
     * empty; only this constructor can set sessionTimeout and cohortId.
     */
    public AppMetadata(String appId, String gmpAppId, String appInstanceId, String appVersion, long trackingStartTime, long appLaunchTime, String appStore, boolean analyticsEnabled, boolean adsEnabled, long firstOpenTime, String firebaseInstanceId, long sessionTimeout, long trialStartTime, int eventSampleRate, boolean measurementEnabled, boolean dataCollectionEnabled, String adUnitId, Boolean analyticsConsent, long consentTime, ArrayList userIds, String cohortId, String packageName, String sdkVersion, String osVersion, boolean adIdTracking, long resetTime, int daysSinceInstall, String appBuild, int deviceFlags, long lastUpdateTime, String registrationToken, String pushToken) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.firstOpenTime = firstOpenTime;
        this.appVersion = appVersion;
        this.trackingStartTime = trackingStartTime;
        this.appLaunchTime = appLaunchTime;
        this.appStore = appStore;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.firebaseInstanceId = firebaseInstanceId;
        this.sessionTimeout = sessionTimeout;
        this.trialStartTime = trialStartTime;
        this.eventSampleRate = eventSampleRate;
        this.measurementEnabled = measurementEnabled;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.adUnitId = adUnitId;
        this.analyticsConsent = analyticsConsent;
        this.consentTime = consentTime;
        // The list reference is kept, not copied, so later changes to the caller's list show up
        // here and in what writeToParcel writes.
        this.userIds = userIds;
        this.cohortId = cohortId;
        this.packageName = packageName;
        this.sdkVersion = sdkVersion;
        this.osVersion = osVersion;
        this.adIdTracking = adIdTracking;
        this.resetTime = resetTime;
        this.daysSinceInstall = daysSinceInstall;
        this.appBuild = appBuild;
        this.deviceFlags = deviceFlags;
        this.lastUpdateTime = lastUpdateTime;
        this.registrationToken = registrationToken;
        this.pushToken = pushToken;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned value is handed to endSection once all fields are written, which closes
        // this outer section.
        int header = ParcelWriter.beginSection(20293, parcel);
        // Field ids rise in write order from 2 to 36, and 17, 20 and 33 are never written.
        // Renumbering an id changes the written layout.
        ParcelWriter.writeString(this.appId, parcel, 2);
        ParcelWriter.writeString(this.gmpAppId, parcel, 3);
        ParcelWriter.writeString(this.appInstanceId, parcel, 4);
        ParcelWriter.writeString(this.appVersion, parcel, 5);
        // Each primitive gets a header whose second argument matches the width of the value that
        // follows: 8 before each writeLong and 4 before each writeInt, including booleans written
        // as 1 or 0.
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.trackingStartTime);
        ParcelWriter.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.appLaunchTime);
        ParcelWriter.writeString(this.appStore, parcel, 8);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.analyticsEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.adsEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.firstOpenTime);
        ParcelWriter.writeString(this.firebaseInstanceId, parcel, 12);
        ParcelWriter.writeHeader(parcel, 13, 8);
        parcel.writeLong(this.sessionTimeout);
        ParcelWriter.writeHeader(parcel, 14, 8);
        parcel.writeLong(this.trialStartTime);
        ParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.eventSampleRate);
        ParcelWriter.writeHeader(parcel, 16, 4);
        parcel.writeInt(this.measurementEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.dataCollectionEnabled ? 1 : 0);
        ParcelWriter.writeString(this.adUnitId, parcel, 19);
        Boolean consent = this.analyticsConsent;
        if (consent != null) {
            ParcelWriter.writeHeader(parcel, 21, 4);
            parcel.writeInt(consent.booleanValue() ? 1 : 0);
        }
        ParcelWriter.writeHeader(parcel, 22, 8);
        parcel.writeLong(this.consentTime);
        List list = this.userIds;
        if (list != null) {
            // A list has no fixed width, so instead of writeHeader it goes inside its own nested
            // section opened and closed around writeStringList.
            int listHeader = ParcelWriter.beginSection(23, parcel);
            parcel.writeStringList(list);
            ParcelWriter.endSection(listHeader, parcel);
        }
        ParcelWriter.writeString(this.cohortId, parcel, 24);
        ParcelWriter.writeString(this.packageName, parcel, 25);
        ParcelWriter.writeString(this.sdkVersion, parcel, 26);
        ParcelWriter.writeString(this.osVersion, parcel, 27);
        ParcelWriter.writeHeader(parcel, 28, 4);
        parcel.writeInt(this.adIdTracking ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 29, 8);
        parcel.writeLong(this.resetTime);
        ParcelWriter.writeHeader(parcel, 30, 4);
        parcel.writeInt(this.daysSinceInstall);
        ParcelWriter.writeString(this.appBuild, parcel, 31);
        ParcelWriter.writeHeader(parcel, 32, 4);
        parcel.writeInt(this.deviceFlags);
        ParcelWriter.writeHeader(parcel, 34, 8);
        parcel.writeLong(this.lastUpdateTime);
        ParcelWriter.writeString(this.registrationToken, parcel, 35);
        ParcelWriter.writeString(this.pushToken, parcel, 36);
        // Closes the outer section with the saved header value; every field write must come before
        // this call.
        ParcelWriter.endSection(header, parcel);
    }
}
