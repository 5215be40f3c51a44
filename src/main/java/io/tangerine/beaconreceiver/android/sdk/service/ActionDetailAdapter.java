package io.tangerine.beaconreceiver.android.sdk.service;

import json.JsonParseFailure;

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
import com.google.gson.internal.LinkedTreeMap;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.tangerine.beaconreceiver.android.sdk.application.ActionType;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionDetailsAppResponse;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.lang.reflect.Type;

/**
 * Class to handle serialization and de-serialization
 */
@Instrumented
public class ActionDetailAdapter implements JsonSerializer<BeaconActionDetail>, JsonDeserializer<BeaconActionDetail> {

    /**
     * The fields handled here must stay in step with serialize(): both wvWindow and wvHeader are
     * stored as JSON strings nested inside a string primitive and are parsed again here.
     */
    @Override
    public BeaconActionDetail deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseFailure {
        BeaconActionDetail beaconActionDetail = null;

        // A JSON null or array is rejected with IllegalStateException, not the declared parse
        // exception.
        if (!(json instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + json);
        }
        JsonObject jsonObj = (JsonObject) json;
        LinkedTreeMap<String, JsonElement> members = jsonObj.members;

        // Missing text fields become empty strings instead of null, so after a round trip, text
        // that was null comes back as "".
        String displayTitle  = "";
        String displayBody  = "";
        String parameter   = "";
        String eventId = "";
        String notificationType = "";

        if(members.containsKey("title")) {
            displayTitle = jsonObj.j("title").h();
        }
        if(members.containsKey("text")) {
            displayBody = jsonObj.j("text").h();
        }
        if(members.containsKey("param")) {
            parameter = jsonObj.j("param").h();
        }
        if(members.containsKey("event")) {
            eventId = jsonObj.j("event").h();
        }
        if(members.containsKey("notificationType")) {
            notificationType = jsonObj.j("notificationType").h();
        }
        // actionType is required, since it is read without checking that the key exists.
        // serialize() always writes it.
        ActionType actionType = ActionType.getEnumByString(jsonObj.j("actionType").h());
        beaconActionDetail = new BeaconActionDetail();

        if(members.containsKey("aetx")) {
            beaconActionDetail.setFrequunsyAETX(jsonObj.j("aetx").h());
        }

        beaconActionDetail.setDisplayTitle(displayTitle);
        beaconActionDetail.setDisplayText(displayBody);

        beaconActionDetail.setActive(members.containsKey("active") ? jsonObj.j("active").h() : "");
        beaconActionDetail.setParameter(parameter);

        if(members.containsKey("backButton")){
            beaconActionDetail.setBackButton(jsonObj.j("backButton").h());
        }

        if(members.containsKey("closeButton")){
            beaconActionDetail.setCloseButton(jsonObj.j("closeButton").h());
        }

        if(members.containsKey("isHashChange")){
            beaconActionDetail.setIsHashChange(jsonObj.j("isHashChange").h());
        }

        if(members.containsKey("url")){
            beaconActionDetail.setUrl(jsonObj.j("url").h());
        }

        if(members.containsKey("name")){
            beaconActionDetail.setName(jsonObj.j("name").h());
        }

        if(members.containsKey("param2")){
            beaconActionDetail.setParameter2(jsonObj.j("param2").h());
        }

        if(members.containsKey("param3")){
            beaconActionDetail.setParameter3(jsonObj.j("param3").h());
        }

        if(members.containsKey("param4")){
            beaconActionDetail.setParameter4(jsonObj.j("param4").h());
        }

        if(members.containsKey("hash")){
            beaconActionDetail.setActionDetailHash(jsonObj.j("hash").h());
        }

        if(members.containsKey("actionId")){
            beaconActionDetail.setActionId(jsonObj.j("actionId").g());
        }

        if(members.containsKey("ljActionID")){
            beaconActionDetail.setLjActionID(jsonObj.j("ljActionID").g());
        }

        if(members.containsKey("campaignId")){
            beaconActionDetail.setCampaignId(jsonObj.j("campaignId").h());

        }

        if(members.containsKey("journeyRuleId")){
            beaconActionDetail.setJourneyRuleId(jsonObj.j("journeyRuleId").h());
        }

        if(members.containsKey("contentUrl")){
            beaconActionDetail.setContentUrl(jsonObj.j("contentUrl").h());
        }

        if(members.containsKey("contentType")){
            beaconActionDetail.setContenType(jsonObj.j("contentType").h());
        }

        if(members.containsKey("timing")){
            beaconActionDetail.setTriggerTiming(jsonObj.j("timing").h());
        }

        if(members.containsKey("distance")){
            beaconActionDetail.setTriggerDistance(jsonObj.j("distance").h());
        }

        if(members.containsKey("adID")){
            beaconActionDetail.setAdID(jsonObj.j("adID").h());
        }

        if(members.containsKey("notifyId")){
            beaconActionDetail.setNotifyId(jsonObj.j("notifyId").h());
        }

        if(members.containsKey("sound")){
            beaconActionDetail.setSound(jsonObj.j("sound").h());
        }

        if(members.containsKey("detailButtonCaption")){
            beaconActionDetail.setDetailButtonCaption(jsonObj.j("detailButtonCaption").h());
        }

        if(members.containsKey("closeButtonCaption")){
            beaconActionDetail.setCloseButtonCaption(jsonObj.j("closeButtonCaption").h());
        }

        if(members.containsKey("urlSchemeAndroid")){
            beaconActionDetail.setUrlSchemeAndroid(jsonObj.j("urlSchemeAndroid").h());
        }

        if(members.containsKey("wvWindow")){
            try {
                Gson gson = getGson();
                String json1 = jsonObj.j("wvWindow").h();
                GetActionDetailsAppResponse.WVWindow windowResponse = null;
                // An empty nested string makes the whole action detail deserialize as null, not
                // just this field.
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

        if(members.containsKey("wvHeader")){
            try {
                Gson gson = getGson();
                String json1 = jsonObj.j("wvHeader").h();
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
     * Null fields are left out, but actionId, ljActionID and actionType are always written;
     * actionType has no null check.
     */
    @Override
    public JsonElement serialize(BeaconActionDetail src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jObject = new JsonObject();
        LinkedTreeMap<String, JsonElement> members = jObject.members;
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
            // The timing and distance values are written by enum name, so deserialize passes them
            // back to the setters as strings.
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
        members.put("actionId", new JsonPrimitive(src.getActionId()));
        members.put("ljActionID", new JsonPrimitive(src.getLjActionID()));
        if (src.getCampaignId() != null) {
            members.put("campaignId", new JsonPrimitive(src.getCampaignId()));
        }
        if (src.getJourneyRuleId() != null) {
            members.put("journeyRuleId", new JsonPrimitive(src.getJourneyRuleId()));
        }
        // An empty notification type is also left out; deserialize turns a missing key back into
        // "".
        if (src.getNotificationWindowType() != null && !src.getNotificationWindowType().equals("")) {
            members.put("notificationType", new JsonPrimitive(src.getNotificationWindowType()));
        }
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
     * This builder has no BeaconActionDetail adapter, so the nested WV objects are handled by
     * Gson's default field mapping.
     */
    private Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.k = true;
        return gsonBuilder.create();
    }
}
