/*
 * Converts BeaconActionDetail to and from a flat JSON object with short keys. It is registered on
 * the Gson that AccessTokenManager uses for the stored auth response. Deserialisation reads each
 * known key when present and otherwise leaves the field unset, while title, text, param, event,
 * notificationType and active default to empty strings and actionType is required. Serialisation
 * writes only non-null fields, except actionId, ljActionID and actionType, which are written
 * unconditionally. The nested wvWindow and wvHeader objects travel as JSON text inside a string
 * member and are encoded and decoded with a separate plain Gson.
 */
package io.tangerine.beaconreceiver.android.sdk.service;

import com.google.gson.JsonParseException;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.tangerine.beaconreceiver.android.sdk.application.ActionType;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionDetailsAppResponse;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Class to handle serialization and de-serialization
 */
@Instrumented
public class ActionDetailAdapter implements JsonSerializer<BeaconActionDetail>, JsonDeserializer<BeaconActionDetail> {

    /**
     * Values are read with getAsString or getAsLong, so numeric and boolean primitives are
     * accepted as strings. A JSON null or object value under a present key throws.
     */
    @Override
    public BeaconActionDetail deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        BeaconActionDetail beaconActionDetail = null;

        // Anything other than an object fails with IllegalStateException, which is not a
        // JsonParseException.
        if (!(json instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + json);
        }
        JsonObject jsonObj = (JsonObject) json;
        // Used only to test which keys are present.
        Map<String, JsonElement> members = jsonObj.asMap();

        // Defaults used when a key is absent, so these fields are never left null.
        String displayTitle  = "";
        String displayBody  = "";
        String parameter   = "";
        String eventId = "";
        String notificationType = "";

        if(members.containsKey("title")) {
            displayTitle = jsonObj.get("title").getAsString();
        }
        if(members.containsKey("text")) {
            displayBody = jsonObj.get("text").getAsString();
        }
        if(members.containsKey("param")) {
            parameter = jsonObj.get("param").getAsString();
        }
        if(members.containsKey("event")) {
            eventId = jsonObj.get("event").getAsString();
        }
        if(members.containsKey("notificationType")) {
            notificationType = jsonObj.get("notificationType").getAsString();
        }
        // Read without a presence check, so an object without actionType fails with a
        // NullPointerException; the string is mapped through ActionType.getEnumByString.
        ActionType actionType = ActionType.getEnumByString(jsonObj.get("actionType").getAsString());
        beaconActionDetail = new BeaconActionDetail();

        if(members.containsKey("aetx")) {
            beaconActionDetail.setFrequunsyAETX(jsonObj.get("aetx").getAsString());
        }

        beaconActionDetail.setDisplayTitle(displayTitle);
        beaconActionDetail.setDisplayText(displayBody);

        // An absent active key becomes an empty string, not null.
        beaconActionDetail.setActive(members.containsKey("active") ? jsonObj.get("active").getAsString() : "");
        beaconActionDetail.setParameter(parameter);

        if(members.containsKey("backButton")){
            beaconActionDetail.setBackButton(jsonObj.get("backButton").getAsString());
        }

        if(members.containsKey("closeButton")){
            beaconActionDetail.setCloseButton(jsonObj.get("closeButton").getAsString());
        }

        if(members.containsKey("isHashChange")){
            beaconActionDetail.setIsHashChange(jsonObj.get("isHashChange").getAsString());
        }

        if(members.containsKey("url")){
            beaconActionDetail.setUrl(jsonObj.get("url").getAsString());
        }

        if(members.containsKey("name")){
            beaconActionDetail.setName(jsonObj.get("name").getAsString());
        }

        if(members.containsKey("param2")){
            beaconActionDetail.setParameter2(jsonObj.get("param2").getAsString());
        }

        if(members.containsKey("param3")){
            beaconActionDetail.setParameter3(jsonObj.get("param3").getAsString());
        }

        if(members.containsKey("param4")){
            beaconActionDetail.setParameter4(jsonObj.get("param4").getAsString());
        }

        if(members.containsKey("hash")){
            beaconActionDetail.setActionDetailHash(jsonObj.get("hash").getAsString());
        }

        // IDs are read as long values; a string that does not parse as a number throws
        // NumberFormatException.
        if(members.containsKey("actionId")){
            beaconActionDetail.setActionId(jsonObj.get("actionId").getAsLong());
        }

        if(members.containsKey("ljActionID")){
            beaconActionDetail.setLjActionID(jsonObj.get("ljActionID").getAsLong());
        }

        if(members.containsKey("campaignId")){
            beaconActionDetail.setCampaignId(jsonObj.get("campaignId").getAsString());

        }

