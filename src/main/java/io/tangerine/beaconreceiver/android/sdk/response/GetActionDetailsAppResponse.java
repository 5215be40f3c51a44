package io.tangerine.beaconreceiver.android.sdk.response;

import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;

import java.util.List;


/**
 * The Tangerine server's answer to a call: its status ("200" when it succeeded) and message.
 */
public class GetActionDetailsAppResponse extends StatusResponse {
    /**
     * How the SDK's web view window is laid out (mode, background mode and colour, top offset in
     * dp, width in percent of the screen, what closing it does); 0 or empty picks the SDK's default.
     */
    public static class WVWindow {
        private int wvWinMode;
        private int wvWinBgMode;
        private String wvWinBgColor;
        private int wvWinTopY;
        private int wvWinWidth;
        private int wvWinCloseActionType;

        public int getWvWinMode() {
            return wvWinMode;
        }

        public int getWvWinBgMode() {
            return wvWinBgMode;
        }

        public String getWvWinBgColor() {
            return wvWinBgColor;
        }

        public int getWvWinTopY() {
            return wvWinTopY;
        }

        public int getWvWinWidth() {
            return wvWinWidth;
        }

        public int getWvWinCloseActionType() {
            return wvWinCloseActionType;
        }
    }

    /**
     * The header bar above the SDK's web view: its height in dp, background and object (text and
     * buttons) colours, title and URL display mode; 0 or empty picks the SDK's default.
     */
    public static class WVHeader {
        private int wvHdrHeight;
        private String wvHdrBgColor;
        private String wvHdrObjectColor;
        private String wvHdrTitle;
        private int wvHdrUrlMode;

        public int getWvHdrHeight() {
            return wvHdrHeight;
        }

        public String getWvHdrBgColor() {
            return wvHdrBgColor;
        }

        public String getWvHdrObjectColor() {
            return wvHdrObjectColor;
        }

        public String getWvHdrTitle() {
            return wvHdrTitle;
        }

        public int getWvHdrUrlMode() {
            return wvHdrUrlMode;
        }
    }

    /** The details of the requested action. */
    private List<BeaconActionDetail> actionDetails;

    public List<BeaconActionDetail> getActionDetails() {
        return actionDetails;
    }
}
