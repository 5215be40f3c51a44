package io.tangerine.beaconreceiver.android.sdk.service;

/**
 * An action the Tangerine server attached to a beacon or place: its ids (the action's own and the
 * LJ action id that stands for it when it has none, -1) and the advertising id it carries.
 */
public class BeaconActionDetail {
    private long actionId;
    private long ljActionID;
    private String adID;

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
}