        if(members.containsKey("journeyRuleId")){
            beaconActionDetail.setJourneyRuleId(jsonObj.get("journeyRuleId").getAsString());
        }

        if(members.containsKey("contentUrl")){
            beaconActionDetail.setContentUrl(jsonObj.get("contentUrl").getAsString());
        }

        if(members.containsKey("contentType")){
            beaconActionDetail.setContenType(jsonObj.get("contentType").getAsString());
        }

        // timing and distance are set from strings, but serialize writes the enum names of their
        // getters, so they come back in that form on the next read.
        if(members.containsKey("timing")){
            beaconActionDetail.setTriggerTiming(jsonObj.get("timing").getAsString());
        }

        if(members.containsKey("distance")){
            beaconActionDetail.setTriggerDistance(jsonObj.get("distance").getAsString());
        }

        if(members.containsKey("adID")){
            beaconActionDetail.setAdID(jsonObj.get("adID").getAsString());
        }

        if(members.containsKey("notifyId")){
            beaconActionDetail.setNotifyId(jsonObj.get("notifyId").getAsString());
        }

        if(members.containsKey("sound")){
            beaconActionDetail.setSound(jsonObj.get("sound").getAsString());
        }

        if(members.containsKey("detailButtonCaption")){
            beaconActionDetail.setDetailButtonCaption(jsonObj.get("detailButtonCaption").getAsString());
        }

        if(members.containsKey("closeButtonCaption")){
            beaconActionDetail.setCloseButtonCaption(jsonObj.get("closeButtonCaption").getAsString());
        }

        if(members.containsKey("urlSchemeAndroid")){
            beaconActionDetail.setUrlSchemeAndroid(jsonObj.get("urlSchemeAndroid").getAsString());
        }

        // wvWindow holds a JSON document as a string and is decoded with the plain Gson below; a
        // parse failure is logged and leaves the window unset.
        if(members.containsKey("wvWindow")){
            try {
                Gson gson = getGson();
                String json1 = jsonObj.get("wvWindow").getAsString();
                GetActionDetailsAppResponse.WVWindow windowResponse = null;
                if (TextUtils.isEmpty(json1)) {
                    return null;
                }
                windowResponse = (gson == null) ? gson.fromJson(json1, GetActionDetailsAppResponse.WVWindow.class)
                        : GsonInstrumentation.fromJson(gson, json1, GetActionDetailsAppResponse.WVWindow.class);

                beaconActionDetail.setWvWindow(windowResponse);
            }catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }

        // Same string-embedded decoding as wvWindow, this time for the header object.
        if(members.containsKey("wvHeader")){
            try {
                Gson gson = getGson();
                String json1 = jsonObj.get("wvHeader").getAsString();
                GetActionDetailsAppResponse.WVHeader headerResponse = null;
                if (TextUtils.isEmpty(json1)) {
                    return null;
                }
                headerResponse = (gson == null) ? gson.fromJson(json1, GetActionDetailsAppResponse.WVHeader.class)
                        : GsonInstrumentation.fromJson(gson, json1, GetActionDetailsAppResponse.WVHeader.class);
                beaconActionDetail.setWvHeader(headerResponse);
            }catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }

        beaconActionDetail.setEventId(eventId);
        beaconActionDetail.setActionType(actionType);
        beaconActionDetail.setNotificationWindowType(notificationType);

