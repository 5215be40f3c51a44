/*
 * Builds beacon log requests through their chained setters and checks the comma separated record
 * from getBulkStr by splitting it into columns. Splitting with limit -1 keeps trailing empty
 * columns, so column counts can be compared between log types. The handset id and SSID contain
 * commas, to show that commas become spaces and do not shift the later columns.
 */
package io.tangerine.beaconreceiver.android.sdk.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The beacon log line sent to the Tangerine server: one comma separated record whose columns stay
 * in place (free text loses its commas), and only the beacon kinds of log carry the beacon's
 * identity.
 */
@RunWith(RobolectricTestRunner.class)
public class SetLogBeaconRequestTest {

    /**
     * Every log type gets the same values, so only the log type differs between the records being
     * compared.
     */
    private static SetLogBeaconRequest request(String logType) {
        SetLogBeaconRequest request = new SetLogBeaconRequest();
        request.setLogType(logType)
                .setDeveloperID(10)
                .setAppID(20)
                .setApplicationVersion("1.0")
                .setAppUserID("member-1")
                .setHandsetID("hand,set")
                .setTriggerDistance("NEAR")
                .setUuid("D62EC9FB-75B6-5771-BA97-B298848C0DBF")
                .setMajor("11111")
                .setMinor("22222")
                .setBeaconID(7)
                .setActionID(99)
                .setSSID("Station, Cafe")
                .setBundleID("app.example");
        return request;
    }

    @Test
    public void aBeaconLogKeepsItsColumnsAndCarriesTheBeacon() {
        String[] beacon = request("BEACON").getBulkStr().split(",", -1);
        String[] notification = request("NOTIFICATION").getBulkStr().split(",", -1);

        // Equal lengths show that the column count does not depend on the log type.
        assertEquals(notification.length, beacon.length);
        assertEquals("BEACON", beacon[0]);
        assertEquals("10", beacon[1]);
        assertEquals("20", beacon[2]);
        // "hand,set" becomes "hand set": each comma is replaced by one space. In the same way,
        // "Station, Cafe" gives two spaces in column 32.
        assertEquals("hand set", beacon[9]);
        assertEquals("NEAR", beacon[10]);
        assertEquals("D62EC9FB-75B6-5771-BA97-B298848C0DBF", beacon[11]);
        assertEquals("11111", beacon[12]);
        assertEquals("22222", beacon[13]);
        assertEquals("7", beacon[14]);
        assertEquals("99", beacon[15]);
        assertEquals("app.example", beacon[27]);
        assertEquals("Station  Cafe", beacon[32]);
    }

    @Test
    public void otherLogsLeaveTheBeaconIdentityOut() {
        String[] geofence = request("GEOFENCE").getBulkStr().split(",", -1);
        String[] beacon = request("BEACON").getBulkStr().split(",", -1);

        // Geofence records have the same width as beacon ones, because the beacon fields are
        // blanked in place rather than removed.
        assertEquals(beacon.length, geofence.length);
        assertEquals("GEOFENCE", geofence[0]);
        assertEquals("hand set", geofence[9]);
        // trigger distance, uuid, major and minor stay empty; the beacon and action ids remain
        assertEquals("", geofence[10]);
        assertEquals("", geofence[11]);
        assertEquals("", geofence[12]);
        assertEquals("", geofence[13]);
        assertEquals("7", geofence[14]);
        assertEquals("99", geofence[15]);
    }
}
