/*
 * Checks a Gson type adapter for action details, registered on a fresh Gson for each use. The
 * first test reads server-shaped JSON: short keys land on the getters, timing and distance are
 * parsed into enums by name, and the escaped wvWindow string becomes a nested object. The second
 * writes a detail, inspects the written JSON and reads it back, so the adapter's output keys and
 * input keys must agree. The third expects an unknown action type to throw an exception whose
 * message names the value.
 */
package io.tangerine.beaconreceiver.android.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.tangerine.beaconreceiver.android.sdk.application.ActionType;

import org.junit.Test;

/**
 * How the SDK stores an action detail (the notification stack keeps them as JSON): the server's
 * short keys, the fields that default to "" when absent, timing and distance by name, the web view
 * window carried as a nested JSON string, and an action type that must be known.
 */
public class ActionDetailAdapterTest {

    /**
     * Registering the adapter for this class routes both toJson and fromJson through it rather
     * than through field reflection.
     */
    private static Gson gson() {
        return new GsonBuilder().registerTypeAdapter(BeaconActionDetail.class, new ActionDetailAdapter()).create();
    }

    @Test
    public void aServerDetailReadsItsShortKeysAndDefaults() {
        // wvWindow is a JSON string that holds JSON, so its inner quotes are escaped twice in the
        // Java literal. actionType carries the type's display text, not the enum constant's name.
        String json = "{\"actionType\":\"SDK to Launch Browser\",\"title\":\"Welcome\",\"url\":\"https://shop.example/\","
                + "\"actionId\":42,\"timing\":\"AREA_IN\",\"distance\":\"NEAR\",\"aetx\":\"3\","
                + "\"wvWindow\":\"{\\\"wvWinMode\\\":2,\\\"wvWinWidth\\\":80}\"}";
        BeaconActionDetail detail = gson().fromJson(json, BeaconActionDetail.class);

        assertEquals(ActionType.LaunchBrowser, detail.getActionType());
        assertEquals("Welcome", detail.getDisplayTitle());
        assertEquals("https://shop.example/", detail.getUrl());
        assertEquals(42L, detail.getActionId());
        assertEquals(BeaconAreaEventType.AREA_IN, detail.getTriggerTiming());
        assertEquals(BeaconProximity.NEAR, detail.getTriggerDistance());
        assertEquals("3", detail.getFreqeuncyAETX());
        assertEquals(2, detail.getWvWindow().getWvWinMode());
        assertEquals(80, detail.getWvWindow().getWvWinWidth());
        // text, parameter, event, notification type and active are "" when the server leaves them out
        assertEquals("", detail.getDisplayText());
        assertEquals("", detail.getParameter());
        assertEquals("", detail.getEventId());
        assertEquals("", detail.getNotificationWindowType());
        assertEquals("", detail.getActive());
        // the others stay unset
        assertNull(detail.getSound());
        assertNull(detail.getWvHeader());
    }

    @Test
    public void aStoredDetailComesBackTheSame() {
        BeaconActionDetail detail = new BeaconActionDetail();
        detail.setActionType(ActionType.ActionParam);
        detail.setDisplayTitle("Sale");
        detail.setDisplayText("20% off today");
        detail.setParameter("coupon=7");
        detail.setActionId(5);
        // A negative LJ action id is set to check that it survives the round trip unchanged.
        detail.setLjActionID(-1);
        detail.setTriggerTiming("AREA_OUT");
        detail.setTriggerDistance("FAR");
        detail.setNotificationWindowType("");

        Gson gson = gson();
        // The output is parsed into a tree so single keys can be checked without depending on the
        // adapter's field order.
        JsonObject written = JsonParser.parseString(gson.toJson(detail, BeaconActionDetail.class)).getAsJsonObject();
        assertEquals("App – Return Action Parameters", written.get("actionType").getAsString());
        assertEquals("AREA_OUT", written.get("timing").getAsString());
        // an empty notification type is left out
        assertFalse(written.has("notificationType"));

        // Reading from the JsonObject goes through the same registered adapter as reading from a
        // string.
        BeaconActionDetail back = gson.fromJson(written, BeaconActionDetail.class);
        assertEquals(ActionType.ActionParam, back.getActionType());
        assertEquals("Sale", back.getDisplayTitle());
        assertEquals("20% off today", back.getDisplayText());
        assertEquals("coupon=7", back.getParameter());
        assertEquals(5L, back.getActionId());
        assertEquals(-1L, back.getLjActionID());
        assertEquals(BeaconAreaEventType.AREA_OUT, back.getTriggerTiming());
        assertEquals(BeaconProximity.FAR, back.getTriggerDistance());
        // notificationType was left out of the written JSON, yet the read gives "" back, the
        // default for absent fields.
        assertEquals("", back.getNotificationWindowType());
    }

    @Test
    public void anUnknownActionTypeIsRefused() {
        try {
            // The catch takes any RuntimeException, so any unchecked exception type passes as long
            // as its message names the refused value.
            gson().fromJson("{\"actionType\":\"TELEPORT\"}", BeaconActionDetail.class);
            fail("an unknown action type must not be read");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("TELEPORT"));
        }
    }
}