        return beaconActionDetail;
    }

    /**
     * Entries are put into the asMap view, which writes through to jObject. Null fields are
     * skipped, so keys that were absent on read stay absent on write.
     */
    @Override
    public JsonElement serialize(BeaconActionDetail src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jObject = new JsonObject();
        Map<String, JsonElement> members = jObject.asMap();
        if (src.getDisplayTitle() != null) {
            members.put("title", new JsonPrimitive(src.getDisplayTitle()));
        }
        if (src.getDisplayText() != null) {
            members.put("text", new JsonPrimitive(src.getDisplayText()));
        }
        if (src.getActive() != null) {
            members.put("active", new JsonPrimitive(src.getActive()));
        }
        if (src.getParameter() != null) {
            members.put("param", new JsonPrimitive(src.getParameter()));
        }
        if (src.getParameter2() != null) {
            members.put("param2", new JsonPrimitive(src.getParameter2()));
        }
        if (src.getParameter3() != null) {
            members.put("param3", new JsonPrimitive(src.getParameter3()));
        }
        if (src.getParameter4() != null) {
            members.put("param4", new JsonPrimitive(src.getParameter4()));
        }
        if (src.getEventId() != null) {
            members.put("event", new JsonPrimitive(src.getEventId()));
        }
        if (src.getActionDetailHash() != null) {
            members.put("hash", new JsonPrimitive(src.getActionDetailHash()));
        }
        if (src.getFreqeuncyAETX() != null) {
            members.put("aetx", new JsonPrimitive(src.getFreqeuncyAETX()));
        }
        if (src.getContentUrl() != null) {
            members.put("contentUrl", new JsonPrimitive(src.getContentUrl()));
        }
        if (src.getContenType() != null) {
            members.put("contentType", new JsonPrimitive(src.getContenType()));
        }
        if (src.getTriggerTiming() != null) {
            members.put("timing", new JsonPrimitive(src.getTriggerTiming().name()));
        }
        if (src.getTriggerDistance() != null) {
            members.put("distance", new JsonPrimitive(src.getTriggerDistance().name()));
        }
        if (src.getBackButton() != null) {
            members.put("backButton", new JsonPrimitive(src.getBackButton()));
        }
        if (src.getCloseButton() != null) {
            members.put("closeButton", new JsonPrimitive(src.getCloseButton()));
        }
        if (src.getIsHashChange() != null) {
            members.put("isHashChange", new JsonPrimitive(src.getIsHashChange()));
        }
        if (src.getNotifyId() != null) {
            members.put("notifyId", new JsonPrimitive(src.getNotifyId()));
        }
        if (src.getParameter2() != null) {
            members.put("param2", new JsonPrimitive(src.getParameter2()));
        }
        if (src.getParameter3() != null) {
            members.put("param3", new JsonPrimitive(src.getParameter3()));
        }
        if (src.getParameter4() != null) {
            members.put("param4", new JsonPrimitive(src.getParameter4()));
        }
        if (src.getUrl() != null) {
            members.put("url", new JsonPrimitive(src.getUrl()));
        }
        if (src.getName() != null) {
            members.put("name", new JsonPrimitive(src.getName()));
        }
        // Written without a null check, although deserialize treats both keys as optional.
        members.put("actionId", new JsonPrimitive(src.getActionId()));
        members.put("ljActionID", new JsonPrimitive(src.getLjActionID()));
        if (src.getCampaignId() != null) {
            members.put("campaignId", new JsonPrimitive(src.getCampaignId()));
        }
        if (src.getJourneyRuleId() != null) {
            members.put("journeyRuleId", new JsonPrimitive(src.getJourneyRuleId()));
        }
        // An empty notification type is left out, and deserialize turns a missing key back into an
        // empty string, so the round trip gives the same value.
        if (src.getNotificationWindowType() != null && !src.getNotificationWindowType().equals("")) {
            members.put("notificationType", new JsonPrimitive(src.getNotificationWindowType()));
        }
        // actionType is written unconditionally and dereferenced, matching deserialize, which also
        // requires the key.
        members.put("actionType", new JsonPrimitive(src.getActionType().getName()));
        if (src.getAdID() != null) {
            members.put("adID", new JsonPrimitive(src.getAdID()));
        }
        if (src.getSound() != null) {
            members.put("sound", new JsonPrimitive(src.getSound()));
        }

        if (src.getDetailButtonCaption() != null) {
            members.put("detailButtonCaption", new JsonPrimitive(src.getDetailButtonCaption()));
        }

        if (src.getCloseButtonCaption() != null) {
            members.put("closeButtonCaption", new JsonPrimitive(src.getCloseButtonCaption()));
        }

        if (src.getUrlSchemeAndroid() != null) {
            members.put("urlSchemeAndroid", new JsonPrimitive(src.getUrlSchemeAndroid()));
        }
        // Nested web-view objects are encoded to JSON text and stored as a string member, the form
        // deserialize expects; an encoding error is logged and the member is left out.
        if (src.getWvWindow() != null) {
            try {
                Gson gson = getGson();
                GetActionDetailsAppResponse.WVWindow window = src.getWvWindow();
                String json = (gson == null) ? gson.toJson(window) : GsonInstrumentation.toJson(gson, window);
                members.put("wvWindow", new JsonPrimitive(json));
            }catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }
        if (src.getWvHeader() != null) {
            try {
                Gson gson = getGson();
                GetActionDetailsAppResponse.WVHeader header = src.getWvHeader();
                String json = (gson == null) ? gson.toJson(header) : GsonInstrumentation.toJson(gson, header);

                members.put("wvHeader", new JsonPrimitive(json));
            }catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }

        return jObject;
    }

    /**
     * A plain Gson without the BeaconActionDetail adapter, used only for the nested web-view
     * objects.
     */
    private Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        return gsonBuilder.create();
    }
}
