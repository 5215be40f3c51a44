/*
 * Holds the values of a server answer. Most fields have only getters; just accessToken,
 * accessTokenttl and uuids also have setters. Many settings that read like numbers or flags are
 * kept as Strings, so their users must parse them and handle null. initParamsUpdateTime,
 * beaconLogProcessInterval, inStoreOutTimeout and inStoreTimerInterval are already longs, and
 * backButton and closeButton are ints, all reading 0 when absent. Getters return the stored
 * references directly.
 */
package io.tangerine.beaconreceiver.android.sdk.response;

import java.util.List;

/**
 * The Tangerine server's answer to AuthApp (and to GetInitParamsApp, which has the same shape
 * without the token): the access token and its lifetime, and the init parameters that steer the
 * SDK (logging, scanning, action intervals, the foreground service, the in-store menu and its web
 * window).
 */
public class AuthAppResponse extends StatusResponse {
    /**
     * The access token that the other calls carry.
     */
    protected String accessToken;
    /** Lifetime of the token in milliseconds. */
    protected int accessTokenttl;
    /** Timeout of the server calls in seconds, as text. */
    protected String apiTimeout;
    /**
     * A long, so no parsing is needed; 0 when the answer has no value.
     */
    protected long initParamsUpdateTime;
    /**
     * Null when absent; getUuids returns this same list object, so changes to it are visible here.
     */
    protected List<String> uuids;
    protected String actionLog;
    protected String beaconLog;
    protected String beaconLogBulkMode;
    /**
     * Held as text like most interval, RSSI and flag settings: numeric use needs parsing, and the
     * value may be null.
     */
    protected String beaconLogBulkmodeInterval;
    protected String beaconLogMinRssi;
    /**
     * Numeric, unlike the text interval fields around it.
     */
    protected long beaconLogProcessInterval;
    protected String beaconLogScanInterval;
    protected String actionExecutionInterval;
    protected String executeAreaInActionOnChange;
    protected String scannable;
    protected String sensorLogInterval;
    protected String updatingLocationWhenSendLog;
    protected String foreGroundService;
    protected String foregroundServiceTitle;
    protected String foregroundServiceText;
    protected String inStoreButtonImage;
    protected String inStoreMode;
    /**
     * inStoreOutTimeout and inStoreTimerInterval are longs; units are not set here.
     */
    protected long inStoreOutTimeout;
    protected String inStoreRadarColor;
    protected String inStoreRangeLevel;
    protected long inStoreTimerInterval;
    protected String inStoreUrl;
    /**
     * backButton and closeButton are ints, 0 when absent.
     */
    protected int backButton;
    protected int closeButton;
    /**
     * Types nested in GetActionDetailsAppResponse, so the in-store web window uses the same shape
     * as action details.
     */
    protected GetActionDetailsAppResponse.WVWindow wvWindow;
    protected GetActionDetailsAppResponse.WVHeader wvHeader;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * An int of milliseconds caps the lifetime at 2,147,483,647 ms, about 24.8 days.
     */
    public int getAccessTokenttl() {
        return accessTokenttl;
    }

    public void setAccessTokenttl(int accessTokenttl) {
        this.accessTokenttl = accessTokenttl;
    }

    public String getApiTimeout() {
        return apiTimeout;
    }

    public long getInitParamsUpdateTime() {
        return initParamsUpdateTime;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

    public String getActionLog() {
        return actionLog;
    }

    public String getBeaconLog() {
        return beaconLog;
    }

    public String getBeaconLogBulkMode() {
        return beaconLogBulkMode;
    }

    public String getBeaconLogBulkmodeInterval() {
        return beaconLogBulkmodeInterval;
    }

    public String getBeaconLogMinRssi() {
        return beaconLogMinRssi;
    }

    public long getBeaconLogProcessInterval() {
        return beaconLogProcessInterval;
    }

    public String getBeaconLogScanInterval() {
        return beaconLogScanInterval;
    }

    public String getActionExecutionInterval() {
        return actionExecutionInterval;
    }

    public String getExecuteAreaInActionOnChange() {
        return executeAreaInActionOnChange;
    }

    public String getScannable() {
        return scannable;
    }

    public String getSensorLogInterval() {
        return sensorLogInterval;
    }

    public String getUpdatingLocationWhenSendLog() {
        return updatingLocationWhenSendLog;
    }

    public String getForeGroundService() {
        return foreGroundService;
    }

    public String getForegroundServiceTitle() {
        return foregroundServiceTitle;
    }

    public String getForegroundServiceText() {
        return foregroundServiceText;
    }

    public String getInStoreButtonImage() {
        return inStoreButtonImage;
    }

    public String getInStoreMode() {
        return inStoreMode;
    }

    public long getInStoreOutTimeout() {
        return inStoreOutTimeout;
    }

    public String getInStoreRadarColor() {
        return inStoreRadarColor;
    }

    public String getInStoreRangeLevel() {
        return inStoreRangeLevel;
    }

    public long getInStoreTimerInterval() {
        return inStoreTimerInterval;
    }

    public String getInStoreUrl() {
        return inStoreUrl;
    }

    public int getBackButton() {
        return backButton;
    }

    public int getCloseButton() {
        return closeButton;
    }

    public GetActionDetailsAppResponse.WVWindow getWvWindow() {
        return wvWindow;
    }

    public GetActionDetailsAppResponse.WVHeader getWvHeader() {
        return wvHeader;
    }
}
