/*
 * A mutable request body filled by chained setters. Each setter returns this, so one expression
 * can set any subset of fields in any order. Nothing here reads the values back: the fields are
 * protected and have no getters. Several setters store under a different field name, so the stored
 * name is the field's, not the setter's. String fields left unset stay null, and the two int ids
 * stay 0.
 */
package io.tangerine.beaconreceiver.android.sdk.request;

/**
 * The user profile sent to the Tangerine server (SendUserProfileApp): the handset, the app user and
 * the device's carrier and connectivity; field names as in the beacon log request.
 */
public class SetLogUserInfoRequest {
    /**
     * The setters do not validate their values.
     */
    protected String accessToken;
    /**
     * developerID and appID are ints and read 0 when never set, unlike the String fields, which
     * read null.
     */
    protected int developerID;
    protected int appID;
    protected String handsetID;
    protected String tsDevice;
    protected String appUserID;
    protected String osType;
    protected String tangerineSDK;
    protected String osVersion;
    protected String phoneType;
    protected String phonePlatform;
    protected String adID;
    protected String ip;
    protected String bundleID;
    protected String screenSize;
    protected String carrierName;
    protected String carrierCountryCode;
    protected String carrierNetworkCode;
    protected String carrierIsoCountryCode;
    protected String carrierAllowVOIP;
    protected String wifiStat;
    protected String btStat;
    protected String locStat;
    protected String wifiCurrentSSID;

    public SetLogUserInfoRequest setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public SetLogUserInfoRequest setDeveloperID(int developerID) {
        this.developerID = developerID;
        return this;
    }

    /**
     * Stores into appID; no field is named applicationID.
     */
    public SetLogUserInfoRequest setApplicationID(int applicationID) {
        this.appID = applicationID;
        return this;
    }

    /**
     * Stores the value as given; this class neither generates nor checks it.
     */
    public SetLogUserInfoRequest setHandsetID(String handsetID) {
        this.handsetID = handsetID;
        return this;
    }

    public SetLogUserInfoRequest setTsDevice(String tsDevice) {
        this.tsDevice = tsDevice;
        return this;
    }

    public SetLogUserInfoRequest setAppUserID(String appUserID) {
        this.appUserID = appUserID;
        return this;
    }

    public SetLogUserInfoRequest setOsType(String osType) {
        this.osType = osType;
        return this;
    }

    public SetLogUserInfoRequest setTangerineSDK(String tangerineSDK) {
        this.tangerineSDK = tangerineSDK;
        return this;
    }

    public SetLogUserInfoRequest setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public SetLogUserInfoRequest setPhoneType(String phoneType) {
        this.phoneType = phoneType;
        return this;
    }

    public SetLogUserInfoRequest setPhonePlatform(String phonePlatform) {
        this.phonePlatform = phonePlatform;
        return this;
    }

    public SetLogUserInfoRequest setAdID(String adID) {
        this.adID = adID;
        return this;
    }

    public SetLogUserInfoRequest setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public SetLogUserInfoRequest setBundleID(String bundleID) {
        this.bundleID = bundleID;
        return this;
    }

    public SetLogUserInfoRequest setScreenSize(String screenSize) {
        this.screenSize = screenSize;
        return this;
    }

    public SetLogUserInfoRequest setCarrierName(String carrierName) {
        this.carrierName = carrierName;
        return this;
    }

    public SetLogUserInfoRequest setCarrierCountryCode(String carrierCountryCode) {
        this.carrierCountryCode = carrierCountryCode;
        return this;
    }

    public SetLogUserInfoRequest setCarrierNetworkCode(String carrierNetworkCode) {
        this.carrierNetworkCode = carrierNetworkCode;
        return this;
    }

    public SetLogUserInfoRequest setCarrierIsoCountryCode(String carrierIsoCountryCode) {
        this.carrierIsoCountryCode = carrierIsoCountryCode;
        return this;
    }

    public SetLogUserInfoRequest setCarrierAllowVOIP(String carrierAllowVOIP) {
        this.carrierAllowVOIP = carrierAllowVOIP;
        return this;
    }

    /**
     * Stores into wifiStat.
     */
    public SetLogUserInfoRequest setWifi(String wifi) {
        this.wifiStat = wifi;
        return this;
    }

    /**
     * Stores into btStat.
     */
    public SetLogUserInfoRequest setBt(String bt) {
        this.btStat = bt;
        return this;
    }

    /**
     * Stores into locStat; no field is named after GPS.
     */
    public SetLogUserInfoRequest setGPS(String gps) {
        this.locStat = gps;
        return this;
    }

    /**
     * Stores into wifiCurrentSSID.
     */
    public SetLogUserInfoRequest setSSID(String ssid) {
        this.wifiCurrentSSID = ssid;
        return this;
    }
}
