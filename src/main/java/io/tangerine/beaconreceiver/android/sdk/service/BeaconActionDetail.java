/*
 * Holds one action detail as a plain bag of values with a getter and setter per field, except the
 * image entries, which have only a getter. Most fields are strings stored and returned exactly as
 * given, with nothing parsed or checked here. Only the trigger timing and trigger distance setters
 * convert their input, turning a constant name into an enum value. Fields keep their Java defaults
 * (0 for the ids, null for the rest) until set, and no setter depends on another having run first.
 */
package io.tangerine.beaconreceiver.android.sdk.service;

import io.tangerine.beaconreceiver.android.sdk.application.ActionType;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionDetailsAppResponse;

/**
 * An action the Tangerine server attached to a beacon or place: its ids (the action's own and the
 * LJ action id that stands for it when it has none, -1), the advertising id it carries, what it
 * shows (title, text, content, web view window and header, buttons, sound), when and at which
 * distance it fires, and the parameters it hands to the app. ActionDetailAdapter writes and reads
 * it as JSON.
 */
public class BeaconActionDetail {
    private long actionId;
    /**
     * Null until filled by something other than the setters here; each entry carries the image id
     * that the image request serves it under.
     */
    private BeaconActionImageEntry[] imageEntries;
    private long ljActionID;
    private String adID;
    /**
     * Held as an enum, so only AREA_IN, AREA_OUT or null can be stored, even though the setter
     * accepts text.
     */
    private BeaconAreaEventType triggerTiming;
    private BeaconProximity triggerDistance;
    private String displayTitle;
    private String displayText;
    /**
     * Kept as text; no value is interpreted here, so callers must compare the exact string the
     * server sent.
     */
    private String active;
    /**
     * These four parameters are separate free strings passed through untouched; their order is the
     * only thing that tells them apart.
     */
    private String parameter;
    private String parameter2;
    private String parameter3;
    private String parameter4;
    private String eventId;
    private String actionDetailHash;
    /**
     * Written by setFrequunsyAETX and read by getFreqeuncyAETX. Code that pairs accessors by name
     * must use each spelling as it stands.
     */
    private String freqeuncyAETX;
    private String contentUrl;
    private String contenType;
    private String backButton;
    private String closeButton;
    private String isHashChange;
    private String notifyId;
    private String url;
    private String name;
    private String campaignId;
    private String journeyRuleId;
    private String notificationWindowType;
    /**
     * Unlike the two trigger fields, this enum is set directly as a value, so no name lookup can
     * fail here.
     */
    private ActionType actionType;
    private String sound;
    private String detailButtonCaption;
    private String closeButtonCaption;
    private String urlSchemeAndroid;
    /**
     * Both web view settings objects are stored by reference, so changes made later to the object
     * passed in show through this detail.
     */
    private GetActionDetailsAppResponse.WVWindow wvWindow;
    private GetActionDetailsAppResponse.WVHeader wvHeader;

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public long getLjActionID() {
        return ljActionID;
    }

    public void setLjActionID(long ljActionID) {
        this.ljActionID = ljActionID;
    }

    public String getAdID() {
        return adID;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public BeaconAreaEventType getTriggerTiming() {
        return triggerTiming;
    }

    /**
     * The server sends the timing by name (AREA_IN, AREA_OUT).
     */
    public void setTriggerTiming(String triggerTiming) {
        // Enum.valueOf needs the exact, case-sensitive constant name. For example, "AREA_IN" maps
        // to AREA_IN, "area_in" throws IllegalArgumentException and null throws
        // NullPointerException. When it throws, the field keeps its previous value.
        this.triggerTiming = BeaconAreaEventType.valueOf(triggerTiming);
    }

    public BeaconProximity getTriggerDistance() {
        return triggerDistance;
    }

    /**
     * The server sends the distance by name (IMMEDIATE, NEAR, FAR).
     */
    public void setTriggerDistance(String triggerDistance) {
        // Matches names in the same strict way, so "NONE" is accepted as well, and "near" or an
        // empty string throws IllegalArgumentException before the field changes.
        this.triggerDistance = BeaconProximity.valueOf(triggerDistance);
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getParameter2() {
        return parameter2;
    }

    public void setParameter2(String parameter2) {
        this.parameter2 = parameter2;
    }

    public String getParameter3() {
        return parameter3;
    }

    public void setParameter3(String parameter3) {
        this.parameter3 = parameter3;
    }

    public String getParameter4() {
        return parameter4;
    }

    public void setParameter4(String parameter4) {
        this.parameter4 = parameter4;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getActionDetailHash() {
        return actionDetailHash;
    }

    public void setActionDetailHash(String actionDetailHash) {
        this.actionDetailHash = actionDetailHash;
    }

    public String getFreqeuncyAETX() {
        return freqeuncyAETX;
    }

    /**
     * Stores the value without checking it, so null or an empty string is kept as is.
     */
    public void setFrequunsyAETX(String freqeuncyAETX) {
        this.freqeuncyAETX = freqeuncyAETX;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContenType() {
        return contenType;
    }

    public void setContenType(String contenType) {
        this.contenType = contenType;
    }

    public String getBackButton() {
        return backButton;
    }

    public void setBackButton(String backButton) {
        this.backButton = backButton;
    }

    public String getCloseButton() {
        return closeButton;
    }

    public void setCloseButton(String closeButton) {
        this.closeButton = closeButton;
    }

    public String getIsHashChange() {
        return isHashChange;
    }

    public void setIsHashChange(String isHashChange) {
        this.isHashChange = isHashChange;
    }

    public String getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getJourneyRuleId() {
        return journeyRuleId;
    }

    public void setJourneyRuleId(String journeyRuleId) {
        this.journeyRuleId = journeyRuleId;
    }

    public String getNotificationWindowType() {
        return notificationWindowType;
    }

    public void setNotificationWindowType(String notificationWindowType) {
        this.notificationWindowType = notificationWindowType;
    }

    public ActionType getActionType() {
        return actionType;
    }

    /**
     * Null is accepted and then returned as is by getActionType.
     */
    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getDetailButtonCaption() {
        return detailButtonCaption;
    }

    public void setDetailButtonCaption(String detailButtonCaption) {
        this.detailButtonCaption = detailButtonCaption;
    }

    public String getCloseButtonCaption() {
        return closeButtonCaption;
    }

    public void setCloseButtonCaption(String closeButtonCaption) {
        this.closeButtonCaption = closeButtonCaption;
    }

    public String getUrlSchemeAndroid() {
        return urlSchemeAndroid;
    }

    public void setUrlSchemeAndroid(String urlSchemeAndroid) {
        this.urlSchemeAndroid = urlSchemeAndroid;
    }

    public GetActionDetailsAppResponse.WVWindow getWvWindow() {
        return wvWindow;
    }

    /**
     * A null window is kept, leaving anything that reads it to deal with the missing layout.
     */
    public void setWvWindow(GetActionDetailsAppResponse.WVWindow wvWindow) {
        this.wvWindow = wvWindow;
    }

    public GetActionDetailsAppResponse.WVHeader getWvHeader() {
        return wvHeader;
    }

    /**
     * A null header is stored as is, like the window.
     */
    public void setWvHeader(GetActionDetailsAppResponse.WVHeader wvHeader) {
        this.wvHeader = wvHeader;
    }

    /**
     * Returns the stored array itself rather than a copy, so writing into it changes this detail.
     * Callers must check for null before reading its length.
     */
    public BeaconActionImageEntry[] getImageEntries() {
        return imageEntries;
    }
}
